// Stand-in for the HMS Agent's com.huawei.android.hms.agent.pay.PaySignUtil (not on Maven Central): the
// string a pay request is signed over, and the RSA check of a pay result against the merchant key.
package com.huawei.android.hms.agent.pay;

import android.util.Base64;

import com.huawei.hms.support.api.entity.pay.PayReq;
import com.huawei.hms.support.api.pay.PayResultInfo;

import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.Signature;
import java.security.spec.X509EncodedKeySpec;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class PaySignUtil {

    private PaySignUtil() {
    }

    public static String getStringForSign(PayReq request) {
        Map<String, Object> params = new HashMap<>();
        params.put("merchantId", request.merchantId);
        params.put("applicationID", request.applicationID);
        params.put("amount", request.amount);
        params.put("productName", request.productName);
        params.put("productDesc", request.productDesc);
        params.put("requestId", request.requestId);
        params.put("country", request.country);
        params.put("currency", request.currency);
        params.put("sdkChannel", request.sdkChannel);
        params.put("url", request.url);
        params.put("urlVer", request.urlVer);
        params.put("merchantName", request.merchantName);
        params.put("serviceCatalog", request.serviceCatalog);
        params.put("extReserved", request.extReserved);
        return getNoSign(params, false);
    }

    /** True only when the result carries a valid SHA256withRSA signature made with the key's pair. */
    public static boolean checkSign(PayResultInfo result, String rsaPublicKey) {
        if (result == null || result.getSign() == null) {
            return false;
        }
        // Only returnCode, amount and requestId go into the signed string, where the HMS Agent's
        // checkSign also covers the result's other fields, such as orderID and time.
        Map<String, Object> params = new HashMap<>();
        params.put("returnCode", result.getReturnCode());
        params.put("amount", result.getAmount());
        params.put("requestId", result.getRequestId());
        try {
            PublicKey key = KeyFactory.getInstance("RSA").generatePublic(
                    new X509EncodedKeySpec(Base64.decode(rsaPublicKey, Base64.DEFAULT)));
            Signature signature = Signature.getInstance("SHA256WithRSA");
            signature.initVerify(key);
            signature.update(getNoSign(params, false).getBytes(StandardCharsets.UTF_8));
            return signature.verify(Base64.decode(result.getSign(), Base64.DEFAULT));
        } catch (Exception e) {
            return false;
        }
    }

    /** "k=v" pairs sorted by key and joined by "&"; sign and signType are left out, empty values too unless asked. */
    public static String getNoSign(Map<String, Object> params, boolean includeEmptyParam) {
        List<String> keys = new ArrayList<>(params.keySet());
        Collections.sort(keys);
        StringBuilder content = new StringBuilder();
        for (String key : keys) {
            Object value = params.get(key);
            String text = value == null ? "" : String.valueOf(value);
            if ("sign".equals(key) || "signType".equals(key) || (!includeEmptyParam && text.isEmpty())) {
                continue;
            }
            content.append(content.length() == 0 ? "" : "&").append(key).append('=').append(text);
        }
        return content.toString();
    }
}
