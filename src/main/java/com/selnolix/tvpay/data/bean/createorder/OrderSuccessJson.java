/*
 * Gson fills this from the data object of a createOrder answer; with no setters, the field names
 * must match the answer's keys, and missing keys stay null.
 */
package com.selnolix.tvpay.data.bean.createorder;

/**
 * 创建订单成功返回的数据
 */
public class OrderSuccessJson {
    private String code_url;
    private String selnolix_order_id;
    private String pay_channel;

    public String getCode_url() {
        return code_url;
    }

    public String getSelnolix_order_id() {
        return selnolix_order_id;
    }

    public String getPay_channel() {
        return pay_channel;
    }
}
