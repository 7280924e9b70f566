/*
 * A focusable list card that shows one VideoBean as a picture, title, description and a badge
 * chosen by the video's label code. The constructor inflates the item layout, binds its child
 * views through ButterKnife and sends clicks to the listener given by setOnItemClickListener.
 * bindVideo fills the views and keeps the bean. The click handler later reads that bean to pass it
 * to the listener, and both the click and focus handlers read its title for analytics events.
 * Focus changes show or hide the border and switch the description's selected state.
 */
package com.lordalia.xiaoy.moduler.ui.customwidget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.kt720.edu.R;
import com.xy51.libcommon.Analytics;
import com.xy51.libcommon.entity.video.VideoBean;

public class BigVideoItemView extends LinearLayout {
    @BindView(R.id.item_img)
    ImageView itemImg;
    @BindView(R.id.video_item_title)
    TextView videoItemTitle;
    @BindView(R.id.video_item_detail)
    TextView videoItemDetail;
    @BindView(R.id.item_lin)
    RelativeLayout itemLin;
    @BindView(R.id.border)
    BorderFrameLayout border;
    @BindView(R.id.big_item_vip)
    ImageView bigItemVip;
    /**
     * Set by bindVideo; the click and focus handlers read its title.
     */
    private VideoBean videoBean;

    public BigVideoItemView(Context context) {
        this(context, null);
    }

    public BigVideoItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFocusable(true);
        setFocusableInTouchMode(true);
        // Inflated with attachToRoot false and then added, so the root's layout attributes become
        // params for this LinearLayout. ButterKnife then looks the children up inside the inflated
        // view.
        View view = LayoutInflater.from(context).inflate(R.layout.big_video_item, this, false);
        addView(view);
        ButterKnife.bind(this, view);
        initClickListener();
    }

    private void initClickListener() {
        setOnClickListener(v -> handleItemClick(v));
    }

    /**
     * Notifies the listener, if one is set, with the bound bean, then logs a click event carrying
     * the bean's title.
     */
    private void handleItemClick(View v) {
        if (onItemClickListener != null) {
            onItemClickListener.onItemClick(videoBean);
        }
        Analytics.onEventWithValue(getContext(),"video_kind_click",videoBean.getTitle());
    }

    public void bindVideo(final VideoBean videoBean) {
        // Any exception in these steps is printed and swallowed, so the steps after the failing
        // one are skipped and the earlier ones stay applied.
        try {
            this.videoBean = videoBean;
            com.bumptech.glide.Glide.with(this.getContext())
                    .load(videoBean.getHorizontalPic())
                    .apply(new RequestOptions().placeholder(R.mipmap.ic_detail_pc))
            .transition(DrawableTransitionOptions.withCrossFade())
            .into(itemImg);
            videoItemTitle.setText(videoBean.getTitle());
            videoItemDetail.setText(videoBean.getDescription());
            // Made visible first so a view that an unknown code hid earlier shows the badge again.
            // Codes 1, 2 and 3 each pick an icon, and any other code hides the badge.
            bigItemVip.setVisibility(VISIBLE);
            if (videoBean.getVideo_label_code() == 1) {
                com.bumptech.glide.Glide.with(this.getContext()).load(R.drawable.vip_tip_icon).into(bigItemVip);
            } else if (videoBean.getVideo_label_code() == 2) {
                com.bumptech.glide.Glide.with(this.getContext()).load(R.drawable.vip_free_icon).into(bigItemVip);
            }else if (videoBean.getVideo_label_code() == 3) {
                com.bumptech.glide.Glide.with(this.getContext()).load(R.drawable.vip_buy_icon_big).into(bigItemVip);
            }else {
                bigItemVip.setVisibility(GONE);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    protected void onFocusChanged(boolean gainFocus, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(gainFocus, direction, previouslyFocusedRect);
        updateFocusState(gainFocus);
    }



    private void updateFocusState(boolean gainFocus) {


        if (gainFocus) {
            border.showBorder();
            videoItemDetail.setSelected(true);
            Analytics.onEventWithValue(getContext(), "video_kind_choice", videoBean.getTitle());
        } else {
            videoItemDetail.setSelected(false);
            border.hideBorder();
        }
    }

    private VideoItemView.ItemClickListener onItemClickListener;

    public void setOnItemClickListener(VideoItemView.ItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
