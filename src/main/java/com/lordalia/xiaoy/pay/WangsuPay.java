/*
 * Pays an order through the Wangsu pay SDK. It initialises the SDK, builds a single-item
 * WsPayOrder from the PayInfo and starts payment. On success it posts a VideoBuyEvent and finishes
 * the calling Activity. A failure is only logged under the class tag.
 */
package com.lordalia.xiaoy.pay;

import android.content.Context;
import android.util.Log;

import com.chinanetcenter.wspay.WsPayOrder;
import com.chinanetcenter.wspay.WsPayOrderCallback;
import com.chinanetcenter.wspay.WsPaySdk;
import com.xy51.libcommon.entity.pay.PayInfo;
import com.xy51.libcommon.event.VideoBuyEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * 网宿的SDK
 */

public class WangsuPay implements PayProvider {

	private  String tag = "WangsuPay";

	@Override
	public void pay( final Context context, PayInfo orderInfo) {
		// The SDK is initialised on every call, and this happens before the order is built and
		// submitted.
		WsPaySdk.getInstance().init(context, 1, "");
		WsPayOrder order = new WsPayOrder();
		order.setNote(""); //可选(note)
		// The cash fee is narrowed from double to float, which keeps about seven significant
		// digits. The quantity below is fixed at one unit.
		order.setPrice((float) orderInfo.getCashFee()); //必需(price)
		order.setProName(orderInfo.getBody()); //必需(proName)
		order.setProNum(1); //必需(proNum)
		order.setSellerOrderCode(orderInfo.getOrderId()); //必需(sellerOrderCode)
		order.setDebugCallback("http://pay.example/pay-gateway/wangsu-notify.action");

		WsPaySdk.getInstance().pay(context, order, new WsPayOrderCallback() {
			@Override
			public void onFail(int code, String message) {
				Log.d(tag,"onFail   " + message);
			}

			@Override
			public void onSuccess(String arg0) {
				EventBus.getDefault().post(new VideoBuyEvent());
				if (context instanceof android.app.Activity) ((android.app.Activity)context).finish();
			}
		});
	}
}
