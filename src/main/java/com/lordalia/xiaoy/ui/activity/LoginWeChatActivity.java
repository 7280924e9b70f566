/*
 * Reuses a login layout with the title 微信登录, the shared header image and a tip text. It hides the
 * banner and the QR image, so nothing on the screen can be acted on. Injection still runs in
 * onCreate.
 */
package com.lordalia.xiaoy.ui.activity;

import android.arch.lifecycle.ViewModelProvider;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.kt720.edu.R;
import com.lordalia.xiaoy.moduler.Utils.ActivityImageUtils;

import javax.inject.Inject;

/**
 * 微信扫码登录. WeChat sign-in is an outside service this build has no access to, so the screen only
 * says so and points to the other ways of logging in.
 */
public class LoginWeChatActivity extends BaseActivity {
    @Inject
    ViewModelProvider.Factory viewModelFactory;

    public static void go(Context context) {
        context.startActivity(new Intent(context, LoginWeChatActivity.class));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_we_chat);
        getComponent().inject(this);
        // This is the same header image loading as on the about and mine screens.
        ActivityImageUtils.loadImage(this, findViewById(R.id.main_mine_sdv));
        ((TextView) findViewById(R.id.title_phone)).setText("微信登录");
        ((TextView) findViewById(R.id.wx_tip_text)).setText("微信登录暂不可用，请使用账号或手机验证码登录");
        // GONE rather than INVISIBLE, so these views take no space in the layout either.
        findViewById(R.id.banner).setVisibility(View.GONE);
        findViewById(R.id.iv_wechat_qr).setVisibility(View.GONE);
    }
}
