package com.xy51.libcommon.base;

import static org.junit.Assert.assertEquals;

import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.LifecycleRegistry;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

public class BaseViewModelTest {

    static class RecordingViewModel extends BaseViewModel {
        final List<String> calls = new ArrayList<>();

        @Override
        public void onLifecycleChanged(LifecycleOwner owner, Lifecycle.Event event) {
        }

        @Override
        public void onCreate(LifecycleOwner owner) {
            calls.add("create");
        }

        @Override
        public void onDestroy(LifecycleOwner owner) {
            calls.add("destroy");
        }
    }

    @Test
    public void followsTheScreenLifecycle() {
        final LifecycleRegistry[] registry = new LifecycleRegistry[1];
        LifecycleOwner owner = () -> registry[0];
        registry[0] = new LifecycleRegistry(owner);
        RecordingViewModel viewModel = new RecordingViewModel();
        registry[0].addObserver(viewModel);

        registry[0].handleLifecycleEvent(Lifecycle.Event.ON_CREATE);
        registry[0].handleLifecycleEvent(Lifecycle.Event.ON_DESTROY);
        assertEquals("[create, destroy]", viewModel.calls.toString());
    }
}
