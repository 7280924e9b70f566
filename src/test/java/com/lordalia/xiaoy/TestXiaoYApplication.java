package com.lordalia.xiaoy;

import com.facebook.soloader.SoLoader;

/**
 * The application Robolectric starts in tests (it takes "Test" + the manifest's class name when
 * there is one): the real start, with Fresco's native loader in its test mode, since the test JVM
 * has no native library folder.
 */
public class TestXiaoYApplication extends XiaoYApplication {

    @Override
    public void onCreate() {
        SoLoader.setInTestMode();
        super.onCreate();
    }
}
