/*
 * Builds the header of a video page: a player view with a vertical grid of title items beside it.
 * setData fills the grid through a TitleItemAdapter that is created on the first call. Clicking an
 * item opens its drama's detail page, and a focus change posts a VideoUrlEvent on the default
 * EventBus, with a focus gain also setting the corner badge. The player view is handed out by
 * posting a VideoEvent while the constructor runs. Grid selection keeps at most one TitleItemView
 * marked, and focusSearch stops focus from leaving in certain directions.
 */
package com.lordalia.xiaoy.moduler.ui.customwidget;

import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.support.v17.leanback.widget.OnChildViewHolderSelectedListener;
import android.support.v17.leanback.widget.VerticalGridView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.kt720.edu.R;
import com.lordalia.xiaoy.adapter.TitleItemAdapter;
import com.lordalia.xiaoy.event.VideoEvent;
import com.lordalia.xiaoy.ui.activity.VideoDetailsActivity;
import com.lordalia.xiaoy.ui.widget.XyPlayerView;
import com.xy51.libcommon.entity.video.SmallVideoBean;
import com.xy51.libcommon.entity.video.VideoUrlEvent;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

public class VideoHeadView extends LinearLayout {

    @BindView(R.id.right_gridview)
    VerticalGridView rightGridview;
    @BindView(R.id.root_layout)
    ConstraintLayout rootLayout;
    @BindView(R.id.player_view)
    XyPlayerView playerView;
    @BindView(R.id.head_view_iv)
    ImageView headViewIv;
    private TitleItemAdapter adapter;
    private TitleItemView focusedItem;

    public VideoHeadView(Context context) {
        super(context);
        View view = LayoutInflater.from(context).inflate(R.layout.video_headview_layout, this, true);
        // ButterKnife fills the @BindView fields here, before setupListeners uses rightGridview
        // and playerView.
        ButterKnife.bind(this,view);

        // Lets children draw outside this view's bounds instead of being clipped.
        setClipChildren(false);
        // Descendants get the first chance at focus; this layout takes focus itself only when none
        // of them wants it.
        setDescendantFocusability(FOCUS_AFTER_DESCENDANTS);

        setupListeners();



    }

    /**
     * A click opens VideoDetailsActivity for the clicked bean's drama id.
     */
    TitleItemView.TitleItemClickListener itemClickListener = bean -> openDetail(bean);

    private void openDetail(SmallVideoBean videoBean) {

        VideoDetailsActivity.go(getContext(), videoBean.getVideo_drama_id());

    }

    int currentTime = 0;
    int previousTime = 0;

    /**
     * Runs on both focus gain and loss. Only a gain updates the badge, but the VideoUrlEvent is
     * posted in both cases, carrying the focus flag.
     */
    TitleItemView.TitleItemFocusedListener focusListener = (hasFocus, videoBean) -> {
        if (hasFocus) {
            currentTime = (int) System.currentTimeMillis();

            previousTime = currentTime;


            // Label code 1 shows vip_right, code 2 shows free_right, and any other code hides the
            // badge.
            if (videoBean.getVideo_label_code() == 1) {
                headViewIv.setVisibility(VISIBLE);
                Glide.with(getContext()).load(R.drawable.vip_right).into(headViewIv);
            } else if (videoBean.getVideo_label_code() == 2) {
                headViewIv.setVisibility(VISIBLE);
                Glide.with(getContext()).load(R.drawable.free_right).into(headViewIv);
            } else {
                headViewIv.setVisibility(GONE);
            }
        }
        EventBus.getDefault().post(new VideoUrlEvent(hasFocus, videoBean));
    };

    private void setupListeners() {
        rightGridview.setOnChildViewHolderSelectedListener(new OnChildViewHolderSelectedListener() {
            @Override
            public void onChildViewHolderSelected(RecyclerView parent, RecyclerView.ViewHolder child, int position, int subposition) {
                super.onChildViewHolderSelected(parent, child, position, subposition);
                // Clearing the old item first keeps at most one TitleItemView marked. No child (no
                // selection) or a non-TitleItemView child leaves focusedItem pointing at the
                // cleared item.
                if (focusedItem != null) focusedItem.clearSelected();
                if (child != null && child.itemView instanceof TitleItemView) {
                    ((TitleItemView) child.itemView).markSelected();
                    focusedItem = (TitleItemView) child.itemView;
                }
            }
        });
        // The event is posted during construction, so only subscribers already registered on the
        // default bus at that moment receive the player view.
        EventBus.getDefault().post(new VideoEvent(playerView));
    }

    private List<SmallVideoBean> beans = new ArrayList<>();

    /**
     * Entries are copied into beans, so later changes to the caller's list do not reach the grid
     * until setData runs again.
     */
    public void setData(List<SmallVideoBean> datas) {
        beans.clear();
        beans.addAll(datas);
        // The first call builds the adapter over beans and attaches both listeners. Later calls
        // refill beans and only notify, keeping the same adapter and listeners.
        if (adapter == null) {
            adapter = new TitleItemAdapter(getContext(), beans);
            adapter.setItemClickListener(itemClickListener);
            adapter.setItemFocusedListener(focusListener);
            rightGridview.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public View focusSearch(View focused, int direction) {
        // The default target is computed first and returned unchanged unless one of the blocked
        // cases below applies.
        View view = super.focusSearch(focused, direction);
        // Blocks moving left out of a VipItem and every move to the right.
        if (focused instanceof VipItem && direction == FOCUS_LEFT || direction == FOCUS_RIGHT) {
            // Returning null means no next view was found, so focus stays where it is.
            return null;
        }
        return view;

    }
}
