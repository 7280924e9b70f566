/*
 * Shows one video as a list tile in the same way as the single video tile, but it also remembers
 * the adapter position passed to bind. A click reports that position together with the VideoBean,
 * and every focus change updates the border and then notifies an optional ItemFocusListener. The
 * view sends no analytics events itself, and Glide is told to skip its memory cache for the cover.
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
import com.xy51.libcommon.entity.video.VideoBean;

public class VideoListItemView extends LinearLayout {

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

    private VideoBean video;
    private int position;

    private ItemClickListener itemClickListener;


    private ItemFocusListener itemFocusListener;


    public VideoListItemView(Context context) {
        super(context);
        setFocusable(true);
        setFocusableInTouchMode(true);
        // Inflating with attach on makes the layout's views children of this view directly, so no
        // addView is needed.
        View rootView = LayoutInflater.from(context).inflate(R.layout.video_list_item_view, this, true);
        ButterKnife.bind(this, rootView);
        initClickListener();
    }

    private void initClickListener() {
        setOnClickListener(view -> onViewClick(view));
    }

    private void onViewClick(View view) {

        if (itemClickListener != null) {
            // The position reported is the one stored by the most recent bind.
            itemClickListener.onItemClick(position, video);
        }
    }


    public void setOnItemClickListener(ItemClickListener listener) {
        this.itemClickListener = listener;
    }


    public void setOnItemFocusListener(ItemFocusListener listener) {
        this.itemFocusListener = listener;
    }


    public void bind(int position, VideoBean item) {
        try {
            // position and video are stored before any loading, so if a later step throws, the
            // callbacks still report the new pair.
            this.position = position;
            this.video = item;
            Glide.with(getContext())
                    .load(item.getHorizontalSmallPic())
                    .apply(new RequestOptions().skipMemoryCache(true).placeholder(R.mipmap.ic_detail_pc))
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .into(videoItemImg);
            itemTitleTv.setText(item.getTitle());
            itemCountTv.setText("全集" + item.getCount() + "集");

            // The icon is made visible again on every bind because a recycled view may carry GONE
            // from an earlier item. Codes 1 to 3 choose the icon; any other code hides it.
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
        // The border changes before the listener runs, so a listener already sees the tile
        // highlighted or cleared; video is null if the view has never been bound.
        updateBorder(gainFocus);

        if (itemFocusListener != null) {
            itemFocusListener.onItemFocus(gainFocus, video);
        }

    }


    private void updateBorder(boolean gainFocus) {
        if (gainFocus) {
            videoItemBorder.showBorder();
        } else {
            videoItemBorder.hideBorder();
        }

    }

    public interface ItemClickListener {
        void onItemClick(int position, VideoBean item);
    }

    public interface ItemFocusListener {
        void onItemFocus(boolean gainFocus, VideoBean item);
    }
}
