/*
 * Builds a focusable, clickable RelativeLayout tile for one recommended video; bind fills it with
 * a title, an episode count and a Fresco cover image. A focus change is first passed, with the
 * bound VideoBean, to an optional FocusChangeListener, and then shows or hides the border. A click
 * goes to an optional ItemClickListener and always logs an analytics event that has no label.
 */
package com.lordalia.xiaoy.moduler.ui.customwidget;

import android.content.Context;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.kt720.edu.R;
import com.lordalia.xiaoy.moduler.Utils.FrescoUtils;
import com.xy51.libcommon.Analytics;
import com.xy51.libcommon.entity.video.VideoBean;

public class VideoItemWidget extends RelativeLayout {

    @BindView(R.id.simmerBorder)
    BorderFrameLayout simmerBorder;//边框

    @BindView(R.id.iv_pic)
    SimpleDraweeView ivPic;//封面图

    @BindView(R.id.iv_status)
    ImageView ivStatus;

    @BindView(R.id.tv_title)
    TextView tvTitle;//名称

    @BindView(R.id.tv_count)
    TextView tvCount;//集数

    private FocusChangeListener focusListener;

    private ItemClickListener itemClickListener;

    private VideoBean video;

    public VideoItemWidget(Context context) {
        super(context);
        // With this as the root and attach on, inflate returns this itself, so ButterKnife
        // searches the widget's own tree.
        View rootView = LayoutInflater.from(context).inflate(R.layout.layout_video_item, this);
        ButterKnife.bind(this, rootView);
        setFocusable(true);
        setClickable(true);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(video);
                }
                Analytics.onEvent(getContext(), "video_info_recommend_click");
            }
        });
    }

    public void bind(VideoBean item, int position) {
        // The item is kept in video so that later click and focus callbacks can hand it back.
        this.video = item;
        tvTitle.setText(item.getTitle());
        // A count of 8, for example, gives "全集8集".
        tvCount.setText("全集" + item.getCount() + "集");
        FrescoUtils.loadImage(item.getHorizontalSmallPic(), ivPic);
    }

    @Override
    protected void onFocusChanged(boolean gainFocus, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(gainFocus, direction, previouslyFocusedRect);
        if (focusListener != null) {
            // video is still null here if focus arrives before the first bind.
            focusListener.onFocusChange(gainFocus, direction, video);
        }
        if (gainFocus) {
            simmerBorder.showBorder();
        } else {
            simmerBorder.hideBorder();
        }

    }

    @Override
    protected void dispatchSetPressed(boolean pressed) {
        super.dispatchSetPressed(pressed);
    }

    /**
     * This takes the widget's own FocusChangeListener type, so it overloads
     * View.setOnFocusChangeListener rather than replacing it, and the two listeners work
     * independently.
     */
    public void setOnFocusChangeListener(FocusChangeListener focusChangeListener) {
        this.focusListener = focusChangeListener;
    }

    public void setOnItemClickListener(ItemClickListener listener) {
        this.itemClickListener = listener;
    }

    public interface FocusChangeListener {
        void onFocusChange(boolean hasfocus, int direction, VideoBean item);
    }

    public interface ItemClickListener {
        void onItemClick(VideoBean item);
    }
}
