/*
 * Gson builds this from the data object of the channel list answer, each list entry becoming a
 * PayChannelListBean; nothing here changes after parsing.
 */
package com.selnolix.tvpay.data.bean.getpaychannel;

import java.util.List;

/**
 * 获取支付渠道成功返回的数据。Icon and protocol paths are relative to cdnAddr.
 */
public class PayChannelSuccessJson {
    private String cdnAddr;
    /**
     * Null, not empty, when the answer has no payChannelList key.
     */
    private List<PayChannelListBean> payChannelList;

    public String getCdnAddr() {
        return cdnAddr;
    }

    /**
     * Returns the parsed list itself, not a copy, so a caller's changes to it show up in this
     * object.
     */
    public List<PayChannelListBean> getPayChannelList() {
        return payChannelList;
    }

    public static class PayChannelListBean {
        private String sign;
        private String name;
        private String subName;
        private String customizeString1;
        private String customizeString2;
        /**
         * A missing showProtocol key reads as false.
         */
        private boolean showProtocol;
        private String paymentProtocol;
        private String protocolName;
        private String iconFocus;
        private String iconDefault;

        public String getSign() {
            return sign;
        }

        public String getName() {
            return name;
        }

        public String getSubName() {
            return subName;
        }

        public String getCustomizeString1() {
            return customizeString1;
        }

        public String getCustomizeString2() {
            return customizeString2;
        }

        public boolean isShowProtocol() {
            return showProtocol;
        }

        public String getPaymentProtocol() {
            return paymentProtocol;
        }

        public String getProtocolName() {
            return protocolName;
        }

        public String getIconFocus() {
            return iconFocus;
        }

        public String getIconDefault() {
            return iconDefault;
        }
    }
}
