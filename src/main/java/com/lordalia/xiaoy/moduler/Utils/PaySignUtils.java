/*
 * Builds the pay order signature. It joins four order fields and the key into one string, hashes
 * it with MD5, and upper-cases the hex.
 */
package com.lordalia.xiaoy.moduler.Utils;

import com.xy51.libcommon.entity.pay.PayInfo;
import com.xy51.libcommon.utils.OrderIdUtils;

/**
 * 康佳(Selnolix)支付订单签名
 */
public class PaySignUtils {
    private static final String APP_KEY = "YOUR_APP_KEY";

    /**
     * Upper-case MD5 of the order fields in key order, joined as k=v with '&', then "&key=" and the
     * app key.
     */
    public static String sign(PayInfo payInfo) {
        // The field order is fixed here and must match the order the receiving side signs in.
        // Values go in unencoded, and a null field appears as the text "null".
        String text = "cpOrderId=" + payInfo.getOrderId()
                + "&goodsId=" + payInfo.getGoodsId()
                + "&goodsName=" + payInfo.getBody()
                + "&price=" + payInfo.getCashFee()
                + "&key=" + APP_KEY;
        // The digest format comes from OrderIdUtils.md5; only the letter case is changed here.
        return OrderIdUtils.md5(text).toUpperCase();
    }
}
