/*
 * Write-only holder of the three string parameters of an order status query; nothing in the class
 * reads them back, so they are read by field, as Gson does.
 */
package com.selnolix.tvpay.data.bean.tradestatus;

/**
 * 查询订单状态的业务参数（加密前的json）
 */
public class DataCodeJson {
    private String is_to_partner;
    private String selnolix_order_id;
    private String pay_channel;

    public void setIs_to_partner(String is_to_partner) {
        this.is_to_partner = is_to_partner;
    }

    public void setSelnolix_order_id(String selnolix_order_id) {
        this.selnolix_order_id = selnolix_order_id;
    }

    public void setPay_channel(String pay_channel) {
        this.pay_channel = pay_channel;
    }
}
