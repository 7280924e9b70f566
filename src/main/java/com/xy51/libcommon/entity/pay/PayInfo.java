/*
 * Mutable pay order that the client fills field by field through setters; only the first six
 * fields have getters, and the rest can only be written from this class.
 */
package com.xy51.libcommon.entity.pay;

import android.support.annotation.Keep;

import java.io.Serializable;

/**
 * Describe：支付订单（客户端组装）
 */
@Keep
public class PayInfo implements Serializable {
    /**
     * Null until setOrderId runs, because nothing derives it from the other fields.
     */
    private String orderId;
    private String body;
    /**
     * cashFee and totalFee are separate doubles and nothing here keeps them equal, so callers must
     * set each one themselves.
     */
    private double cashFee;
    private String goodsId;
    /**
     * pageType, goodsType and payType stay 0 when their setters are never called.
     */
    private int pageType;
    private String vipOrPackage;
    private int goodsType;
    private double totalFee;
    /**
     * Unlike OrderInfo's notifyUrl, this one can be set but not read from this class.
     */
    private String notifyUrl;
    private String detail;
    private String attach;
    private String cpName;
    private String tvOrPhone;
    private int payType;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public double getCashFee() {
        return cashFee;
    }

    public void setCashFee(double cashFee) {
        this.cashFee = cashFee;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public int getPageType() {
        return pageType;
    }

    public void setPageType(int pageType) {
        this.pageType = pageType;
    }

    public String getVipOrPackage() {
        return vipOrPackage;
    }

    public void setVipOrPackage(String vipOrPackage) {
        this.vipOrPackage = vipOrPackage;
    }

    public void setGoodsType(int goodsType) {
        this.goodsType = goodsType;
    }

    public void setTotalFee(double totalFee) {
        this.totalFee = totalFee;
    }

    public void setNotifyUrl(String notifyUrl) {
        this.notifyUrl = notifyUrl;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public void setAttach(String attach) {
        this.attach = attach;
    }

    public void setCpName(String cpName) {
        this.cpName = cpName;
    }

    public void setTvOrPhone(String tvOrPhone) {
        this.tvOrPhone = tvOrPhone;
    }

    public void setPayType(int payType) {
        this.payType = payType;
    }
}
