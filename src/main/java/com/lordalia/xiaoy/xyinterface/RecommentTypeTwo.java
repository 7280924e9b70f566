/*
 * Card view that shows one video's picture, title, description and tag icon, and opens that
 * video's detail screen when its border is clicked. Each constructor inflates the layout into this
 * view and binds the child fields. bindVideo then stores the video and fills the children. The
 * click handler reads the stored video, so bindVideo must run before a click arrives.
 */
package com.lordalia.xiaoy.xyinterface;

import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.kt720.edu.R;
import com.lordalia.xiaoy.moduler.ui.customwidget.BorderFrameLayout;
import com.lordalia.xiaoy.ui.activity.VideoDetailsActivity;
import com.lordalia.xiaoy.ui.widget.VideoBindable;
import com.xy51.libcommon.entity.video.VideoBean;

public class RecommentTypeTwo extends ConstraintLayout implements VideoBindable {
    @BindView(R.id.border)
    BorderFrameLayout border;
    @BindView(R.id.image)
    ImageView image;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.title_detail)
    TextView titleDetail;
    @BindView(R.id.vipTag)
    ImageView vipTag;

    public RecommentTypeTwo(Context context) {
        super(context);
        init(context);
    }

    public RecommentTypeTwo(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public RecommentTypeTwo(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        // With this as root and attach set to true, the inflated children become children of this
        // view, and the returned view is this view.
        View view = LayoutInflater.from(context).inflate(R.layout.item_type_two_item, this,true);
        ButterKnife.bind(this, view);
        // Only the border is clickable; the lambda keeps the constructor's context for launching
        // the screen.
        border.setOnClickListener((layout)->{
            openDetails(context, layout);
        });
    }

    private void openDetails(Context context, View view) {
        VideoDetailsActivity.go(context, video.getId());
    }


    private VideoBean video;

    @Override
    public void bindVideo(VideoBean video) {
        // Any exception, a null video included, is printed and swallowed, and fields set before
        // the failure keep their new values.
        try {
            this.video = video;
            com.bumptech.glide.Glide.with(this).load(video.getHorizontalPic()).apply(new com.bumptech.glide.request.RequestOptions().placeholder(R.mipmap.ic_detail_pc)).into(image);
            title.setText(video.getTitle());
            titleDetail.setText(video.getDescription());
            // Reset to visible first, so a tag hidden for an earlier video shows again when the
            // new video has one.
            vipTag.setVisibility(VISIBLE);
            // Label codes 1, 2 and 3 each pick a different tag drawable; any other code hides the
            // tag.
            if(video.getVideo_label_code() == 1){
                com.bumptech.glide.Glide.with(getContext()).load(R.drawable.vip_tip_icon).into(vipTag);
            }else if(video.getVideo_label_code() == 2){
                com.bumptech.glide.Glide.with(getContext()).load(R.drawable.vip_free_icon).into(vipTag);
            } else if(video.getVideo_label_code() == 3){
                com.bumptech.glide.Glide.with(getContext()).load(R.drawable.vip_buy_icon_big).into(vipTag);
            }else{
                vipTag.setVisibility(GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
