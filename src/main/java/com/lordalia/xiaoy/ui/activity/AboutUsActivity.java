/*
 * Fills an about screen: it loads the shared header image into main_mine_sdv and writes the
 * version line. For example, version name 2.0 gives the app name, two spaces, then "V2.0". go()
 * opens it from any activity with no extras.
 */
package com.lordalia.xiaoy.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.kt720.edu.R;
import com.lordalia.xiaoy.XiaoYApplication;
import com.lordalia.xiaoy.moduler.Utils.ActivityImageUtils;

/**
 * 关于: the app's name and version.
 */
public class AboutUsActivity extends BaseActivity {

    public static void go(Activity activity) {
        activity.startActivity(new Intent(activity, AboutUsActivity.class));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_us);
        // This is the same header image loading that the coupon, info and WeChat screens use.
        ActivityImageUtils.loadImage(this, findViewById(R.id.main_mine_sdv));
        ((TextView) findViewById(R.id.tv_version)).setText(getString(R.string.app_name) + "  V" + XiaoYApplication.getVersionName());
    }
}
