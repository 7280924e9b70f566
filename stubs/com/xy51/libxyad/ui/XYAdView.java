// Stand-in for the xy51 ad SDK's com.xy51.libxyad.ui.XYAdView (not in the tree, not on Maven Central).
// No ad server here: the view holds its config and shows focus reports as its selected state.
package com.xy51.libxyad.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.xy51.libxyad.CallbackType;
import com.xy51.libxyad.XyAdConfig;

public class XYAdView extends FrameLayout {
    private XyAdConfig config;

    public XYAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadAd(XyAdConfig config) {
        this.config = config;
        setContentDescription(config.getAdId());
    }

    /** Reports that the ad's item gained or lost focus. */
    public void requestCallBack(boolean hasFocus) {
        if (config == null || config.getCallbackType() == CallbackType.IMMEDIATELY) {
            setSelected(hasFocus);
        }
    }
}
