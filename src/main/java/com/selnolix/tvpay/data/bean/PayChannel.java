/*
 * A mutable bean with no logic of its own. Each field starts null or false, changes only through
 * its setter and is returned as stored. Bitmaps and the presenter are therefore shared with the
 * caller, not copied.
 */
package com.selnolix.tvpay.data.bean;

import android.graphics.Bitmap;

import com.selnolix.tvpay.data.remote.polling.OrderStatusPresenter;

/**
 * 界面上的一个支付渠道：名称、图标、协议，以及它当前订单的二维码和状态轮询
 */
public class PayChannel {
    private String channelName;
    private String companyName;
    private String subName;
    private String customizeString;
    /**
     * The sign is only stored; nothing here computes or checks it.
     */
    private String sign;
    private String protocolName;
    private String paymentProtocolUrl;
    private String paymentProtocol;
    private String focusIconStr;
    private String defaultIconStr;
    /**
     * These are independent of focusIconStr and defaultIconStr; nothing here turns one into the
     * other.
     */
    private Bitmap focusIcon;
    private Bitmap defaultIcon;
    /**
     * setQrcode replaces the reference only; the old Bitmap isn't recycled here.
     */
    private Bitmap qrcode;
    private boolean showProtocol;
    private boolean qrcode_flag;
    /**
     * The presenter is only stored; this class never starts or stops it.
     */
    private OrderStatusPresenter presenter;

    public String getChannelName() {
        return channelName;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getSubName() {
        return subName;
    }

    public void setSubName(String subName) {
        this.subName = subName;
    }

    public String getCustomizeString() {
        return customizeString;
    }

    public void setCustomizeString(String customizeString) {
        this.customizeString = customizeString;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public String getProtocolName() {
        return protocolName;
    }

    public void setProtocolName(String protocolName) {
        this.protocolName = protocolName;
    }

    public String getPaymentProtocolUrl() {
        return paymentProtocolUrl;
    }

    public void setPaymentProtocolUrl(String paymentProtocolUrl) {
        this.paymentProtocolUrl = paymentProtocolUrl;
    }

    public String getPaymentProtocol() {
        return paymentProtocol;
    }

    public void setPaymentProtocol(String paymentProtocol) {
        this.paymentProtocol = paymentProtocol;
    }

    public String getFocusIconStr() {
        return focusIconStr;
    }

    public void setFocusIconStr(String focusIconStr) {
        this.focusIconStr = focusIconStr;
    }

    public String getDefaultIconStr() {
        return defaultIconStr;
    }

    public void setDefaultIconStr(String defaultIconStr) {
        this.defaultIconStr = defaultIconStr;
    }

    public Bitmap getFocusIcon() {
        return focusIcon;
    }

    public void setFocusIcon(Bitmap focusIcon) {
        this.focusIcon = focusIcon;
    }

    public Bitmap getDefaultIcon() {
        return defaultIcon;
    }

    public void setDefaultIcon(Bitmap defaultIcon) {
        this.defaultIcon = defaultIcon;
    }

    public Bitmap getQrcode() {
        return qrcode;
    }

    public void setQrcode(Bitmap qrcode) {
        this.qrcode = qrcode;
    }

    public boolean isShowProtocol() {
        return showProtocol;
    }

    public void setShowProtocol(boolean showProtocol) {
        this.showProtocol = showProtocol;
    }

    public boolean isQrcode_flag() {
        return qrcode_flag;
    }

    public void setQrcode_flag(boolean qrcode_flag) {
        this.qrcode_flag = qrcode_flag;
    }

    public OrderStatusPresenter getPresenter() {
        return presenter;
    }

    public void setPresenter(OrderStatusPresenter presenter) {
        this.presenter = presenter;
    }
}
