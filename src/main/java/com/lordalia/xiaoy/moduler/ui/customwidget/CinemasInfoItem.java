/*
 * A focusable, clickable card showing a video thumbnail, play button, scrolling title, author and
 * play count. The constructor inflates the layout, looks up the child views, then sizes and places
 * them from scaled constants and from rectangles supplied by the application, all aligned to one
 * thumbnail origin. Focus changes start or stop the title marquee, swap the selected and
 * unselected shadow views and show or hide the shimmer border. Gaining focus also logs an
 * analytics event.
 */
package com.lordalia.xiaoy.moduler.ui.customwidget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.kt720.edu.R;
import com.lordalia.xiaoy.XiaoYApplication;
import com.lordalia.xiaoy.moduler.Utils.FrescoUtils;
import com.lordalia.xiaoy.moduler.ui.XYMarqueeTextView;
import com.xy51.libcommon.Analytics;

public class CinemasInfoItem extends RelativeLayout {

    private int itemWidth;
    private int itemHeight;
    /**
     * Border thickness from the application; it is added on each side of the selected shadow and
     * to every offset measured from it.
     */
    private int borderWidth;
    private Rect focusBorderRect;
    private Rect unselectedRect;
    private Rect selectedRect;

    private BorderFrameLayout simmerBorder;
    private SimpleDraweeView thumbnail;
    private ImageView playButton;
    private XYMarqueeTextView titleText;
    private TextView authorText;
    private TextView playCountText;
    private View selectedBorderView;
    private View unselectedBorderView;

    public CinemasInfoItem(Context context) {
        this(context, null);
    }

