/*
 * Builds a ViewModelFactory through ViewModelFactory_Factory from a map that holds one Provider
 * per ViewModel class, then checks what create returns.
 */
package com.xy51.libcommon.viewmodel.factory;

import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.arch.lifecycle.ViewModel;

import org.junit.Test;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Provider;

public class ViewModelFactoryTest {

    public static class HomeModel extends ViewModel {
    }

    public static class OtherModel extends ViewModel {
    }

    private static ViewModelFactory factory() {
        Map<Class<? extends ViewModel>, Provider<ViewModel>> creators = new HashMap<>();
        // HomeModel::new as the Provider makes every get return a new instance. The assertNotSame
        // below thus shows that create asks the provider each time.
        creators.put(HomeModel.class, HomeModel::new);
        final Map<Class<? extends ViewModel>, Provider<ViewModel>> map = creators;
        return ViewModelFactory_Factory.create(() -> map).get();
    }

    @Test
    public void createsTheRequestedViewModel() {
        ViewModelFactory factory = factory();
        HomeModel first = factory.create(HomeModel.class);
        assertTrue(first instanceof HomeModel);
        assertNotSame(first, factory.create(HomeModel.class));
    }

    @Test
    public void refusesAnUnknownClass() {
        try {
            // OtherModel has no entry in the map, so create throws IllegalArgumentException;
            // fail() catches the case where it does not.
            factory().create(OtherModel.class);
            fail();
        } catch (IllegalArgumentException expected) {
        }
    }
}
