// Stand-in for leanback-v17's android.support.v17.leanback.widget.VerticalGridView (not on Maven
// Central): BaseGridView scrolling vertically in columns.
package android.support.v17.leanback.widget;

import android.content.Context;
import android.util.AttributeSet;

public class VerticalGridView extends BaseGridView {

    public VerticalGridView(Context context) {
        this(context, null);
    }

    public VerticalGridView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VerticalGridView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle, VERTICAL);
    }

    public void setNumColumns(int numColumns) {
        setSpanCount(numColumns);
    }

    /** Width of every column; WRAP_CONTENT lets each item keep its own width. */
    public void setColumnWidth(int width) {
        // A negative width other than WRAP_CONTENT is stored here, where leanback throws
        // IllegalArgumentException.
        secondarySize = width;
        requestLayout();
    }
}
