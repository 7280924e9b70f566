/*
 * A read-only holder wrapping one nested order record: trade number, body text, cash fee, goods id
 * and notify URL. With no setters or constructors, fields get values only through reflection such
 * as Gson, so @Keep protects the names the JSON keys must match.
 */
package com.xy51.libcommon.entity.video;

import android.support.annotation.Keep;

import java.io.Serializable;

@Keep
public class VideoOrderInfo implements Serializable {
    private OrderInfoBean orderInfo;

    public OrderInfoBean getOrderInfo() {
        return orderInfo;
    }

    @Keep
    public static class OrderInfoBean implements Serializable {
        private String xiaoy_trade_no;
        private String body;
        private double cashFee;
        private String goods_id;
        private String notifyUrl;

        public String getXiaoy_trade_no() {
            return xiaoy_trade_no;
        }

        public String getBody() {
            return body;
        }

        public double getCashFee() {
            return cashFee;
        }

        public String getGoods_id() {
            return goods_id;
        }

        public String getNotifyUrl() {
            return notifyUrl;
        }
    }
}
