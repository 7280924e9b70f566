/*
 * Fallback payment strategy that hands the order to PayMainActivity instead of calling a vendor
 * SDK.
 */
package com.lordalia.xiaoy.pay;

import android.content.Context;

import com.lordalia.xiaoy.ui.activity.PayMainActivity;
import com.xy51.libcommon.entity.pay.PayInfo;

/**
 * 默认支付方式
 */

public class DefaultPay implements PayProvider {

	@Override
	public void pay(Context context, PayInfo orderInfo) {
		PayMainActivity.go(context, orderInfo);
	}
}
