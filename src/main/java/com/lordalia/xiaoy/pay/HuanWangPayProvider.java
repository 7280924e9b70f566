/*
 * Starts HuanWangPayActivity for result with request code 0, passing the order as string extras;
 * the context must be an Activity because of the cast, and the result returns to that Activity.
 */
package com.lordalia.xiaoy.pay;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.xy51.libcommon.entity.pay.PayInfo;

public class HuanWangPayProvider implements PayProvider {
    @Override
    public void pay(Context context, PayInfo payInfo) {
        Intent mIntent = new Intent(context, HuanWangPayActivity.class);
        mIntent.putExtra("productName", payInfo.getBody());
        mIntent.putExtra("productCount", "1");
        // Fee times 100, truncated to an int, e.g. 12.5 becomes "1250".
        mIntent.putExtra("productPrice", String.valueOf(new Double(payInfo.getCashFee() * 100).intValue()));
        mIntent.putExtra("appSerialNo", payInfo.getOrderId());
        mIntent.putExtra("appPayKey", "YOUR_APP_PAY_KEY");
        mIntent.putExtra("noticeUrl", "http://pay.gateway.example/syhd-pay-gateway/demonotifyaction_huanwangnotifier.action");
        mIntent.putExtra("orderType", "rmb");
        mIntent.putExtra("signType", "sort_md5");
        ((Activity) context).startActivityForResult(mIntent, 0);
    }
}
