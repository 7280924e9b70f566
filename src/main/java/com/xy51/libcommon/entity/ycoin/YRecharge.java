/*
 * A Y-coin amount as a double plus the list of YRechargeItem options, both set only by reflection,
 * so either may be absent.
 */
package com.xy51.libcommon.entity.ycoin;

import android.support.annotation.Keep;

import java.io.Serializable;
import java.util.List;

@Keep
public class YRecharge implements Serializable {
    private double yCoin;
    private List<YRechargeItem> items;

    public double getyCoin() {
        return yCoin;
    }

    public List<YRechargeItem> getItems() {
        return items;
    }
}
