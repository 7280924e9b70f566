/*
 * Turns an update answer into a choice dialog and, when the user agrees, a system download.
 * showUpdate either reports that there is no update or replaces any open dialog with a new one.
 * Both buttons report the choice to an optional listener, and the positive button enqueues the
 * package URL with DownloadManager. The owner calls release when it goes away, to dismiss a dialog
 * still showing.
 */
package com.lordalia.xiaoy.ui.manager;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;
import android.widget.Toast;

import com.xy51.libcommon.entity.update.UpdateInfo;

/**
 * Offers an available update: a dialog asks the user, and "立即更新" downloads the package through
 * the system's download manager (its progress shows in a notification when showProgress is set).
 */
public class UpdateManager {

    private final Activity activity;
    private boolean showLatestTip;
    private boolean showProgress;
    private OnItemChangedListener onItemChangedListener;
    /**
     * The dialog now shown, or null; only one is kept at a time.
     */
    private AlertDialog dialog;

    public UpdateManager(Activity activity) {
        this.activity = activity;
    }

    /** Whether "已是最新版本" shows when there is no update. */
    public void setShowLatestTip(boolean showLatestTip) {
        this.showLatestTip = showLatestTip;
    }

    /**
     * On: the notification shows while downloading and after completion. Off: it shows only after
     * completion.
     */
    public void setShowProgress(boolean showProgress) {
        this.showProgress = showProgress;
    }

    /** Told which of the dialog's items (0 update, 1 later) the user chose. */
    public void setOnItemChangedListener(OnItemChangedListener listener) {
        this.onItemChangedListener = listener;
    }

    /** An info without an update URL means this version is the latest. */
    public void showUpdate(UpdateInfo updateInfo) {
        if (updateInfo == null || TextUtils.isEmpty(updateInfo.getUpdateUrl())) {
            if (showLatestTip) {
                Toast.makeText(activity, "已是最新版本", Toast.LENGTH_SHORT).show();
            }
            return;
        }
        // No dialog is shown for an activity that is finishing; the offer is simply dropped.
        if (activity.isFinishing()) {
            return;
        }
        // Dismisses an earlier dialog so that repeated checks don't stack dialogs.
        release();
        String url = updateInfo.getUpdateUrl();
        dialog = new AlertDialog.Builder(activity)
                .setTitle("发现新版本")
                .setMessage("有新的版本可以更新，是否现在更新？")
                .setPositiveButton("立即更新", (d, which) -> {
                    // The listener hears the choice before the download is enqueued.
                    itemChosen(0);
                    download(url);
                })
                .setNegativeButton("以后再说", (d, which) -> itemChosen(1))
                .show();
    }

    private void itemChosen(int position) {
        if (onItemChangedListener != null) {
            // The first argument is always 2, the dialog's item count; position is 0 or 1.
            onItemChangedListener.onItemChanged(2, position);
        }
    }

    private void download(String url) {
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
        request.setNotificationVisibility(showProgress ? DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED
                : DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_ONLY_COMPLETION);
        // Saves to the Downloads folder of the app's external files dir, named after the URL's
        // last path segment; for example, a URL ending in /app.apk saves as app.apk.
        request.setDestinationInExternalFilesDir(activity, Environment.DIRECTORY_DOWNLOADS, Uri.parse(url).getLastPathSegment());
        DownloadManager manager = (DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE);
        // Without the service, nothing is downloaded and no message is shown.
        if (manager != null) {
            manager.enqueue(request);
        }
    }

    public void release() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        // Cleared even when the dialog had already closed, so showUpdate always starts fresh.
        dialog = null;
    }

    public interface OnItemChangedListener {
        /**
         * count is the number of items in the dialog; position is the item chosen.
         */
        void onItemChanged(int count, int position);
    }
}
