/*
 * Collects a pay order's fields into one Request through chained setters, each returning the
 * builder. getRequest hands out that same live Request, so later builder calls and the Request's
 * own device setters both change what was already handed out. PayRepository serializes the Request
 * with Gson for the encrypted biz form field, and passes the builder itself when asking for
 * channels.
 */
package com.selnolix.tvpay.data.bean.builder;

/**
 * 支付订单构建类。The caller sets the order; KKPayClient adds the device data, and the builder
 * travels to PayActivity as Gson JSON.
 */
public class SelnolixPayOrderBuilder {
    /**
     * Created once with the builder and never replaced; a setter called twice keeps only its last
     * value.
     */
    private Request request = new Request();

    public SelnolixPayOrderBuilder setCpId(String cpId) {
        request.cpId = cpId;
        return this;
    }

    public SelnolixPayOrderBuilder setAppId(String appId) {
        request.appId = appId;
        return this;
    }

    public SelnolixPayOrderBuilder setGoodsId(String goodsId) {
        request.goodsId = goodsId;
        return this;
    }

    public SelnolixPayOrderBuilder setGoodsName(String goodsName) {
        request.goodsName = goodsName;
        return this;
    }

    public SelnolixPayOrderBuilder setCpOrderId(String cpOrderId) {
        request.cpOrderId = cpOrderId;
        return this;
    }

    /**
     * price is kept as text while payAmount is an int; both go into the order JSON as given, with
     * no check that they agree.
     */
    public SelnolixPayOrderBuilder setPrice(String price) {
        request.price = price;
        return this;
    }

    public SelnolixPayOrderBuilder setPayAmount(int payAmount) {
        request.payAmount = payAmount;
        return this;
    }

    public SelnolixPayOrderBuilder setDistributionChannels(String distributionChannels) {
        request.distributionChannels = distributionChannels;
        return this;
    }

    public SelnolixPayOrderBuilder setUseSelnolixUserSys(String useSelnolixUserSys) {
        request.useSelnolixUserSys = useSelnolixUserSys;
        return this;
    }

    public SelnolixPayOrderBuilder setSign(String sign) {
        request.sign = sign;
        return this;
    }

    public Request getRequest() {
        return request;
    }

    /**
     * 订单和设备信息，即发给支付服务器的内容
     */
    public static class Request {
        /**
         * Field names are the JSON keys Gson writes in createOrder, wifi_mac included, so renaming
         * a field changes the request the server gets; null fields are left out of that JSON by
         * Gson's default settings.
         */
        private String cpId;
        private String appId;
        private String goodsId;
        private String goodsName;
        private String cpOrderId;
        private String price;
        private int payAmount;
        private String distributionChannels;
        private String useSelnolixUserSys;
        private String sign;
        /**
         * The three device fields have no builder setters; they are filled on the Request itself.
         */
        private String deviceId;
        private String androidId;
        private String wifi_mac;

        public String getAppId() {
            return appId;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public String getCpOrderId() {
            return cpOrderId;
        }

        public String getPrice() {
            return price;
        }

        public String getDeviceId() {
            return deviceId;
        }

        public void setDeviceId(String deviceId) {
            this.deviceId = deviceId;
        }

        public String getAndroidId() {
            return androidId;
        }

        public void setAndroidId(String androidId) {
            this.androidId = androidId;
        }

        public String getWifi_mac() {
            return wifi_mac;
        }

        public void setWifi_mac(String wifi_mac) {
            this.wifi_mac = wifi_mac;
        }
    }
}
