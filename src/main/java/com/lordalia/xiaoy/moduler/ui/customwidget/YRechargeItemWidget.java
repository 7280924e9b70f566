/*
 * Inflates a focusable recharge choice and shows one YRechargeItem's coins and price through
 * MoneyFormatter. It forwards focus and clicks to listeners set after construction: focus reports
 * the widget, position and item, while a click reports only the item.
 */
package com.lordalia.xiaoy.moduler.ui.customwidget;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.kt720.edu.R;
import com.xy51.libcommon.entity.ycoin.YRechargeItem;
import com.xy51.libcommon.utils.MoneyFormatter;

/**
 * A Y-coin recharge choice: the coins it gives and its price.
 */
public class YRechargeItemWidget extends LinearLayout {

    public interface RechargeItemClickListener {
        void onItemClick(YRechargeItem item);
    }

    public interface RechargeFocusListener {
        void onFocusChange(YRechargeItemWidget widget, boolean hasFocus, int position, YRechargeItem item);
    }

    private TextView coinView;
    private TextView priceView;
    private YRechargeItem item;
    private int position;
    private RechargeItemClickListener clickListener;
    private RechargeFocusListener focusListener;

    public YRechargeItemWidget(Context context, Typeface typeface) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.item_recharge, this, true);
        coinView = findViewById(R.id.tv_coin);
        priceView = findViewById(R.id.tv_price);
        // The typeface applies to the coin amount only; the price keeps the layout's typeface.
        coinView.setTypeface(typeface);
        setFocusable(true);
        setBackgroundResource(R.drawable.personal_btn_bg);
        // Forwards View focus changes. Callers attach through the RechargeFocusListener overload,
        // so this handler stays in place.
        setOnFocusChangeListener((v, hasFocus) -> {
            if (focusListener != null) {
                focusListener.onFocusChange(this, hasFocus, position, item);
            }
        });
        // Reads item at click time; before setRechargeItem it passes null.
        setOnClickListener(v -> {
            if (clickListener != null) {
                clickListener.onItemClick(item);
            }
        });
    }

    public void setRechargeItem(YRechargeItem item, int position) {
        this.item = item;
        this.position = position;
        // Units are appended after the formatted values: "Y币" for coins and "元" for the price.
        coinView.setText(MoneyFormatter.format(item.getyCoin()) + "Y币");
        priceView.setText(MoneyFormatter.format(item.getPrice()) + "元");
    }

    /**
     * An overload by parameter type rather than a replacement for View's listener; null stops
     * reporting.
     */
    public void setOnFocusChangeListener(RechargeFocusListener focusListener) {
        this.focusListener = focusListener;
    }

    public void setOnItemClickListener(RechargeItemClickListener clickListener) {
        this.clickListener = clickListener;
    }
}
