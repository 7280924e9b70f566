/*
 * Price list of membership packages, where each entry has an id, a name, a discount and two
 * prices.
 */
package com.xy51.libcommon.entity;

import android.support.annotation.Keep;

import java.io.Serializable;
import java.util.List;

@Keep
public class VideoPriceList implements Serializable {
    /**
     * Null when the source held no list, so check it before iterating.
     */
    private List<VipPacListInfoBean> vipPacListInfo;

    public List<VipPacListInfoBean> getVipPacListInfo() {
        return vipPacListInfo;
    }

    /**
     * Static nested, so entries can be built and serialized without an outer VideoPriceList
     * instance.
     */
    @Keep
    public static class VipPacListInfoBean implements Serializable {
        private String id;
        private String name;
        private double discount;
        private double memberPrice;
        private double preferentialPrice;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public double getDiscount() {
            return discount;
        }

        public double getMemberPrice() {
            return memberPrice;
        }

        public double getPreferentialPrice() {
            return preferentialPrice;
        }
    }
}
