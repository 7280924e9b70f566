/*
 * Keeps its text on one line that ends in an ellipsis until startMarquee switches it to endless
 * scrolling. stopMarquee brings the ellipsis back.
 */
package com.lordalia.xiaoy.moduler.ui;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * Single-line text that scrolls while its card is focused.
 */
public class XYMarqueeTextView extends TextView {

    public XYMarqueeTextView(Context context) {
        this(context, null);
    }

    public XYMarqueeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSingleLine(true);
        // A repeat limit of -1 makes the marquee repeat without end once it runs.
        setMarqueeRepeatLimit(-1);
        setEllipsize(TextUtils.TruncateAt.END);
    }

    public void startMarquee() {
        setEllipsize(TextUtils.TruncateAt.MARQUEE);
        // TextView runs a MARQUEE ellipsize only while the view is selected or focused. Selecting
        // it starts the scroll without the view taking focus.
        setSelected(true);
    }

    public void stopMarquee() {
        setSelected(false);
        setEllipsize(TextUtils.TruncateAt.END);
    }
}
