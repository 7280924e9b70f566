/*
 * Gathers the widgets' R.styleable arrays in one holder, each field noting what sits at which
 * index, so widget code that reads attributes by position has one place to check the order.
 */
package com.lordalia.xiaoy;

import com.kt720.edu.R;

/**
 * The widgets' attribute arrays. The widgets read them by index, so each array keeps the order
 * of its declare-styleable in res/values/attrs_home.xml (aapt gives those attrs rising ids in that
 * order).
 */
public final class AppStyleables {

    public static final class Styleable {
        /** 0 padding. */
        public static final int[] BorderLayout = R.styleable.BorderLayout;
        /** 0 normal background, 1 normal text, 2 focus background, 3 focus text colour. */
        public static final int[] DownLoadButton = R.styleable.DownLoadButton;
        /** 0 blur radius, 1 downsample factor, 2 overlay colour. */
        public static final int[] PxBlurringView = R.styleable.PxBlurringView;
    }
}
