/*
 * A focusable title row whose colours follow two states: focus from the framework and the selected
 * flag set by the list. Every change to either state goes through updateLook, and clicks and focus
 * changes are passed out with the current video.
 */
package com.lordalia.xiaoy.moduler.ui.customwidget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.kt720.edu.R;
import com.xy51.libcommon.entity.video.SmallVideoBean;

/**
 * One title in the header's recommendation list. It reports clicks and focus changes with its
 * video; the item whose video is playing is marked selected.
 */
public class TitleItemView extends LinearLayout {

    private final TextView titleView;
    private SmallVideoBean video;
    /**
     * Separate from View's selected state; only markSelected and clearSelected change it.
     */
    private boolean selected;
    private TitleItemClickListener clickListener;
    private TitleItemFocusedListener focusedListener;

    public TitleItemView(Context context) {
        super(context);
        setFocusable(true);
        setFocusableInTouchMode(true);
        LayoutInflater.from(context).inflate(R.layout.title_item_view, this, true);
        titleView = findViewById(R.id.tv_title);
        // Before setVideo, the listener receives null.
        setOnClickListener(v -> {
            if (clickListener != null) {
                clickListener.onItemClick(video);
            }
        });
        // Sets the unfocused, unselected colours before any focus event arrives.
        updateLook();
    }

    /** position 0 reads "1. title". */
    public void setVideo(SmallVideoBean video, int position) {
        this.video = video;
        // E.g. position 2 reads "3. title".
        titleView.setText((position + 1) + ". " + video.getTitle());
    }

    public void setOnItemClickListener(TitleItemClickListener listener) {
        this.clickListener = listener;
    }

    public void setOnItemFocusedListener(TitleItemFocusedListener listener) {
        this.focusedListener = listener;
    }

    public void markSelected() {
        selected = true;
        updateLook();
    }

    public void clearSelected() {
        selected = false;
        updateLook();
    }

    @Override
    protected void onFocusChanged(boolean gainFocus, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(gainFocus, direction, previouslyFocusedRect);
        // Runs after super, so isFocused already gives the new state.
        updateLook();
        if (focusedListener != null) {
            focusedListener.onItemFocused(gainFocus, video);
        }
    }

    /** Focus: yellow background, dark text. Selected: orange text. Otherwise white text. */
    private void updateLook() {
        // Focus wins over the selected flag, so a selected item shows orange only once it loses
        // focus.
        if (isFocused()) {
            setBackgroundColor(getResources().getColor(R.color.text_yellow));
            titleView.setTextColor(Color.BLACK);
        } else {
            setBackgroundColor(Color.TRANSPARENT);
            titleView.setTextColor(selected ? Color.parseColor("#EB6101") : Color.WHITE);
        }
    }

    public interface TitleItemClickListener {
        void onItemClick(SmallVideoBean video);
    }

    public interface TitleItemFocusedListener {
        void onItemFocused(boolean hasFocus, SmallVideoBean video);
    }
}
