/*
 * Turns the order builder's request data into form fields for the pay-channel call. The
 * constructor copies four values, and getPostData puts each non-empty one in a map, sending the
 * app id under "biz" after JSON-encoding and encrypting it.
 */
package com.selnolix.tvpay.data.bean.getpaychannel;

import android.text.TextUtils;
import android.util.Base64;

import com.google.gson.Gson;
import com.selnolix.tvpay.data.bean.builder.SelnolixPayOrderBuilder;
import com.selnolix.tvpay.utils.CryptoUtil;
import com.selnolix.tvpay.utils.LogUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * json 请求bean
 */

public class GetPayChannelRequest {
    private String deviceId;
    private String androidId;
    private String appId;
    private String wifiMac;

    public GetPayChannelRequest(SelnolixPayOrderBuilder builder) {

        this.deviceId = builder.getRequest().getDeviceId();
        this.androidId = builder.getRequest().getAndroidId();
        this.appId = builder.getRequest().getAppId();
        this.wifiMac = builder.getRequest().getWifi_mac();

    }

    /**
     * Null or empty values are left out, so the map has zero to four entries; a new map is built
     * on each call.
     */
    public Map<String,String> getPostData(){
        Map<String, String> data = new HashMap<>();
        if (!TextUtils.isEmpty(androidId)) {
            LogUtil.trace("data",androidId);
            data.put("androidId", androidId);
        }
        if (!TextUtils.isEmpty(deviceId)) {
            LogUtil.trace("data",deviceId);
            data.put("deviceId", deviceId);
        }
        if (!TextUtils.isEmpty(appId)) {
            LogUtil.trace("data",appId);
            data.put("biz", encryptAppId());
        }
        if (!TextUtils.isEmpty(wifiMac)) {
            LogUtil.trace("data",wifiMac);
            data.put("wifiMac",wifiMac);
        }

        return data;
    }
    private String encryptAppId(){
        // Gson writes the string as a quoted JSON literal, so abc is encrypted as "abc" with the
        // quotes included.
        String json = new Gson().toJson(appId);
        String str = CryptoUtil.encrypt(json, Base64.DEFAULT);
        LogUtil.log("dev" ,"str");
        return str;
    }


}
