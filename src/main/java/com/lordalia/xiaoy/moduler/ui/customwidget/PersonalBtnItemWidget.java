/*
 * Inflates item_personal_btn into a focusable LinearLayout and shows a PersonalBtn's icon, title
 * and optional subtitle. Focus and clicks go out through the widget's own listener types.
 */
package com.lordalia.xiaoy.moduler.ui.customwidget;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.kt720.edu.R;
import com.lordalia.xiaoy.ui.viewbean.PersonalBtn;

/**
 * One button of the personal centre: icon, title and subtitle. Reports focus with its position in
 * the grid and clicks with its PersonalBtn.
 */
public class PersonalBtnItemWidget extends LinearLayout {

    public interface FocusChangeListener {
        void onFocusChange(boolean selected, int position, PersonalBtn btn);
    }

    public interface OnItemClickListener {
        void onItemClick(PersonalBtn btn);
    }

    private ImageView iconView;
    private TextView titleView;
    private TextView subtitleView;
    private PersonalBtn btn;
    private FocusChangeListener focusListener;
    private OnItemClickListener clickListener;

    public PersonalBtnItemWidget(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.item_personal_btn, this, true);
        iconView = findViewById(R.id.btn_icon);
        titleView = findViewById(R.id.btn_title);
        subtitleView = findViewById(R.id.btn_subtitle);
        setFocusable(true);
        setBackgroundResource(R.drawable.personal_btn_bg);
        setOnFocusChangeListener((v, hasFocus) -> {
            if (focusListener != null) {
                // The position is looked up in the parent RecyclerView on every focus change, so
                // it follows items that have moved. Outside a RecyclerView it is -1, which is also
                // the value RecyclerView.NO_POSITION that getChildAdapterPosition returns while
                // the adapter is changing.
                int position = getParent() instanceof RecyclerView
                        ? ((RecyclerView) getParent()).getChildAdapterPosition(this) : -1;
                focusListener.onFocusChange(hasFocus, position, btn);
            }
        });
        // btn is null until bindData runs, so a click before that passes null to the listener.
        setOnClickListener(v -> {
            if (clickListener != null) {
                clickListener.onItemClick(btn);
            }
        });
    }

    public void bindData(PersonalBtn btn) {
        this.btn = btn;
        iconView.setImageResource(btn.getIconRes());
        titleView.setText(btn.getTitle());
        subtitleView.setText(btn.getSubtitle());
        // TextUtils.isEmpty covers both null and "". Either one hides the subtitle with GONE, so
        // it takes no room.
        subtitleView.setVisibility(TextUtils.isEmpty(btn.getSubtitle()) ? GONE : VISIBLE);
    }

    /**
     * This overloads View.setOnFocusChangeListener with another parameter type. The framework slot
     * is already taken by the constructor's lambda, which forwards to the listener set here.
     */
    public void setOnFocusChangeListener(FocusChangeListener focusListener) {
        this.focusListener = focusListener;
    }

    public void setOnItemClickListener(OnItemClickListener clickListener) {
        this.clickListener = clickListener;
    }
}
