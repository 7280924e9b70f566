/*
 * Shows a TclPayDialogFragment and passes it the order as a serializable argument under the key
 * "orderInfo".
 */
package com.lordalia.xiaoy.pay;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.xy51.libcommon.entity.pay.PayInfo;

/**
 * TCL支付策略
 */
public class TclPayStrategy implements PayProvider {


	@Override
	public void pay(Context context, PayInfo orderInfo) {
		TclPayDialogFragment dialog = new TclPayDialogFragment();
		Bundle args = new Bundle();
		args.putSerializable("orderInfo", orderInfo);
		dialog.setArguments(args);
		// The cast means the context must be a FragmentActivity; any other Context throws
		// ClassCastException here.
		dialog.show(((FragmentActivity) context).getSupportFragmentManager(), "TclPayDialogFragment");
	}
}
