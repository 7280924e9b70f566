/*
 * Reuses the about-us layout and writes only the title 安装包管理 into its version text view. It loads
 * no data and has no go() launcher.
 */
package com.lordalia.xiaoy.ui.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.kt720.edu.R;

/**
 * 安装包管理, a tab of the Mine page.
 */
public class ApkInstallActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_us);
        ((TextView) findViewById(R.id.tv_version)).setText("安装包管理");
    }
}
