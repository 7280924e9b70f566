/*
 * Accepts any order and does nothing: no request, no screen, no event.
 */
package com.lordalia.xiaoy.pay;

import android.content.Context;

import com.xy51.libcommon.entity.pay.PayInfo;

public class NoOpPayProvider implements PayProvider {
    @Override
    public void pay(Context context, PayInfo payInfo) {

    }
}
