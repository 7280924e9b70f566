/*
 * Inflates item_mine_info into a focusable, full-width LinearLayout, shows a PersonalInfo's title
 * and content, and reports clicks with the stored position and info.
 */
package com.lordalia.xiaoy.moduler.ui.customwidget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.kt720.edu.R;
import com.lordalia.xiaoy.ui.viewbean.PersonalInfo;

/**
 * A focusable row of 个人信息: label on the left, value on the right.
 */
public class MineInfoView extends LinearLayout {

    public interface MineInfoClickListener {
        void onItemClick(int position, PersonalInfo info);
    }

    private TextView titleView;
    private TextView contentView;
    private int position;
    private PersonalInfo info;
    private MineInfoClickListener itemClickListener;

    public MineInfoView(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.item_mine_info, this, true);
        titleView = findViewById(R.id.info_title);
        contentView = findViewById(R.id.info_content);
        // These params match the parent's width and wrap the height. A parent that adds the view
        // with its own params replaces them.
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setFocusable(true);
        setBackgroundResource(R.drawable.personal_btn_bg);
        // The fields are read at click time, so setPersonalInfo must run first. Otherwise the
        // listener gets position 0 and a null info.
        setOnClickListener(v -> {
            if (itemClickListener != null) {
                itemClickListener.onItemClick(position, info);
            }
        });
    }

    /**
     * A null info throws when its title is read, after position and info have already been stored.
     */
    public void setPersonalInfo(int position, PersonalInfo info) {
        this.position = position;
        this.info = info;
        titleView.setText(info.getTitle());
        contentView.setText(info.getContent());
    }

    public void setOnItemClickListener(MineInfoClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }
}
