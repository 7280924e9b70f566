package com.lordalia.xiaoy;

import com.facebook.soloader.SoLoader;
import com.lordalia.xiaoy.manager.UserManager;
import com.lordalia.xiaoy.moduler.Utils.StorageUtils;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.shadows.ShadowStatFs;

import butterknife.internal.DebouncingOnClickListener;

/**
 * The application Robolectric starts in tests (it takes "Test" + the manifest's class name when
 * there is one): the real start, with Fresco's native loader in its test mode, since the test JVM
 * has no native library folder. All tests share one JVM, so the statics a new process starts
 * without are cleared first: the event bus (screens of earlier tests stay subscribed to it), the
 * user manager and ButterKnife's click debounce (its re-enabling message goes with an earlier
 * test's main looper). The storages the app writes to (the ones it can choose, and its own data
 * folder) report free space, as a device's do; Robolectric's StatFs reports none unless told.
 */
public class TestXiaoYApplication extends XiaoYApplication {

    @Override
    public void onCreate() {
        SoLoader.setInTestMode();
        try {
            set(EventBus.class, "defaultInstance", null);
            set(UserManager.class, "instance", null);
            set(DebouncingOnClickListener.class, "enabled", true);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        super.onCreate();
        for (String storage : StorageUtils.getStoragePaths()) {
            ShadowStatFs.registerStats(storage, 1_000_000, 500_000, 500_000);
        }
        ShadowStatFs.registerStats(getDataDir(), 1_000_000, 500_000, 500_000);
    }

    private static void set(Class<?> type, String name, Object value) throws ReflectiveOperationException {
        java.lang.reflect.Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }
}
