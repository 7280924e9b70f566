/*
 * Shows one video as a focusable tile: a Glide-loaded cover image, a title, an episode count, a
 * label icon, and a border that appears while the tile has focus. A caller creates the view,
 * passes a VideoBean to bindData and may register an ItemClickListener. The bound VideoBean is
 * kept in video and handed back on click. Both a click and a focus gain log an analytics event
 * labelled with that video's title.
 */
package com.lordalia.xiaoy.moduler.ui.customwidget;

import android.content.Context;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.kt720.edu.R;
import com.xy51.libcommon.Analytics;
import com.xy51.libcommon.entity.video.VideoBean;

public class VideoItemView extends LinearLayout {

    @BindView(R.id.video_item_img)
    ImageView videoItemImg;

    @BindView(R.id.vip_item_icon)
    ImageView vipItemIcon;

    @BindView(R.id.video_item_border)
    BorderFrameLayout videoItemBorder;

    @BindView(R.id.item_title_tv)
    TextView itemTitleTv;

    @BindView(R.id.item_count_tv)
    TextView itemCountTv;

    private ItemClickListener itemClickListener;

    private VideoBean video;

    public VideoItemView(Context context) {
        super(context);
        setFocusable(true);
        setFocusableInTouchMode(true);
        // The layout is inflated detached and then added with addView, so its root becomes the
        // only child of this LinearLayout; binding must search rootView, where the five bound ids
        // live.
        View rootView = LayoutInflater.from(context).inflate(R.layout.video_item_view_layout, this, false);
        addView(rootView);
        // ButterKnife finds VideoItemView_ViewBinding for this class, and that binding throws if
        // any of the five ids is missing from the layout.
        ButterKnife.bind(this, rootView);
        initClickListener();
    }

    private void initClickListener() {
        setOnClickListener(view -> onViewClick(view));
    }

    private void onViewClick(View view) {

        if (itemClickListener != null) {
            itemClickListener.onItemClick(video);
        }

        // This runs even when no listener is set, and it dereferences video, so bindData must have
        // run before the first click.
        Analytics.onEventWithLabel(getContext(), "video_kind_click", video.getTitle());
    }


    public void bindData(VideoBean item) {
        try {
            this.video = item;
            Glide.with(getContext())
                    .load(item.getHorizontalSmallPic())
                    .apply(new RequestOptions().placeholder(R.mipmap.ic_detail_pc))
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .into(videoItemImg);
            // A count of 12, for example, gives "全集12集".
            itemCountTv.setText("全集" + item.getCount() + "集");
            itemTitleTv.setText(item.getTitle());

            // The icon is reset to VISIBLE on every bind because an earlier bind of this same view
            // may have hidden it. Codes 1, 2 and 3 each load their own icon; any other code hides
            // it.
            vipItemIcon.setVisibility(VISIBLE);
            if (item.getVideo_label_code() == 1) {
                Glide.with(getContext()).load(R.drawable.vip_tip_icon).into(vipItemIcon);
            } else if (item.getVideo_label_code() == 2) {
                Glide.with(getContext()).load(R.mipmap.icon_free).into(vipItemIcon);
            } else if (item.getVideo_label_code() == 3) {
                Glide.with(getContext()).load(R.drawable.vip_buy_icon_big).into(vipItemIcon);
            } else {
                vipItemIcon.setVisibility(GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onFocusChanged(boolean gainFocus, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(gainFocus, direction, previouslyFocusedRect);
        updateBorder(gainFocus);
    }


    private void updateBorder(boolean gainFocus) {
        if (gainFocus) {
            videoItemBorder.showBorder();
            // This fires on every focus gain and, like the click event, needs video to be bound
            // already.
            Analytics.onEventWithLabel(getContext(), "video_kind_choice", video.getTitle());
        } else {
            videoItemBorder.hideBorder();
        }

    }

    public void setOnItemClickListener(ItemClickListener listener) {
        this.itemClickListener = listener;
    }

    public interface ItemClickListener {
        void onItemClick(VideoBean item);
    }
}
