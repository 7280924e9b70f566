package com.xy51.libcommon.base;

import android.support.v4.app.FragmentActivity;

/**
 * The root of screens that do not need the app's DI graph, such as the splash.
 */
public class RootActivity extends FragmentActivity {
}
