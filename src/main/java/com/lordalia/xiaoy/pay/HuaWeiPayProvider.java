/*
 * Pays through HMSAgent in two network steps: pay builds a PayReq from the PayInfo with
 * buildPayReq, sends its sign string to the gateway in an HTTP GET, stores the returned signature
 * in the request, then hands the request to HMSAgent.Pay.pay. The payment result is checked
 * against a fixed public key before it counts as success. On success a toast is shown, a
 * VideoBuyEvent is posted on EventBus and the calling Activity is finished.
 */
package com.lordalia.xiaoy.pay;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.huawei.android.hms.agent.HMSAgent;
import com.huawei.android.hms.agent.pay.PaySignUtil;
import com.huawei.android.hms.agent.pay.handler.PayHandler;
import com.huawei.hms.support.api.entity.pay.PayReq;
import com.huawei.hms.support.api.pay.PayResultInfo;
import com.lordalia.xiaoy.ApiHeaders;
import com.lordalia.xiaoy.XiaoYApplication;
import com.lordalia.xiaoy.data.utils.LogUtils;
import com.lordalia.xiaoy.moduler.Utils.ToastUtils;
import com.xy51.libcommon.entity.pay.PayInfo;
import com.xy51.libcommon.event.VideoBuyEvent;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class HuaWeiPayProvider implements PayProvider {

    @Override
    public void pay(final Context context, PayInfo payInfo) {

        // One PayReq serves both the sign query and the later pay call, so the fields sent for
        // signing are the same ones paid with.
        final PayReq payReq = buildPayReq(payInfo);
        OkHttpUtils.get().headers(ApiHeaders.getInstance().getHeaders())
                .addHeader("gameName", "demo")
                .url("http://pay.gateway.example/syhd-pay-gateway/signAction_huaWeiSign?" + PaySignUtil.getStringForSign(payReq))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        try {
                            Log.d("HuaWeiPay", "onResponse=" + response);
                            JSONObject obj = new JSONObject(response);
                            // getString throws JSONException when "data" is missing or the body is
                            // not JSON; the catch below then logs it and HMSAgent is never called.
                            payReq.sign = obj.getString("data");
                            HMSAgent.Pay.pay(payReq, new PayHandler() {
                                @Override
                                public void onResult(int status, PayResultInfo payResult) {
                                    // Only status 0 with a non-null result is a candidate success,
                                    // and even then nothing happens unless the signature check
                                    // passes; a failed check is only logged.
                                    if (status == 0 && payResult != null) {
                                        // 支付成功，验签
                                        boolean checkSign = PaySignUtil.checkSign(payResult, "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAyU5ArXm07Tg/uapWsPNxyc4RwznMcxDkd3aicCG7bDLS9FOf84jWYg9AGH6PVCozMOCA0205qk+OKX4IQWefeKmZMXekycbJ2LH/Dihe2N27FeQdeNVFb/BWCjuZlj/vVUqVeFW8E01jCfPyGDXZRmADgogt9sTXjm8RG+s4it6Wtvjh4ejP5bh2z+TMoHWV5KidaTsSMW8G/t/NQUL6PqfAUm73/3zHPPXPqZBrEwJdvyYt1mWFRpWrD4ve/oAEQLvj6mCP6unl6rjCRO04WwJAx+IuJranTyC1dPRiaEU2UtA+RVmoFUGRJISL9Y7hxabWX2lC00TUnT9WlBIFdQIDAQAB");
                                        LogUtils.d("pay: onResult: pay success and checksign=" + checkSign);
                                        if (checkSign) {
                                            ToastUtils.getInstance(XiaoYApplication.get()).showMessageShort("支付成功");
                                            EventBus.getDefault().post(new VideoBuyEvent());

                                            // Finishing happens only when pay was started from an
                                            // Activity; any other context is left as it is.
                                            if(context instanceof Activity){
                                                ((Activity) context).finish();
                                            }
                                        }
                                    } else {
                                        // These three codes end silently; every other status,
                                        // including 0 with a null result, is logged with its code.
                                        if (status == -1005 || status == 30002 || status == 30005) {
                                            // 这几种状态不记录失败日志

                                        } else {
                                            Log.d("HuaWeiPay", "pay: onResult: pay fail=" + status);
                                        }
                                    }
                                }
                            });
                        } catch (Exception e) {
                            Log.d("HuaWeiPay", "pay Exception =" + e.toString());
                        }
                    }
                });
    }

    /**
     * Fills a PayReq from PayInfo plus fixed merchant, application, region, channel and notify
     * settings; the body text is both name and description, and the order id becomes requestId.
     */
    private PayReq buildPayReq(PayInfo payInfo) {
        PayReq payReq = new PayReq();
        // Two decimals, e.g. 12.5 becomes "12.50" and 9 becomes "9.00".
        String price = String.format("%.2f", payInfo.getCashFee());
        payReq.productName = payInfo.getBody();
        payReq.productDesc = payInfo.getBody();
        payReq.merchantId = "YOUR_MERCHANT_ID";
        payReq.applicationID = "YOUR_APPLICATION_ID";
        payReq.amount = price;
        payReq.requestId = payInfo.getOrderId();
        payReq.country = "CN";
        payReq.currency = "CNY";
        payReq.sdkChannel = 1;
        payReq.url = "http://pay.gateway.example/syhd-pay-gateway/demonotifyaction_huaweitvnotifier.action";
        payReq.urlVer = "2";
        payReq.merchantName = "Example Co., Ltd.";
        payReq.serviceCatalog = "X12";
        payReq.extReserved = "demo";
        return payReq;
    }

}
