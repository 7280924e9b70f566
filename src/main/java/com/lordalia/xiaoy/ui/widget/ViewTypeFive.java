/*
 * Shows one row group as a large featured video beside a two-row grid of the group's other videos,
 * and opens the details screen when the featured tile is clicked. Construction inflates and binds
 * the views and sets the click listener. bind(RowGroup) then fills the views and stores the first
 * video in the field the listener reads, so bind must run before a click. clear() drops the grid's
 * adapter, and the next bind attaches a new one.
 */
package com.lordalia.xiaoy.ui.widget;

import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.kt720.edu.R;
import com.lordalia.xiaoy.adapter.RecommendVideoAdapter;
import com.lordalia.xiaoy.moduler.ui.customwidget.BorderFrameLayout;
import com.lordalia.xiaoy.moduler.ui.customwidget.v17.HorizontalGridView;
import com.lordalia.xiaoy.ui.activity.VideoDetailsActivity;
import com.lordalia.xiaoy.xyinterface.GroupView;
import com.lordalia.xiaoy.xyinterface.RowGroup;
import com.xy51.libcommon.entity.video.VideoBean;

public class ViewTypeFive extends ConstraintLayout implements GroupView {

    @BindView(R.id.image)
    ImageView image;
    @BindView(R.id.big_item_title)
    TextView bigItemTitle;
    @BindView(R.id.big_item_detail)
    TextView bigItemDetail;
    @BindView(R.id.border)
    BorderFrameLayout border;
    @BindView(R.id.horizontal_grid_view)
    HorizontalGridView horizontalGridView;
    @BindView(R.id.vipTag)
    ImageView vipTag;
    @BindView(R.id.title)
    TextView title;

    /**
     * First video of the last group passed to bind. It is null before any bind and keeps its old
     * value when a bind fails on an empty list.
     */
    private VideoBean video;

    public ViewTypeFive(Context context) {
        super(context);
        initView(context);
    }

    public ViewTypeFive(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public ViewTypeFive(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.item_type_five, this, true);
        ButterKnife.bind(this, inflate);
        horizontalGridView.setNumRows(2);
        border.setOnClickListener(v -> {
           onBorderClick(context,v);
        });
    }

    private void onBorderClick(Context context,View view){
        VideoDetailsActivity.go(context, video.getId());
    }

    @Override
    public void bind(RowGroup group) {
        try {
            // An empty video list makes get(0) throw IndexOutOfBoundsException before video is
            // reassigned; the catch below prints it, and the views keep what they showed before.
            video = group.getVideos().get(0);
            Glide.with(this)
                    .load(video.getHorizontalPic())
                    .apply(new RequestOptions().placeholder(R.mipmap.ic_detail_pc))
                    .into(image);
            bigItemTitle.setText(group.getVideos().get(0).getTitle());
            bigItemDetail.setText(group.getVideos().get(0).getDescription());
            title.setText(group.getTitle());

            // Visibility is reset first so that a GONE left by an earlier bind of this same view
            // does not hide the tag for codes 1 to 3.
            vipTag.setVisibility(VISIBLE);
            if (video.getVideo_label_code() == 1){
                Glide.with(getContext()).load(R.drawable.vip_tip_icon).into(vipTag);
            }else if (video.getVideo_label_code() == 2){
                Glide.with(getContext()).load(R.drawable.vip_free_icon).into(vipTag);
            }else if (video.getVideo_label_code() == 3){
                Glide.with(getContext()).load(R.drawable.vip_buy_icon_big).into(vipTag);
            }else {
                vipTag.setVisibility(GONE);
            }

            // the first video is shown large; the rest fill the grid
            RecommendVideoAdapter adapter = new RecommendVideoAdapter(group.getVideos().subList(1, group.getVideos().size()), getContext(), 5);
            // Example: a group of 5 videos puts index 0 in the large tile and indices 1 to 4, four
            // videos, in the grid. A group of exactly 1 gives subList(1, 1), an empty grid.
            // subList is a view over the group's list, not a copy.
            horizontalGridView.setAdapter(adapter);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void clear() {
        horizontalGridView.setAdapter(null);
    }

}
