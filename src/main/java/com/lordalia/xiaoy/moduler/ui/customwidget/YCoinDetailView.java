/*
 * Inflates a focusable record row and fills it from one WalletDetail. Its own focus and click
 * handlers read the stored position and detail when an event fires, then pass them to whichever
 * listener is set.
 */
package com.lordalia.xiaoy.moduler.ui.customwidget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.kt720.edu.R;
import com.xy51.libcommon.entity.ycoin.WalletDetail;

/**
 * A row of the Y-coin record: what it was, the coins added or spent and when.
 */
public class YCoinDetailView extends LinearLayout {

    public interface CoinDetailFocusListener {
        void onFocusChange(YCoinDetailView view, boolean hasFocus, int position, WalletDetail entity);
    }

    public interface CoinDetailClickListener {
        void onItemClick(int position, WalletDetail entity);
    }

    private TextView nameView;
    private TextView amountView;
    private TextView timeView;
    /**
     * Row index given by the caller; set together with detail in setWalletDetail.
     */
    private int position;
    private WalletDetail detail;
    private CoinDetailFocusListener focusListener;
    private CoinDetailClickListener clickListener;

    public YCoinDetailView(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.item_ycoin_detail, this, true);
        nameView = findViewById(R.id.tv_product);
        amountView = findViewById(R.id.tv_amount);
        timeView = findViewById(R.id.tv_time);
        // Full width and content height, set here so the row already has params before a parent
        // adds it.
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setFocusable(true);
        setBackgroundResource(R.drawable.personal_btn_bg);
        // View's own focus listener. Callers plug in through the CoinDetailFocusListener overload
        // below, so this forwarder stays in place.
        setOnFocusChangeListener((v, hasFocus) -> {
            if (focusListener != null) {
                // Reads position and detail at event time, so a rebound row reports its newest
                // values; before setWalletDetail, detail is null.
                focusListener.onFocusChange(this, hasFocus, position, detail);
            }
        });
        setOnClickListener(v -> {
            if (clickListener != null) {
                clickListener.onItemClick(position, detail);
            }
        });
    }

    public void setWalletDetail(int position, WalletDetail detail) {
        this.position = position;
        this.detail = detail;
        nameView.setText(detail.getMemo());
        String yCoin = String.valueOf(detail.getyCoin());
        // Negative amounts already carry their minus and others get a plus: -5 reads "-5Y币", while
        // 5 and 0 read "+5Y币" and "+0Y币".
        amountView.setText((yCoin.startsWith("-") ? yCoin : "+" + yCoin) + "Y币");
        timeView.setText(detail.getCreateTime());
    }

    public int getPosition() {
        return position;
    }

    /**
     * An overload by parameter type, not View's setOnFocusChangeListener; null stops reporting.
     */
    public void setOnFocusChangeListener(CoinDetailFocusListener focusListener) {
        this.focusListener = focusListener;
    }

    public void setOnItemClickListener(CoinDetailClickListener clickListener) {
        this.clickListener = clickListener;
    }
}
