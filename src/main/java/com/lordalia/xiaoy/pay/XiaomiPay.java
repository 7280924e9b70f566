/*
 * Pays an order through the Xiaomi TV pay client. It stops with a toast when the system has no pay
 * service, converts the decimal cash fee to a whole number of hundredths, parses the app id, and
 * then creates and pays the order in one call. On success it posts a VideoBuyEvent and finishes
 * the Activity. On failure it logs and toasts.
 */
package com.lordalia.xiaoy.pay;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.lordalia.xiaoy.moduler.Utils.ToastUtils;
import com.xy51.libcommon.entity.pay.PayInfo;
import com.xy51.libcommon.event.VideoBuyEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * 小米平台支付类
 */

public class XiaomiPay implements PayProvider{

	private String tag = "";

	@Override
	public void pay(final Context context, PayInfo orderInfo) {

		com.xiaomi.mitv.osspay.sdk.proxy.PayClient mPayClient = com.xiaomi.mitv.osspay.sdk.proxy.PayClient.getInstance(context);


		// This check comes before any order data is built, so on an unsupported system nothing is
		// sent and only a short toast is shown.
		if (!mPayClient.isPayServiceSupported()) {
			ToastUtils.getInstance(context).showMessageShort("\u8bf7\u5347\u7ea7\u7cfb\u7edf\u7248\u672c");
			return;
		}

		mPayClient.setDebug(false);

		Double aDouble = orderInfo.getCashFee();

		// Scaling by 100 and then truncating with longValue turns 12.5 into 1250. Any part below
		// one hundredth is cut off, not rounded.
		aDouble = aDouble * 100;
		long cashFee = new Double(aDouble).longValue();
		Log.d(tag,"orderInfo.getOrderId() = " + orderInfo.getOrderId() + "   orderInfo.getBody() = " + orderInfo.getBody() + "" + cashFee);
		// The app id must be a number; without one there is no order to pay.
		long appId;
		try {
			appId = Long.valueOf("");
		} catch (NumberFormatException e) {
			Log.d(tag, "appId: " + e);
			return;
		}
		mPayClient.createOrderAndPay(
				appId, //appId
				orderInfo.getOrderId(), //orderId
				orderInfo.getBody(), // orderName
				cashFee, // orderfee
				orderInfo.getBody(), // productDesc
				"",
				new com.xiaomi.mitv.osspay.sdk.proxy.PayCallback() {

					@Override
					public void onSuccess(com.xiaomi.mitv.osspay.sdk.data.PaymentResult paymentCallbackResult) {
						EventBus.getDefault().post(new VideoBuyEvent());
						// Only an Activity can be finished; for any other context the success is
						// just logged.
						if (context instanceof android.app.Activity) {
							Log.d(tag,"");
							((Activity) context).finish();
						}else {
							Log.d(tag,"");
						}
					}

					@Override
					public void onFailed(int errorCode, String errorMsg) {
						// The error code and message are logged, then a short toast is shown; the
						// screen stays open so the user can retry.
						Log.d(tag,errorCode + " ---  " + errorMsg);
						ToastUtils.getInstance(context).showMessageShort("");
					}
				}
		);

	}
}
