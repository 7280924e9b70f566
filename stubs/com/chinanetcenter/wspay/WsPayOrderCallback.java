// Stand-in for Wangsu's com.chinanetcenter.wspay.WsPayOrderCallback (not on Maven Central).
package com.chinanetcenter.wspay;

public interface WsPayOrderCallback {
    void onFail(int code, String message);

    void onSuccess(String result);
}
