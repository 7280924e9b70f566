/*
 * Implements ViewModelProvider.Factory by looking up a Provider in an injected map keyed by
 * ViewModel class, so each view model gets its dependencies from the DI graph.
 */
package com.xy51.libcommon.viewmodel.factory;

import android.arch.lifecycle.ViewModel;
import android.arch.lifecycle.ViewModelProvider;
import android.support.annotation.NonNull;

import java.util.Map;

import javax.inject.Inject;
import javax.inject.Provider;

/**
 * Creates view models from the providers the DI graph binds to their classes.
 */
public class ViewModelFactory implements ViewModelProvider.Factory {
    private final Map<Class<? extends ViewModel>, Provider<ViewModel>> creators;

    @Inject
    public ViewModelFactory(Map<Class<? extends ViewModel>, Provider<ViewModel>> creators) {
        this.creators = creators;
    }

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        // An exact class match is tried first; only when it fails does the loop accept a bound
        // subclass, taking the first one in the map's iteration order.
        Provider<ViewModel> creator = creators.get(modelClass);
        if (creator == null) {
            for (Map.Entry<Class<? extends ViewModel>, Provider<ViewModel>> entry : creators.entrySet()) {
                if (modelClass.isAssignableFrom(entry.getKey())) {
                    creator = entry.getValue();
                    break;
                }
            }
        }
        if (creator == null) {
            // An unbound class fails fast with its name in the message.
            throw new IllegalArgumentException("unknown model class " + modelClass);
        }
        // ViewModelProvider stores what create returns, so this runs once per owner and key.
        return (T) creator.get();
    }
}
