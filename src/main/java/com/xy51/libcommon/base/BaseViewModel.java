/*
 * Base for view models that hold a loading flag as LiveData and get their owner's lifecycle events
 * through annotated abstract callbacks, which run only once the model is registered as an
 * observer.
 */
package com.xy51.libcommon.base;

import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleObserver;
import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.OnLifecycleEvent;
import android.arch.lifecycle.ViewModel;

/**
 * A view model that follows its screen's lifecycle once added with getLifecycle().addObserver,
 * and tells the screen whether it is loading.
 */
public abstract class BaseViewModel extends ViewModel implements LifecycleObserver {
    /**
     * Subclasses set or post the flag here, and screens read it only through getLoadingState.
     */
    protected MutableLiveData<Boolean> loadingStatus = new MutableLiveData<>();

    public LiveData<Boolean> getLoadingState() {
        return loadingStatus;
    }

    /**
     * ON_ANY fires for every event, so ON_CREATE and ON_DESTROY also reach this method.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_ANY)
    public abstract void onLifecycleChanged(LifecycleOwner owner, Lifecycle.Event event);

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public abstract void onCreate(LifecycleOwner owner);

    /**
     * The screen is gone: stop its requests here.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public abstract void onDestroy(LifecycleOwner owner);
}
