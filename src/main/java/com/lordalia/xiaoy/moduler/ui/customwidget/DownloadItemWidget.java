/*
 * Inflates widget_download_item into itself, passes it to ButterKnife.bind, then wires three
 * buttons. Pause/continue flips a local flag and its label, and cancel first calls the remove
 * listener with the bound DownloadItem, then the store-changed listener. Focus on any of the three
 * buttons goes to the same ChildFocusPositionListener, and setDownloadItem resets the row state
 * whenever an item is bound.
 */
package com.lordalia.xiaoy.moduler.ui.customwidget;

import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.kt720.edu.R;
import com.lordalia.xiaoy.listener.ChildFocusPositionListener;
import com.lordalia.xiaoy.listener.NotifyStoreChangedListener;
import com.lordalia.xiaoy.listener.RemoveChildItemListener;
import com.lordalia.xiaoy.moduler.model.DownloadItem;

/**
 * One row of the download list with pause/continue, detail and cancel buttons. Cancel asks the
 * list to drop the row and the screen to refresh its title; focus on any button is reported to the
 * list.
 */
public class DownloadItemWidget extends FrameLayout {

    SimpleDraweeView ivThumb;
    TextView tvGameName;
    ProgressBar mProgressBar;
    TextView tvDownloadProgress;
    TextView tvSurplusSize;
    ConstraintLayout rlWrapper;
    DownLoadButton btnPauseOrContinue;
    DownLoadButton btnDetail;
    DownLoadButton btnCancelDownload;
    BorderLayout btnBl;
    BorderLayout btnBlPauseOrContinue;
    BorderLayout btnBlDetail;
    BorderLayout simmerBorder;

    private ChildFocusPositionListener childFocusPositionListener;
    private RemoveChildItemListener removeChildItemListener;
    private NotifyStoreChangedListener notifyStoreChangedListener;
    private DownloadItem downloadItem;
    /**
     * This flag is true while the button shows 继续. It starts false and is changed only by the
     * button's click and by setDownloadItem.
     */
    private boolean paused;

    public DownloadItemWidget(Context context) {
        super(context);
        View view = LayoutInflater.from(context).inflate(R.layout.widget_download_item, this, true);
        ButterKnife.bind(this, view);
        // One listener is shared by the three buttons, and it passes this row rather than the
        // button. The list therefore learns which row holds focus, not which button.
        OnFocusChangeListener focusListener = (v, hasFocus) -> {
            if (childFocusPositionListener != null) {
                childFocusPositionListener.currentFocusChildItemPosition(this, hasFocus);
            }
        };
        btnPauseOrContinue.setOnFocusChangeListener(focusListener);
        btnDetail.setOnFocusChangeListener(focusListener);
        btnCancelDownload.setOnFocusChangeListener(focusListener);
        btnPauseOrContinue.setOnClickListener(v -> {
            // Only the flag and the label change here. A first click sets paused to true and shows
            // 继续, and a second click shows 暂停 again.
            paused = !paused;
            btnPauseOrContinue.setText(paused ? "继续" : "暂停");
        });
        btnCancelDownload.setOnClickListener(v -> {
            // If setDownloadItem was never called, the remove listener gets null.
            if (removeChildItemListener != null) {
                removeChildItemListener.removeChildItem(downloadItem);
            }
            // The order is fixed: the remove callback first, then the store-changed notice. Each
            // is skipped on its own when its listener is unset.
            if (notifyStoreChangedListener != null) {
                notifyStoreChangedListener.notifyStoreChanged();
            }
        });
    }

    public void setChildFocusPositionListener(ChildFocusPositionListener listener) {
        this.childFocusPositionListener = listener;
    }

    public void setRemoveChildItemListener(RemoveChildItemListener listener) {
        this.removeChildItemListener = listener;
    }

    public void setNotifyStoreChangedListener(NotifyStoreChangedListener listener) {
        this.notifyStoreChangedListener = listener;
    }

    /**
     * A row can be rebound to another item, so every bind resets the flag to false and the label
     * to 暂停.
     */
    public void setDownloadItem(DownloadItem item) {
        this.downloadItem = item;
        paused = false;
        btnPauseOrContinue.setText("暂停");
    }
}