    public CinemasInfoItem(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CinemasInfoItem(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        LayoutInflater.from(context).inflate(R.layout.widget_cinemas_info, this);

        this.borderWidth = XiaoYApplication.get().getWhiteBorder();
        // findViews must run before layoutViews, which edits the params of the views it finds.
        findViews();
        layoutViews();

        setFocusable(true);
        setClickable(true);
    }

    private void findViews() {
        simmerBorder = findViewById(R.id.simmerBorder);
        selectedBorderView = findViewById(R.id.viewBorderSelect);
        unselectedBorderView = findViewById(R.id.viewBorderUnselect);

        thumbnail = findViewById(R.id.ivThumb);
        FrescoUtils.initDraweeView(getContext(), thumbnail);
        titleText = findViewById(R.id.tvTitle);
        authorText = findViewById(R.id.tvAuthor);
        playCountText = findViewById(R.id.tvPlayCount);
        playButton = findViewById(R.id.iv_bt_play);
    }

    /**
     * Layout params are edited in place during construction, before any layout pass reads them.
     * The thumbnail's top-left corner sits at selectedRect.left + borderWidth, selectedRect.top +
     * borderWidth, and every other frame is offset so its own insets line up with that corner.
     */
    private void layoutViews() {
        itemWidth = XiaoYApplication.int4scalX(395);
        itemHeight = XiaoYApplication.int4scalY(220);

        focusBorderRect = XiaoYApplication.get().getViewFocusBorderRect();
        unselectedRect = XiaoYApplication.get().getViewProjectionUnselectedRect();
        selectedRect = XiaoYApplication.get().getViewProjectionSelectedRect();

        RelativeLayout.LayoutParams layoutParams = (LayoutParams) selectedBorderView.getLayoutParams();
        // For example, with itemWidth 395, selectedRect left and right of 20 and borderWidth 4,
        // the selected shadow is 395 + 20 + 20 + 4 + 4 = 443 wide.
        layoutParams.width = itemWidth + selectedRect.left + selectedRect.right + borderWidth + borderWidth;
        layoutParams.height = itemHeight + selectedRect.top + selectedRect.bottom + borderWidth + borderWidth;

        layoutParams = (LayoutParams) unselectedBorderView.getLayoutParams();
        layoutParams.width = itemWidth + unselectedRect.left + unselectedRect.right;
        layoutParams.height = itemHeight + unselectedRect.top + unselectedRect.bottom;
        // Shifted so its inset ends at the thumbnail edge. With selectedRect.left 20, borderWidth
        // 4 and unselectedRect.left 10, the margin is 14, and 14 + 10 = 24 matches the thumbnail's
        // margin.
        layoutParams.leftMargin = selectedRect.left + borderWidth - unselectedRect.left;
        layoutParams.topMargin = selectedRect.top + borderWidth - unselectedRect.top;

        layoutParams = (LayoutParams) simmerBorder.getLayoutParams();
        layoutParams.width = itemWidth + focusBorderRect.left + focusBorderRect.right;
        layoutParams.height = itemHeight + focusBorderRect.top + focusBorderRect.bottom;
        // Same alignment for the shimmer border, using the focus border insets.
        layoutParams.leftMargin = selectedRect.left + borderWidth - focusBorderRect.left;
        layoutParams.topMargin = selectedRect.top + borderWidth - focusBorderRect.top;

        layoutParams = (LayoutParams) thumbnail.getLayoutParams();
        layoutParams.width = itemWidth;
        layoutParams.height = itemHeight;
        layoutParams.leftMargin = selectedRect.left + borderWidth;
        layoutParams.topMargin = selectedRect.top + borderWidth;

        layoutParams = (LayoutParams) playButton.getLayoutParams();
        layoutParams.width = XiaoYApplication.int4scalX(84);
        layoutParams.height = XiaoYApplication.int4scalY(84);
        // Centers the button on the thumbnail: thumbnail origin plus half the item size, minus the
        // scaled half of the 84 button size.
        layoutParams.leftMargin = selectedRect.left + borderWidth + itemWidth / 2 - XiaoYApplication.int4scalX(42);
        layoutParams.topMargin = selectedRect.top + borderWidth + itemHeight / 2 - XiaoYApplication.int4scalY(42);

        // The title keeps the same horizontal offsets as the thumbnail and is limited to one line.
        layoutParams = (LayoutParams) titleText.getLayoutParams();
        layoutParams.height = XiaoYApplication.int4scalY(52);
        layoutParams.width = XiaoYApplication.int4scalX(395);
        layoutParams.leftMargin = selectedRect.left + borderWidth;
        layoutParams.rightMargin = selectedRect.right + borderWidth;
        // Text sizes are given as pixel amounts scaled by 0.75 and converted with px2sp; for
        // example, 40 * 0.75 = 30.
        titleText.setTextSize(XiaoYApplication.px2sp(40 * 0.75f));
        titleText.setPadding(XiaoYApplication.int4scalX(16), 0, XiaoYApplication.int4scalX(16), 0);
        titleText.setSingleLine(true);

        layoutParams = (LayoutParams) authorText.getLayoutParams();
        layoutParams.topMargin = XiaoYApplication.int4scalY(24);
        authorText.setTextSize(XiaoYApplication.px2sp(32 * 0.75f));
        authorText.setPadding(XiaoYApplication.int4scalX(16), 0, XiaoYApplication.int4scalX(16), 0);

        layoutParams = (LayoutParams) playCountText.getLayoutParams();
        layoutParams.topMargin = XiaoYApplication.int4scalY(16);
        playCountText.setTextSize(XiaoYApplication.px2sp(32 * 0.75f));
        playCountText.setPadding(XiaoYApplication.int4scalX(16), 0, XiaoYApplication.int4scalX(16), 0);

    }

    @Override
    protected void onFocusChanged(boolean gainFocus, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(gainFocus, direction, previouslyFocusedRect);

        if (gainFocus) {
            titleText.startMarquee();
            showSelectedState();
            Analytics.onEvent(getContext(),"cinemas_info_vedio_select");
        } else {
            titleText.stopMarquee();
            showUnselectedState();
        }
    }

    /**
     * INVISIBLE rather than GONE keeps both shadow views in the layout, so the card's size does
     * not change between states.
     */
    private void showSelectedState() {
        simmerBorder.showBorder();
        selectedBorderView.setVisibility(VISIBLE);
        unselectedBorderView.setVisibility(INVISIBLE);
    }

    private void showUnselectedState() {
        simmerBorder.hideBorder();
        selectedBorderView.setVisibility(INVISIBLE);
        unselectedBorderView.setVisibility(VISIBLE);
    }
}
