/*
 * Starts a payment in a HuanPayView. onCreate copies order fields from the launching intent into a
 * PayOrder, adds a fixed sign type and account id plus the current user's account, and calls
 * startPay. While that view is visible, the Back key is passed to the page inside it instead of
 * closing the activity.
 */
package com.lordalia.xiaoy.pay;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import com.kt720.edu.R;
import com.lordalia.xiaoy.user.UserManager;

import tv.huan.huanpay4.HuanPayView;
import tv.huan.huanpay4.entity.PayOrder;

public class HuanWangPayActivity extends Activity {
	HuanPayView payView;

	@Override
	public void onCreate(Bundle savedInstanceState) {


		super.onCreate(savedInstanceState);
		setContentView(R.layout.pay);
		payView = findViewById(R.id.webview);
		PayOrder payInfo = new PayOrder();
		// Any extra missing from the intent is read as null and passed on as null.
		payInfo.appSerialNo = getIntent().getStringExtra("appSerialNo");
		payInfo.appPayKey = getIntent().getStringExtra("appPayKey");
		payInfo.productName = getIntent().getStringExtra("productName");
		payInfo.productCount = getIntent().getStringExtra("productCount");
		payInfo.productPrice = getIntent().getStringExtra("productPrice");
		payInfo.noticeUrl = getIntent().getStringExtra("noticeUrl");
		payInfo.signType = "sort_md5";
		payInfo.accountId = "HUAN477";
		// Requires a logged-in user, because getCurrentUser() is dereferenced directly.
		payInfo.userAccount = UserManager.getInstance().getCurrentUser().getXyAccount();

		payView.startPay(this, payInfo);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		try {
			// Back is consumed and handed to the page's onKeyBack script function only while the
			// pay view is visible. Other keys, and Back while the view is hidden, get default
			// handling; any exception here reports the key as unhandled.
			if (keyCode == event.KEYCODE_BACK && payView.getVisibility() == View.VISIBLE) {
				payView.loadUrl("javascript:onKeyBack()");
				return true;
			}
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
		return super.onKeyDown(keyCode, event);

	}


}
