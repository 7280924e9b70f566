/*
 * Pays an order through the LeIntermodal SDK, passing the goods id, description, cash fee as text
 * and order id. On success it shows a short toast, posts a VideoBuyEvent on the default EventBus
 * and finishes the calling screen when that context is an Activity.
 */
package com.lordalia.xiaoy.pay;

import android.content.Context;

import com.letv.tvos.intermodal.LeIntermodalSdk;
import com.letv.tvos.intermodal.pay.listener.LePayListener;
import com.lordalia.xiaoy.XiaoYApplication;
import com.lordalia.xiaoy.moduler.Utils.ToastUtils;
import com.xy51.libcommon.entity.pay.PayInfo;
import com.xy51.libcommon.event.VideoBuyEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * 乐融通道的支付策略
 */

public class LeRongPay implements PayProvider {
	@Override
	public void pay( final Context context, PayInfo orderInfo) {
		// The fee becomes text by string concatenation, so a cash fee of 12.5 is sent as "12.5".
		LeIntermodalSdk.pay(orderInfo.getGoodsId(), orderInfo.getBody(), orderInfo.getCashFee() + "", orderInfo.getOrderId(), "", new LePayListener() {
			@Override
			public void onLePaySuccess() {
				ToastUtils.getInstance(XiaoYApplication.get()).showMessageShort("");
				EventBus.getDefault().post(new VideoBuyEvent());
				if (context instanceof android.app.Activity) ((android.app.Activity)context).finish();
			}

			// Nothing happens on failure: no toast, no event, and the screen stays open.
			@Override
			public void onLePayFailure(int code, String message) {
			}
		});
	}
}
