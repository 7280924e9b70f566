/*
 * Wraps an XYAdView in a focusable card. initView inflates the layout, binds the children and
 * attaches a FocusEffectHelper to the ad view. Focus changes toggle the description, the border,
 * the info strip's width and the helper's scale, then notify the ad view through requestCallBack.
 * Clicks on the card are forwarded to the ad view.
 */
package com.lordalia.xiaoy.moduler.ui.customwidget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.kt720.edu.R;
import com.lordalia.xiaoy.revised.utils.FocusEffectHelper;
import com.xy51.libxyad.ui.XYAdView;

public class DayGameAdItem extends LinearLayout {

    private XYAdView adView;
    private BorderFrameLayout simmerBorder;

    private TextView nameText;
    private TextView descText;
    private FrameLayout infoLayout;
    private RelativeLayout containerLayout;

    private FocusEffectHelper focusScaleHelper;

    public DayGameAdItem(Context context) {
        super(context);
        initView(context);
    }

    public DayGameAdItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public DayGameAdItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        setFocusable(true);
        // Allows the card to take focus even in touch mode.
        setFocusableInTouchMode(true);

        View rootView = View.inflate(context, R.layout.newgame_ad_item, this);
        adView = rootView.findViewById(R.id.xyadview);
        simmerBorder = rootView.findViewById(R.id.simmerBorder);

        nameText = findViewById(R.id.tv_name);
        descText = findViewById(R.id.tv_desc);
        infoLayout = findViewById(R.id.fl_info);
        containerLayout = findViewById(R.id.rl_container);

        // The scale effect acts on the ad view only, with bounds of 0.95 and 1.0.
        focusScaleHelper = new FocusEffectHelper(adView);
        focusScaleHelper.setMaxScale(1.0f);
        focusScaleHelper.setMinScale(0.95f);

        // Card clicks go to the ad view through performClick, so the ad view's own click handling
        // runs.
        setOnClickListener(v -> onAdClicked(v));
    }

    private void onAdClicked(View v) {
        adView.performClick();
    }

    @Override
    protected void onFocusChanged(boolean gainFocus, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(gainFocus, direction, previouslyFocusedRect);
        
        if (gainFocus){
            showFocusState();
        } else {
            hideFocusState();
        }
        // Runs on both gain and loss, after the card's own focus state has been applied.
        adView.requestCallBack(gainFocus);
    }

    private void showFocusState(){
        descText.setVisibility(VISIBLE);
        simmerBorder.showBorder();
        ViewGroup.LayoutParams layoutParams = infoLayout.getLayoutParams();
        // Uses the container's current width, which is 0 before the first layout, so focus taken
        // that early leaves the strip collapsed.
        layoutParams.width = containerLayout.getWidth();
        infoLayout.setLayoutParams(layoutParams);
        focusScaleHelper.onFocusGained();
    }

    private void hideFocusState(){
        // INVISIBLE rather than GONE keeps the description's space reserved.
        descText.setVisibility(INVISIBLE);
        simmerBorder.hideBorder();
        ViewGroup.LayoutParams layoutParams = infoLayout.getLayoutParams();
        // A width of 0 collapses the info strip until focus returns.
        layoutParams.width = 0;
        infoLayout.setLayoutParams(layoutParams);
        focusScaleHelper.onFocusLost();
    }
}
