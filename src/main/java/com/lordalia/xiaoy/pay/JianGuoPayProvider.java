/*
 * Shows JianGuoPayDialogFragment with the PayInfo under "orderInfo", the same key
 * TclPayDialogFragment and WeiLaiDsPayDialogFragment read; the context must be a FragmentActivity
 * for its support fragment manager.
 */
package com.lordalia.xiaoy.pay;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.xy51.libcommon.entity.pay.PayInfo;

public class JianGuoPayProvider implements PayProvider {
    @Override
    public void pay(Context context, PayInfo payInfo) {
        JianGuoPayDialogFragment dialogFragment = new JianGuoPayDialogFragment();
        Bundle args = new Bundle();
        args.putSerializable("orderInfo", payInfo);
        dialogFragment.setArguments(args);
        dialogFragment.show(((FragmentActivity)context).getSupportFragmentManager(), "JianGuoPayDialogFragment");
    }
}
