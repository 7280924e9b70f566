/*
 * Builds the query for one order's trade-status call. The constructor copies the order id, pay
 * channel and partner flag into a DataCodeJson. getUrl serializes that object, encrypts the JSON
 * and returns it as the biz_param query with a time stamp.
 */
package com.selnolix.tvpay.data.bean.tradestatus;

import android.util.Base64;

import com.google.gson.Gson;
import com.selnolix.tvpay.data.bean.createorder.OrderSuccessJson;
import com.selnolix.tvpay.utils.CryptoUtil;
import com.selnolix.tvpay.utils.LogUtil;

public class TradeStatusRequest {
    public static final int CALL_INTERVAL_NO = 3000;// 轮询间隔：3000ms
    public static final int CALL_INTERVAL_YES = 360000;// 轮询间隔：360000ms
    public static final String URL = "v2/QRTradeStatus/getTradeStatus.do?";
    private static final String TAG = "TradeStatusRequest";
    String selnolix_order_id;
    String pay_channel;
    String biz_param;
    String is_to_partner;

    DataCodeJson dataCodeJson;
    public TradeStatusRequest(OrderSuccessJson orderSuccessJson,String is_to_partner) {
       this.selnolix_order_id = orderSuccessJson.getSelnolix_order_id() ;
        this.pay_channel = orderSuccessJson.getPay_channel();
        this.is_to_partner = is_to_partner;
        dataCodeJson = new DataCodeJson();
        dataCodeJson.setIs_to_partner(is_to_partner);
        dataCodeJson.setSelnolix_order_id(selnolix_order_id);
        dataCodeJson.setPay_channel(pay_channel);
    }


    public String getUrl() {
        Gson mGson = new Gson();
        String json = mGson.toJson(dataCodeJson);
        LogUtil.printMessage( "json:"+json);
        String biz_param = CryptoUtil.encrypt(json,Base64.NO_WRAP);
        // The string has no leading '?' because URL already ends with one, and the millisecond
        // time stamp differs on each call, even for the same order.
        return "biz_param="+biz_param+"&time_stamp="+System.currentTimeMillis();
    }
}
