/*
 * Shows one episode number in a focusable grid cell, with an icon for its charge type. Clicks and
 * focus changes are passed, together with the bound VideoEpisodes, to optional listeners. The
 * displayed number is derived from the tab's start offset and the cell's position, assuming pages
 * of ten episodes. Focus also toggles the border and the selected state of the number text.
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

import com.kt720.edu.R;
import com.xy51.libcommon.entity.video.VideoEpisodes;
import com.xy51.libcommon.entity.video.VideoTab;

public class VideoEpisodesWidget extends RelativeLayout {

    @BindView(R.id.simmerBorder)
    BorderFrameLayout simmerBorder;
    @BindView(R.id.tv_episodes)
    TextView tvEpisodes;
    @BindView(R.id.vip_icon)
    ImageView vipIcon;

    private VideoEpisodes episodes;
    private FocusChangeListener focusChangeListener;
    /**
     * Set in bind from the tab start, assuming ten episodes per page.
     */
    int pageIndex = 0;
    private ItemClickListener itemClickListener;

    public VideoEpisodesWidget(Context context) {
        super(context);
        View itemView = LayoutInflater.from(context).inflate(R.layout.layout_video_episodes, this);
        // Binding with this as the target fills the three @BindView fields from the layout just
        // inflated into this view.
        ButterKnife.bind(this, itemView);
        setFocusable(true);
        setFocusableInTouchMode(true);
        setClickable(true);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicks are dropped while no listener is set. The listener receives the last
                // bound episodes, which is still null if bind has not run.
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(episodes);
                }
            }
        });
    }

    public void bind(VideoEpisodes episodes, int position, VideoTab videoTab) {
        this.episodes = episodes;
        // Integer division drops the remainder: a start of 25 gives page 2, so position 3 shows
        // 2*10+3+1 = 24, the same as with a start of 20.
        pageIndex = videoTab.getStart() / 10;
        tvEpisodes.setText((pageIndex * 10 + position + 1) + "");
        // The icon is made visible again on each bind, so a cell hidden for an unknown charge
        // shows its icon when rebound to a known one.
        vipIcon.setVisibility(VISIBLE);
        // Charges 0, 1 and 2 select the free, VIP and buy icons; any other value hides the icon.
        if (episodes.getCharge() == 0) {
            vipIcon.setImageResource(R.drawable.video_episodes_free);
        } else if (episodes.getCharge() == 1) {
            vipIcon.setImageResource(R.drawable.video_episodes_vip);
        } else if (episodes.getCharge() == 2) {
            vipIcon.setImageResource(R.drawable.video_episodes_buy);
        } else {
            vipIcon.setVisibility(GONE);
        }
    }


    @Override
    protected void onFocusChanged(boolean gainFocus, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(gainFocus, direction, previouslyFocusedRect);
        if (focusChangeListener != null) {
            // The listener gets the focus flag, the direction and the bound episodes before the
            // border changes.
            focusChangeListener.onFocusChange(gainFocus, direction, episodes);
        }
        if (gainFocus) {
            simmerBorder.showBorder();
        } else {
            simmerBorder.hideBorder();
        }
        // The number's selected state follows focus, so any selected-state styling of the text
        // tracks the cell.
        tvEpisodes.setSelected(gainFocus);
    }

    public interface FocusChangeListener {
        void onFocusChange(boolean hasFocus, int direction, VideoEpisodes episodes);
    }

    public interface ItemClickListener {
        void onItemClick(VideoEpisodes episodes);
    }

    public void setOnFocusChangeListener(FocusChangeListener focusChangeListener) {
        this.focusChangeListener = focusChangeListener;
    }

    public void setOnItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    protected void dispatchSetPressed(boolean pressed) {
        super.dispatchSetPressed(pressed);
    }
}
