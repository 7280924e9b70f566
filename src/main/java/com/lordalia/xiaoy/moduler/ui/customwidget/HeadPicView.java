/*
 * A circular avatar that stays focusable and paints its 4px border yellow while focused and
 * transparent otherwise. It forwards clicks and focus changes with the index and icon given to
 * setIcon.
 */
package com.lordalia.xiaoy.moduler.ui.customwidget;

import android.content.Context;
import android.graphics.Rect;

import com.xy51.libcommon.entity.UCIcon;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * One avatar choice. Focus draws a yellow ring; clicks and focus changes go to the listeners with
 * the choice's index and icon.
 */
public class HeadPicView extends CircleImageView {

    private int position;
    private UCIcon icon;
    private HeadPicClickListener clickListener;
    private HeadPicFocusListener focusListener;

    public HeadPicView(Context context) {
        super(context);
        setFocusable(true);
        setFocusableInTouchMode(true);
        setBorderWidth(4);
        // Color 0 leaves the border width in place but draws nothing until the view gains focus.
        setBorderColor(0);
        setOnClickListener(v -> {
            if (clickListener != null) {
                clickListener.onItemClick(position, icon);
            }
        });
    }

    /**
     * Both callbacks read these fields, so setIcon must run first. Until it does, they report
     * position 0 and a null icon.
     */
    public void setIcon(int position, UCIcon icon) {
        this.position = position;
        this.icon = icon;
    }

    /**
     * The parameter type differs, so this overloads View.setOnFocusChangeListener rather than
     * overriding it. Focus is delivered from onFocusChanged, not through the framework's listener
     * slot.
     */
    public void setOnFocusChangeListener(HeadPicFocusListener listener) {
        this.focusListener = listener;
    }

    public void setOnItemClickListener(HeadPicClickListener listener) {
        this.clickListener = listener;
    }

    @Override
    protected void onFocusChanged(boolean gainFocus, int direction, Rect previouslyFocusedRect) {
        // super runs first, so the focused state is settled before the border and the listener
        // react.
        super.onFocusChanged(gainFocus, direction, previouslyFocusedRect);
        setBorderColor(gainFocus ? getResources().getColor(com.kt720.edu.R.color.text_yellow) : 0);
        if (focusListener != null) {
            focusListener.onFocusChange(position, gainFocus);
        }
    }

    public interface HeadPicClickListener {
        void onItemClick(int position, UCIcon icon);
    }

    public interface HeadPicFocusListener {
        void onFocusChange(int position, boolean hasFocus);
    }
}
