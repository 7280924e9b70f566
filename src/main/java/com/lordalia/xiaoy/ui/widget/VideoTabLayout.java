/*
 * A tab that shows a VideoTab's start-end range and an underline while focused. It reports each
 * focus change, with the tab's data, to a VideoTabFocusListener. Child views are bound with
 * ButterKnife right after inflating, so they exist before setVideoTab or any focus event uses
 * them.
 */
package com.lordalia.xiaoy.ui.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.kt720.edu.R;
import com.xy51.libcommon.entity.video.VideoTab;

public class VideoTabLayout extends LinearLayout {

    private VideoTab videoTab;

    @BindView(R.id.title_line)
    View titleLine;

    @BindView(R.id.tv_title)
    TextView tvTitle;
    private View rootView;

    public VideoTabLayout(Context context) {
        // Only this constructor makes the tab focusable and clickable. Views built through the
        // two-argument constructor keep whatever those flags the layout gives them.
        this(context, null);
        setFocusable(true);
        setClickable(true);
    }

    public VideoTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflated with attachToRoot true, so rootView is this layout itself and the inflated
        // views become its children.
        rootView = LayoutInflater.from(context).inflate(R.layout.layout_video_tab, this);
        ButterKnife.bind(this, rootView);
        initViews();
    }

    public void setVideoTab(VideoTab videoTab) {
        this.videoTab = videoTab;
        // Example: start 1 and end 20 give the title "1-20". A null videoTab throws here.
        tvTitle.setText(videoTab.getStart() + "-" + videoTab.getEnd());
    }

    @Override
    protected void onFocusChanged(boolean gainFocus, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(gainFocus, direction, previouslyFocusedRect);
        // The listener is told before the underline changes. Its second argument receives the
        // focus direction, and videoTab is null if setVideoTab was never called.
        if (focusChangeListener != null) focusChangeListener.onFocusChange(gainFocus, direction, videoTab);

        if (gainFocus) {
            titleLine.setVisibility(View.VISIBLE);
        } else {
            titleLine.setVisibility(View.INVISIBLE);
        }
    }


    private void initViews() {

    }

    public interface OnItemClickListener {
    }

    public interface VideoTabFocusListener {
        void onFocusChange(boolean gainFocus, int index, VideoTab videoTab);
    }

    private VideoTabFocusListener focusChangeListener;
    private OnItemClickListener itemClickListener;

    /**
     * This overloads View.setOnFocusChangeListener rather than replacing it, because the parameter
     * type differs.
     */
    public void setOnFocusChangeListener(VideoTabFocusListener focusChangeListener) {
        this.focusChangeListener = focusChangeListener;
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }
}
