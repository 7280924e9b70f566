/*
 * Inflates widget_loading_date into itself, finds the message, retry and setting views, and wires
 * only the setting button; the retry action comes from setRetryOnClickListener. refresh runs once
 * during construction and can be called again to redo the message and the focus.
 */
package com.lordalia.xiaoy.moduler.ui.customwidget;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.kt720.edu.R;
import com.lordalia.xiaoy.revised.utils.NetUtils;

/**
 * The panel shown when a load fails: a message that tells a missing network from a failed
 * request, a retry button and a button to the network settings. The settings are started for
 * result with {@link #REQUEST_NETWORK_SETTINGS}, so the activity can reload on return.
 */
public class LoadingDate extends RelativeLayout {
    /**
     * The request code passed to startActivityForResult, which an activity compares in
     * onActivityResult to recognise the return from the settings.
     */
    public static final int REQUEST_NETWORK_SETTINGS = 12;

    private TextView messageView;
    private TextView retryButton;
    private TextView settingButton;

    public LoadingDate(Context context) {
        this(context, null);
    }

    public LoadingDate(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LoadingDate(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.widget_loading_date, this);
        messageView = findViewById(R.id.tv_loading_message);
        retryButton = findViewById(R.id.btn_loading_retry);
        settingButton = findViewById(R.id.btn_loading_setting);
        settingButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                ((Activity) getContext()).startActivityForResult(
                        new Intent(Settings.ACTION_WIRELESS_SETTINGS), REQUEST_NETWORK_SETTINGS);
            }
        });
        refresh();
    }

    public void setRetryOnClickListener(OnClickListener listener) {
        retryButton.setOnClickListener(listener);
    }

    /**
     * Shows the message for the current network state, and gives the retry button focus while
     * the panel is visible.
     */
    public void refresh() {
        // NetUtils.isNetworkAvailable picks the text: with a network the request failure message
        // is shown, and without one the no-network message.
        messageView.setText(NetUtils.isNetworkAvailable() ? R.string.loading_date_failed : R.string.loading_date_no_network);
        // Only this view's own visibility is checked, not its parents'. A panel set to INVISIBLE
        // or GONE never pulls focus.
        if (getVisibility() == View.VISIBLE) {
            retryButton.requestFocus();
        }
    }
}
