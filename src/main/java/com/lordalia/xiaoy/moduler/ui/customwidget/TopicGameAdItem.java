/*
 * Wraps an ad view in a focusable list cell for key navigation. Clicks on the cell are passed on
 * to the inner XYAdView. Each focus change first notifies the optional FocusChangeListener, then
 * toggles the border and focus effect, and finally tells the ad view whether it now has focus. The
 * layout must be inflated before any click or focus event, because both handlers use the views it
 * provides.
 */
package com.lordalia.xiaoy.moduler.ui.customwidget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.kt720.edu.R;
import com.lordalia.xiaoy.revised.utils.FocusEffectHelper;
import com.xy51.libxyad.ui.XYAdView;

public class TopicGameAdItem extends LinearLayout {

    private XYAdView adView;

    private ItemClickListener itemClickListener;

    private BorderFrameLayout border;
    private FocusEffectHelper focusHelper;
    private FocusChangeListener focusChangeListener;

    public TopicGameAdItem(Context context) {
        super(context);
        initView(context);
    }

    public TopicGameAdItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public TopicGameAdItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        setFocusable(true);
        // Letting the cell take focus in touch mode too means it can hold focus after a tap as
        // well as through key navigation.
        setFocusableInTouchMode(true);
        focusHelper = new FocusEffectHelper(this);

        // Inflating with this as root attaches the layout's views under this LinearLayout, so the
        // two lookups below search its own children.
        View view = View.inflate(context, R.layout.selection_ad_item, this);
        adView = view.findViewById(R.id.xyadview);
        border = view.findViewById(R.id.border);

        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The cell owns the click, so forwarding it is how selecting the focused cell
                // reaches the ad view's own click behaviour.
                adView.performClick();
            }
        });
    }

    public interface ItemClickListener {

    }

    public interface FocusChangeListener {
        void onFocusChange(boolean hasFocus, int direction);
    }

    public void setOnFocusChangeListener(FocusChangeListener focusChangeListener) {
        this.focusChangeListener = focusChangeListener;
    }

    public void setOnItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    protected void onFocusChanged(boolean gainFocus, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(gainFocus, direction, previouslyFocusedRect);
        // The listener is told before any visual change and gets the same gain flag and focus
        // direction the framework passed in.
        if (focusChangeListener != null) {
            focusChangeListener.onFocusChange(gainFocus, direction);
        }
        if (gainFocus) {
            border.showBorder();
            focusHelper.onFocusGained();
        } else {
            border.hideBorder();
            focusHelper.onFocusLost();
        }
        // This runs on both gain and loss, so the ad view always learns the current focus state.
        adView.requestCallBack(gainFocus);
    }

}
