/*
 * A focusable top-bar tab that shows a TopBarItemBean as a picture, switching between the item's
 * unfocused and focused images. Focus changes and setFocusBlocked decide which picture shows.
 * Gaining focus shows the unfocused picture on the focused background, and losing focus shows the
 * focused picture only while the tab is marked selected; every focus change is reported to the
 * TopBarItemListener. currentState remembers which picture was last requested, so repeated calls
 * do not reload it through Glide. setTopBarItem must be called before any focus or blocking call,
 * since both image helpers read topBarItem.
 */
package com.lordalia.xiaoy.ui.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.kt720.edu.R;
import com.lordalia.xiaoy.XiaoYApplication;
import com.lordalia.xiaoy.listener.TopBarItemListener;
import com.lordalia.xiaoy.xyinterface.FocusAware;
import com.xy51.libcommon.entity.video.TopBarItemBean;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class XYTopBarPic extends LinearLayout implements FocusAware {

    private boolean selected;
    private final int stateUnfocused = 0;
    private final int stateFocused = 1;
    /**
     * -1 means no picture has been requested yet, so the first show call of either kind always
     * loads.
     */
    private int currentState = -1;

    private TopBarItemListener focusListener;
    private View container;
    private ImageView image;
    TopBarItemBean topBarItem;
    /**
     * Field initialisers run after the LinearLayout constructor, so getContext() is already set,
     * and before initView reads them. At a density of 2 these come to 14px and 5px.
     */
    int paddingH = AutoSizeUtils.dp2px(getContext(), 7);
    int paddingV = AutoSizeUtils.dp2px(getContext(), 2.5F);

    public XYTopBarPic(Context context) {
        this(context, null);
    }

    public XYTopBarPic(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }


    private void initView(Context context) {
        setPadding(paddingH, paddingV, paddingH, paddingV);
        setFocusable(true);
        setClickable(true);
        setClipChildren(false);
        setFocusableInTouchMode(true);
        setGravity(Gravity.CENTER);
        // Inflating with attachToRoot true returns this layout itself, so container is this view
        // and the image lookup searches the children just inflated.
        container = LayoutInflater.from(context).inflate(R.layout.top_bar_pic, this, true);
        image = container.findViewById(R.id.image);
    }

    public void setTabFocusChangeListener(TopBarItemListener listener) {
        focusListener = listener;
    }


    public void setTopBarItem(TopBarItemBean topBarItem) {
        this.topBarItem = topBarItem;
        // A new item's picture is loaded even when the old item's unfocused image is showing.
        currentState = -1;
        showUnfocusedImage();
    }

    @Override
    public void setFocusBlocked(boolean blocked) {
        // selected records whether this tab is the chosen one. onFocusChanged reads it to decide
        // which picture to leave showing after focus moves away.
        selected = blocked;
        if (blocked) {
            showFocusedImage();
        } else {
            showUnfocusedImage();
            setBackgroundResource(0);

        }
    }

    @Override
    protected void onFocusChanged(boolean gainFocus, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(gainFocus, direction, previouslyFocusedRect);
        if (gainFocus) {
            setBackgroundResource(R.drawable.xy_topbar_item_focused);
            showUnfocusedImage();
        } else {
            // An unselected tab keeps the unfocused picture from the gain-focus step, so only the
            // background is cleared.
            if (selected) {
                showFocusedImage();
            }
            setBackgroundResource(0);

        }
        if (focusListener != null) {
            focusListener.onTopBarItemChanged(gainFocus, topBarItem);
        }
    }

    private void showFocusedImage() {

        // Repeated requests are skipped. For example, calling setFocusBlocked(true) twice in a row
        // loads the focused picture only once.
        if (currentState == stateFocused) {
            return;
        }
        // isLoacl picks the item's own focused source instead of the selected picture URL. Both
        // requests load at original size with no transformation.
        if (topBarItem.isLoacl()) {
            Glide.with(XiaoYApplication.get())
                    .load(topBarItem.getKt_focesed())
                    .dontTransform()
                    .apply(new RequestOptions()
                            .override(Target.SIZE_ORIGINAL,
                                    Target.SIZE_ORIGINAL))
                    .into(image);
        } else {
            Glide.with(XiaoYApplication.get())
                    .load(topBarItem.getPicUrlSelected())
                    .dontTransform()
                    .apply(new RequestOptions()
                            .override(Target.SIZE_ORIGINAL,
                                    Target.SIZE_ORIGINAL))
                    .into(image);
        }

        currentState = stateFocused;
    }

    private void showUnfocusedImage() {

        // Same guard as the focused path: state 0 means the unfocused picture was already
        // requested for the current item.
        if (currentState == stateUnfocused) {
            return;
        }


        if (topBarItem.isLoacl()) {
            Glide.with(XiaoYApplication.get())
                    .load(topBarItem.getKt_unFocesed())
                    .apply(new RequestOptions()
                            .override(Target.SIZE_ORIGINAL,
                                    Target.SIZE_ORIGINAL))
                    .dontTransform()
                    .into(image);
        } else {
            Glide.with(XiaoYApplication.get())
                    .load(topBarItem.getPicUrlUnSelected())
                    .apply(new RequestOptions()
                            .override(Target.SIZE_ORIGINAL,
                                    Target.SIZE_ORIGINAL))
                    .dontTransform()
                    .into(image);
        }

        currentState = stateUnfocused;
    }
}
