/*
 * Picture-only variant of the card: it shows a video's image and tag icon and opens that video's
 * detail screen when the border is clicked. The constructors inflate the layout into this view and
 * bind the three child fields. bindVideo stores the video that the click handler later reads, so
 * it must run before any click.
 */
package com.lordalia.xiaoy.xyinterface;

import android.content.Context;
import android.graphics.Rect;
import android.support.constraint.ConstraintLayout;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.kt720.edu.R;
import com.lordalia.xiaoy.moduler.ui.customwidget.BorderFrameLayout;
import com.lordalia.xiaoy.ui.activity.VideoDetailsActivity;
import com.lordalia.xiaoy.ui.widget.VideoBindable;
import com.xy51.libcommon.entity.video.VideoBean;

public class RecommentTypeTwoSecond extends ConstraintLayout implements VideoBindable {
    @BindView(R.id.border)
    BorderFrameLayout border;
    @BindView(R.id.image)
    ImageView image;
    @BindView(R.id.vipTag)
    ImageView vipTag;

    public RecommentTypeTwoSecond(Context context) {
        super(context);
        init(context);
    }

    public RecommentTypeTwoSecond(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public RecommentTypeTwoSecond(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    @Override
    protected void onFocusChanged(boolean gainFocus, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(gainFocus, direction, previouslyFocusedRect);
    }

    private void init(Context context) {
        // With attach set to true, the inflated children go under this view, and the bound fields
        // are looked up in it.
        View view = LayoutInflater.from(context).inflate(R.layout.recomment_type_two_item_seconed, this,true);
        ButterKnife.bind(this, view);
        border.setOnClickListener((layout)->{
            openDetails(context, layout);
        });
    }

    private void openDetails(Context context, View view) {
        // Uses the video last passed to bindVideo.
        VideoDetailsActivity.go(context, video.getId());
    }


    private VideoBean video;

    @Override
    public void bindVideo(VideoBean video) {
        // Unlike the titled card, nothing is caught here, so a null video or a failed call reaches
        // the caller.
        this.video = video;
        com.bumptech.glide.Glide.with(this).load(video.getHorizontalPic()).apply(new com.bumptech.glide.request.RequestOptions().placeholder(R.mipmap.ic_detail_pc)).into(image);
        // Reset first so a tag hidden for an earlier video can reappear. Codes 1, 2 and 3 each
        // select a drawable, and any other code hides the tag.
        vipTag.setVisibility(VISIBLE);
        if(video.getVideo_label_code() == 1){
            com.bumptech.glide.Glide.with(getContext()).load(R.drawable.vip_tip_icon).into(vipTag);
        }else if(video.getVideo_label_code() == 2){
            com.bumptech.glide.Glide.with(getContext()).load(R.drawable.vip_free_icon).into(vipTag);
        } else if(video.getVideo_label_code() == 3){
            com.bumptech.glide.Glide.with(getContext()).load(R.drawable.vip_buy_icon_big).into(vipTag);
        }else{
            vipTag.setVisibility(GONE);
        }

    }
}
