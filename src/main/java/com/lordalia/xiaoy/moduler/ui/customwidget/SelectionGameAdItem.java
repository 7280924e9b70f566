/*
 * Adds ad loading to the bordered ad card it extends.
 */
package com.lordalia.xiaoy.moduler.ui.customwidget;

import android.content.Context;

import com.kt720.edu.R;
import com.xy51.libxyad.XyAdConfig;
import com.xy51.libxyad.ui.XYAdView;

/**
 * Ad card of the recommendation list: the bordered ad view of TopicGameAdItem, loaded from a
 * config.
 */
public class SelectionGameAdItem extends TopicGameAdItem {

    public SelectionGameAdItem(Context context) {
        super(context);
    }

    public void loadAd(XyAdConfig config) {
        // Looked up on every call; the layout must hold a view with id xyadview.
        XYAdView adView = findViewById(R.id.xyadview);
        adView.loadAd(config);
    }
}
