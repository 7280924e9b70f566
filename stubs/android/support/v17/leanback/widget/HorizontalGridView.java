// Stand-in for leanback-v17's android.support.v17.leanback.widget.HorizontalGridView (not on Maven
// Central): BaseGridView scrolling horizontally in rows.
package android.support.v17.leanback.widget;

import android.content.Context;
import android.util.AttributeSet;

public class HorizontalGridView extends BaseGridView {

    public HorizontalGridView(Context context) {
        this(context, null);
    }

    public HorizontalGridView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HorizontalGridView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle, HORIZONTAL);
    }

    public void setNumRows(int numRows) {
        setSpanCount(numRows);
    }

    /** Height of every row; WRAP_CONTENT lets each item keep its own height. */
    public void setRowHeight(int height) {
        // A negative height other than WRAP_CONTENT is stored here, where leanback throws
        // IllegalArgumentException.
        secondarySize = height;
        requestLayout();
    }
}
