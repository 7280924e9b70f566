package com.xy51.libcommon.base;

import android.app.Application;

/**
 * The application class the app's own one builds on.
 */
public class BaseApplication extends Application {
}
