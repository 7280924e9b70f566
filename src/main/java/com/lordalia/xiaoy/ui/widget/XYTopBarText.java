/*
 * A focusable text tab that shows a TopBarItemBean's name and reports every focus change to a
 * TopBarItemListener. Gaining focus gives white text on the focused background. Losing focus
 * clears the background and turns the text to the highlight colour only when setFocusBlocked(true)
 * has marked the tab selected. setFocusBlocked sets the text colour straight away, so whichever of
 * the two calls comes last decides the colour.
 */
package com.lordalia.xiaoy.ui.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

import com.kt720.edu.R;
import com.lordalia.xiaoy.listener.TopBarItemListener;
import com.lordalia.xiaoy.xyinterface.FocusAware;
import com.xy51.libcommon.entity.video.TopBarItemBean;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class XYTopBarText extends AppCompatTextView implements FocusAware {

    private boolean selected;
    private TopBarItemListener focusListener;
    private TopBarItemBean topBarItem;
    int paddingH = AutoSizeUtils.dp2px(getContext(), 7);
    /**
     * Computed after the text view constructor and before initView applies them as padding. At a
     * density of 2 these come to 14px and 4px.
     */
    int paddingV = AutoSizeUtils.dp2px(getContext(), 2F);

    public XYTopBarText(Context context) {
        this(context, null);
    }

    public XYTopBarText(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }


    private void initView() {
        setFocusable(true);
        setClickable(true);
        setFocusableInTouchMode(true);
        setTextColor(Color.parseColor("#FFFFFF"));
        // The one-argument setTextSize takes scaled pixels, so this is 13sp.
        setTextSize(13);
        setPadding(paddingH, paddingV, paddingH, paddingV);
        // Placeholder text until setTopBarItem replaces it with the item's name.
        setText("测试");
    }

    public void setTabFocusChangeListener(TopBarItemListener listener) {
        focusListener = listener;
    }


    public void setTopBarItem(TopBarItemBean topBarItem) {
        this.topBarItem = topBarItem;
        // topBarItem must not be null here, since getName is called on it.
        setText(topBarItem.getName());
    }

    @Override
    protected void onFocusChanged(boolean gainFocus, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(gainFocus, direction, previouslyFocusedRect);
        if (gainFocus) {
            setTextColor(Color.parseColor("#FFFFFF"));
            setBackgroundResource(R.drawable.xy_topbar_item_focused);

        } else {
            if (selected) {
                setTextColor(Color.parseColor("#EB6101"));
            }
            setBackgroundResource(R.color.transparent);

        }
        if (focusListener != null) {
            focusListener.onTopBarItemChanged(gainFocus, topBarItem);
        }
    }

    @Override
    public void setFocusBlocked(boolean blocked) {
        selected = blocked;
        if (blocked) {
            setTextColor(Color.parseColor("#EB6101"));

        } else {
            setTextColor(Color.parseColor("#FFFFFF"));

        }
    }
}
