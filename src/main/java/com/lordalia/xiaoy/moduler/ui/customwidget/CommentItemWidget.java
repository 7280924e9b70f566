/*
 * Builds a comment row for focus-driven navigation. The constructors chain down to the
 * three-argument one, which inflates the row layout into the widget and binds its child views. It
 * then resizes and pads them with XiaoYApplication's int4scalX, int4scalY and px2sp helpers before
 * the first layout pass. When the row gains focus it lays a mask view over itself, creating it
 * once and afterwards only showing or hiding it, and reports the gain to an optional
 * ChildFocusPositionListener. Losing focus only hides the mask.
 */
package com.lordalia.xiaoy.moduler.ui.customwidget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.kt720.edu.R;
import com.lordalia.xiaoy.XiaoYApplication;
import com.lordalia.xiaoy.listener.ChildFocusPositionListener;

public class CommentItemWidget extends RelativeLayout {
    
    private RelativeLayout containerLayout;
    private TextView contentText;
    private TextView timeText;
    private TextView typeText;
    private RatingBar ratingBar;
    private View dashLine;

    /**
     * Optional listener; it is told only when focus is gained, never when it is lost.
     */
    private ChildFocusPositionListener childFocusListener;
    /**
     * Null until the first focus gain, then created once and reused for every later gain and loss.
     */
    View focusMaskView;

    public CommentItemWidget(Context context) {
        this(context,null);
    }

    public CommentItemWidget(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommentItemWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context,attrs,defStyleAttr);
        inflateLayout(context);
    }

    private void inflateLayout(Context context) {
        // Inflating with this widget as root attaches the layout and returns the widget itself, so
        // view and this resolve the same ids.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.widget_comment_item,this);
        bindViews(view);
        adaptView();
        setClickable(true);
        setFocusable(true);
    }

    private void bindViews(View view) {
        containerLayout = view.findViewById(R.id.rlContainer);
        contentText = view.findViewById(R.id.tvContent);
        timeText = view.findViewById(R.id.tvTime);
        typeText = view.findViewById(R.id.tvType);
        ratingBar = view.findViewById(R.id.ratingBar);
        dashLine = findViewById(R.id.viewDashLine);
    }

    /**
     * Edits layout params in place without calling requestLayout; that is enough because it runs
     * from the constructor, before the widget is first measured.
     */
    private void adaptView() {
        int containerWidth = XiaoYApplication.int4scalX(1632);
        RelativeLayout.LayoutParams lp = (LayoutParams) containerLayout.getLayoutParams();
        lp.width = containerWidth;
        containerLayout.setPadding(XiaoYApplication.int4scalX(32), XiaoYApplication.int4scalY(32), XiaoYApplication.int4scalX(32),0);

        // One text size shared by the content, time and type texts.
        float size = XiaoYApplication.px2sp(28);

        // The content width is tied to the container width, minus a fixed int4scalX(400), so
        // changing the container width moves it too.
        contentText.getLayoutParams().width = containerWidth - XiaoYApplication.int4scalX(400);
        contentText.setTextSize(size);

        RelativeLayout.LayoutParams timeLp = (LayoutParams) timeText.getLayoutParams();
        timeLp.topMargin = XiaoYApplication.int4scalY(26);
        timeText.setTextSize(size);
        typeText.setTextSize(size);

        RelativeLayout.LayoutParams dashLp = (LayoutParams) dashLine.getLayoutParams();
        dashLp.topMargin = XiaoYApplication.int4scalY(32);
    }

    @Override
    protected void onFocusChanged(boolean gainFocus, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(gainFocus, direction, previouslyFocusedRect);
        if (gainFocus) {
            if (focusMaskView == null) {
                focusMaskView = new View(getContext());
                // The mask takes the widget's measured size at the moment of the first focus gain;
                // later size changes are not applied to it.
                ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(getMeasuredWidth(), getMeasuredHeight());
                focusMaskView.setLayoutParams(layoutParams);
                // Added as the last child, so it is drawn above the inflated layout.
                this.addView(focusMaskView);
            } else {
                focusMaskView.setVisibility(VISIBLE);
            }
            if (childFocusListener != null) {
                // Runs after the mask is shown, passing this row and true.
                childFocusListener.currentFocusChildItemPosition(this,gainFocus);
            }
        } else {
            if (focusMaskView != null) {
                focusMaskView.setVisibility(INVISIBLE);
            }
        }
    }
    
    public void setChildFocusPositionListener(ChildFocusPositionListener listener) {
        this.childFocusListener = listener;
    }
}
