// Stand-in for the Newtv OTT SDK's tv.newtv.ottsdk.module.Pay (not on Maven Central), billing: scanPay
// places the order and answers the URL of its QR picture (the scan link, which names the order, drawn
// by the server stand-in that api.server names); queryOrder answers unpaid (pay_status 1) unless a test
// has called setPaidForTest(true) (pay_status 2).
package tv.newtv.ottsdk.module;

import android.net.Uri;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class Pay {
    private static boolean paidForTest;
    private final Set<String> orders = new HashSet<>();
    private String appKey;

    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }

    /** For tests only: makes placed orders read as paid. */
    public static void setPaidForTest(boolean paid) {
        paidForTest = paid;
    }

    public synchronized StringBuffer scanPay(int type, Map params) {
        Object order = params.get("out_trade_no");
        if (appKey == null || order == null) {
            return answer(1, null);
        }
        orders.add(order.toString());
        String link = Uri.parse("newtv-pay://scan").buildUpon()
                .appendQueryParameter("type", String.valueOf(type))
                .appendQueryParameter("out_trade_no", order.toString()).build().toString();
        return answer(0, "qrcode_url", Uri.parse(System.getProperty("api.server", "")).buildUpon()
                .appendPath("qr").appendQueryParameter("text", link).build().toString());
    }

    public synchronized StringBuffer queryOrder(Map params) {
        Object order = params.get("out_trade_no");
        if (order == null || !orders.contains(order.toString())) {
            return answer(1, null);
        }
        return answer(0, "pay_status", paidForTest ? 2 : 1);
    }

    private static StringBuffer answer(int errorCode, Object... data) {
        try {
            JSONObject json = new JSONObject().put("errorCode", errorCode);
            if (data != null) {
                json.put("data", new JSONObject().put((String) data[0], data[1]));
            }
            return new StringBuffer(json.toString());
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
