package com.lordalia.xiaoy.moduler.ui.customwidget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * "Load failed" panel: a click asks the listener to load the data again.
 */
public class NewLoadingDate extends RelativeLayout {

    private OnLoadingListener onLoadingListener;

    public NewLoadingDate(Context context) {
        this(context, null);
    }

    public NewLoadingDate(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFocusable(true);
        setOnClickListener(v -> {
            if (onLoadingListener != null) {
                onLoadingListener.loadingDate();
            }
        });
    }

    public void setOnLoadingListener(OnLoadingListener listener) {
        this.onLoadingListener = listener;
    }

    public interface OnLoadingListener {
        void loadingDate();
    }
}
