/*
 * Shows a WeiLaiDsPayDialogFragment and passes it the order as a serializable argument under the
 * key "orderInfo". PayManager routes the "xiongmao" channel here.
 */
package com.lordalia.xiaoy.pay;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.xy51.libcommon.entity.pay.PayInfo;

/**
 * 微来DS支付
 */
public class WeiLaiDsPayStrategy implements PayProvider {

	@Override
	public void pay(Context context, PayInfo orderInfo) {
		WeiLaiDsPayDialogFragment weiLaiDsPayDialogFragment = new WeiLaiDsPayDialogFragment();
		Bundle args = new Bundle();
		args.putSerializable("orderInfo", orderInfo);
		weiLaiDsPayDialogFragment.setArguments(args);
		// The context must be a FragmentActivity so the cast can reach its support fragment
		// manager. The tag identifies the fragment within that manager.
		weiLaiDsPayDialogFragment.show(((FragmentActivity) context).getSupportFragmentManager(), "WeiLaiDsPayDialogFragment");
	}
}
