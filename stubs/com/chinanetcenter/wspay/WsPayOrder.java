// Stand-in for Wangsu's com.chinanetcenter.wspay.WsPayOrder (not on Maven Central): an order to pay.
package com.chinanetcenter.wspay;

public class WsPayOrder {
    private String note;
    private float price;
    private String proName;
    private int proNum;
    private String sellerOrderCode;
    private String debugCallback;

    public void setNote(String note) {
        this.note = note;
    }

    public void setPrice(float price) {
        this.price = price;
    }

    public void setProName(String proName) {
        this.proName = proName;
    }

    public void setProNum(int proNum) {
        this.proNum = proNum;
    }

    public void setSellerOrderCode(String sellerOrderCode) {
        this.sellerOrderCode = sellerOrderCode;
    }

    public String getSellerOrderCode() {
        return sellerOrderCode;
    }

    public void setDebugCallback(String debugCallback) {
        this.debugCallback = debugCallback;
    }
}
