/*
 * A RelativeLayout that draws a border background while it has focus and can stop focus moves out
 * of chosen sides. Its padding is the styled attribute plus the left inset of the border
 * nine-patch, so children sit inside the drawn border. Focus searches go through
 * searchFocusDirection, which checks the four side flags set by setFocusableSides.
 */
package com.lordalia.xiaoy.moduler.ui.customwidget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import com.kt720.edu.R;
import com.lordalia.xiaoy.AppStyleables;
import com.lordalia.xiaoy.XiaoYApplication;
import com.lordalia.xiaoy.moduler.Utils.NinePatchUtils;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class BorderLayout extends RelativeLayout {
    /**
     * Decoded once when the class loads, from the application's resources, so the application must
     * exist by then. Only the nine-patch padding rectangle is kept.
     */
    public static Rect ninePatchPadding = NinePatchUtils.parseChunk(BitmapFactory.decodeResource(XiaoYApplication.get().getResources(), R.drawable.border_bg).getNinePatchChunk()).padding;
    private Context context;
    private boolean topFocusable;
    private boolean leftFocusable;
    private boolean bottomFocusable;
    private boolean rightFocusable;
    private int padding;

    public BorderLayout(Context context) {
        this(context,null);
    }

    public BorderLayout(Context context, AttributeSet attrs) {
        this(context,attrs,0);
    }

    public BorderLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        TypedArray typedArray = context.obtainStyledAttributes(attrs, AppStyleables.Styleable.BorderLayout, 0, 0);
        // The styled value in pixels, 0 when absent, plus the nine-patch left inset, applied to
        // all four sides. For example, an attribute of 10 px and a left inset of 6 give 16 on each
        // side.
        padding = (int) typedArray.getDimension(0, AutoSizeUtils.dp2px(getContext(), 0));
        padding += ninePatchPadding.left;
        typedArray.recycle();

        setPadding(padding, padding, padding, padding);
        setBackgroundResource(R.drawable.border_bg_transparent);

        // All sides start open, so focus search behaves as in a plain RelativeLayout until a
        // caller closes one.
        setFocusableSides(true, true, true, true);
    }

    public void showFocusBorder() {
        setBackgroundResource(R.drawable.border_bg);
    }

    public void hideFocusBorder() {
        setBackgroundResource(R.drawable.border_bg_transparent);
    }

    @Override
    protected void onFocusChanged(boolean gainFocus, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(gainFocus, direction, previouslyFocusedRect);
        if (gainFocus) {
            showFocusBorder();
        } else {
            hideFocusBorder();
        }
    }

    @Override
    public View focusSearch(View focused, int direction) {
        return searchFocusDirection(focused, direction);
    }

    public void setFocusableSides(boolean leftFocusable, boolean topFocusable, boolean rightFocusable, boolean bottomFocusable) {
        this.leftFocusable = leftFocusable;
        this.topFocusable = topFocusable;
        this.rightFocusable = rightFocusable;
        this.bottomFocusable = bottomFocusable;
    }

    /**
     * For a closed side, the layout itself is returned as the next focus target instead of asking
     * the parent. Directions other than the four arrows, such as forward and backward, always go
     * to the parent search.
     */
    private View searchFocusDirection(View focused, int direction) {
        switch (direction) {
            case FOCUS_LEFT:
                return leftFocusable ? super.focusSearch(focused, direction) : BorderLayout.this;
            case FOCUS_UP:
                return topFocusable ? super.focusSearch(focused, direction) : BorderLayout.this;
            case FOCUS_RIGHT:
                return rightFocusable ? super.focusSearch(focused, direction) : BorderLayout.this;
            case FOCUS_DOWN:
                return bottomFocusable ? super.focusSearch(focused, direction) : BorderLayout.this;
            default:
                return super.focusSearch(focused, direction);
        }
    }


    public int getPadding() {
        return padding;
    }

    public void setPadding(int padding) {
        this.padding = padding;
        invalidate();
    }
}
