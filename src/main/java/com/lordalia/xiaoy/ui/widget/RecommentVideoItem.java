/*
 * The base tile inflates recomment_video_item, sizes the cover in dp converted to pixels and gives
 * the title the same width. bindVideo then fills the cover, title and badge, and remembers the
 * video for the click handler.
 */
package com.lordalia.xiaoy.ui.widget;

import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.kt720.edu.R;
import com.lordalia.xiaoy.moduler.ui.customwidget.BorderFrameLayout;
import com.lordalia.xiaoy.ui.activity.VideoDetailsActivity;
import com.xy51.libcommon.entity.video.VideoBean;

import me.jessyan.autosize.utils.AutoSizeUtils;

/**
 * Video tile of the recommendation rows: cover, label badge and title; a click on the bordered
 * cover opens the video's details. The subclasses differ only in the cover size.
 */
abstract class RecommentVideoItem extends ConstraintLayout implements VideoBindable {
    private final ImageView image;
    private final ImageView vipTag;
    private final TextView title;
    private VideoBean video;

    /**
     * The constructor is package-private and the class abstract, so tiles come only from
     * subclasses in this package, each fixing widthDp and heightDp.
     */
    RecommentVideoItem(Context context, int widthDp, int heightDp) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.recomment_video_item, this, true);
        image = findViewById(R.id.image);
        vipTag = findViewById(R.id.vipTag);
        title = findViewById(R.id.title);
        ViewGroup.LayoutParams params = image.getLayoutParams();
        params.width = AutoSizeUtils.dp2px(context, widthDp);
        params.height = AutoSizeUtils.dp2px(context, heightDp);
        // The title takes exactly the cover's pixel width.
        title.getLayoutParams().width = params.width;
        BorderFrameLayout border = findViewById(R.id.border);
        // video is read at click time, so bindVideo must run before the tile is clicked; a rebound
        // tile opens its newest video.
        border.setOnClickListener(v -> VideoDetailsActivity.go(context, video.getId()));
    }

    @Override
    public void bindVideo(VideoBean video) {
        this.video = video;
        // Glide.with(this) ties the load to this view, and a new load into image replaces one
        // still pending from an earlier bind.
        Glide.with(this).load(video.getHorizontalPic()).apply(new RequestOptions().placeholder(R.mipmap.ic_detail_pc)).into(image);
        title.setText(video.getTitle());
        // Codes 1, 2 and 3 show the VIP, free and buy badges; any other code hides it.
        int code = video.getVideo_label_code();
        // For any other code the badge is hidden and no load starts, so it keeps its last image
        // until a later code from 1 to 3 replaces it.
        vipTag.setVisibility(code >= 1 && code <= 3 ? VISIBLE : GONE);
        if (code == 1) {
            Glide.with(this).load(R.drawable.vip_tip_icon).into(vipTag);
        } else if (code == 2) {
            Glide.with(this).load(R.drawable.vip_free_icon).into(vipTag);
        } else if (code == 3) {
            Glide.with(this).load(R.drawable.vip_buy_icon_big).into(vipTag);
        }
    }
}
