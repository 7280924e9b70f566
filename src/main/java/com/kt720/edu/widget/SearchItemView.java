/*
 * A focusable search-result card that shows one video's picture, title and label icon. It draws a
 * border and selects the title while focused, and opens the video's detail screen when clicked.
 * bindVideo must run before any click, because the click reads the id of the stored video.
 */
package com.kt720.edu.widget;

import android.content.Context;
import android.graphics.Rect;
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
import com.lordalia.xiaoy.moduler.ui.customwidget.BorderFrameLayout;
import com.lordalia.xiaoy.ui.activity.VideoDetailsActivity;
import com.xy51.libcommon.entity.video.VideoBean;

public class SearchItemView extends ConstraintLayout {

    @BindView(R.id.image)
    ImageView image;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.vipTag)
    ImageView vipTag;
    @BindView(R.id.border)
    BorderFrameLayout border;
    private VideoBean video;

    public SearchItemView(Context context) {
        super(context);
        init(context);
    }

    public SearchItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public SearchItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        setFocusable(true);
        setClickable(true);
        setFocusableInTouchMode(true);
        // Children never take focus, so the whole card is one focus target and onFocusChanged
        // below drives the border.
        setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
        LayoutInflater inflater =  LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.search_item_view, this, true);

        // Fills the annotated fields through the generated binding; every later use of them
        // depends on this call.
        ButterKnife.bind(this, view);

        setOnClickListener(v -> {
            openDetails(context, v);
        });

    }

    private void openDetails(Context context, View view) {

        // Precondition: bindVideo has stored a non-null video, otherwise reading the id throws.
        VideoDetailsActivity.go(context, video.getId());

    }

    @Override
    protected void onFocusChanged(boolean gainFocus, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(gainFocus, direction, previouslyFocusedRect);
        if(gainFocus){
            border.showBorder();
        }else{
            border.hideBorder();
        }

        // The title's selected state follows focus in both directions.
        title.setSelected(gainFocus);

    }

    public void bindVideo(VideoBean video) {

        // Any exception, such as one from a null video, is printed and swallowed, which can leave
        // the card only partly filled.
        try {

            this.video = video;

            title.setText(video.getTitle());
            // The placeholder image shows while the picture loads.
            Glide.with(this)
                .load(video.getHorizontalSmallPic())
                .apply(new RequestOptions().placeholder(R.mipmap.ic_detail_pc))
                .into(image);
            // Label code 1, 2 and 3 each load their own tag icon; any other value hides the tag. A
            // reused card shows the tag again.
            vipTag.setVisibility(VISIBLE);
            if (video.getVideo_label_code() == 1) {
                Glide.with(getContext()).load(R.drawable.vip_tip_icon).into(vipTag);
            } else if (video.getVideo_label_code() == 2) {
                Glide.with(getContext()).load(R.drawable.vip_free_icon).into(vipTag);
            } else if (video.getVideo_label_code() == 3) {
                Glide.with(this).load(R.drawable.vip_buy_icon_big).into(vipTag);
            } else {
                vipTag.setVisibility(GONE);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

}
