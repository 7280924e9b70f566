/*
 * A horizontal bar of three white TextViews built in code: title, item count and free space, each
 * with 30px of right padding. setGameNum and setEmpty control the count, and refresh shows or
 * hides the free bytes of a storage path.
 */
package com.lordalia.xiaoy.moduler.ui.customwidget;

import android.content.Context;
import android.graphics.Color;
import android.os.Environment;
import android.os.StatFs;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lordalia.xiaoy.moduler.Utils.FileSizeFormatter;

/**
 * Title bar of a page: the title, the number of items ("共N个") or nothing when empty, and the
 * free space of the storage the downloads go to.
 */
public class DownloadTopTitleBar extends LinearLayout {

    private final TextView titleView;
    private final TextView numView;
    private final TextView spaceView;

    public DownloadTopTitleBar(Context context) {
        this(context, null);
    }

    public DownloadTopTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // The order of these calls fixes the left-to-right order: the title at 28sp, then the
        // count and the space line at 20sp.
        titleView = addText(28);
        numView = addText(20);
        spaceView = addText(20);
    }

    private TextView addText(int sizeSp) {
        TextView view = new TextView(getContext());
        view.setTextColor(Color.WHITE);
        view.setTextSize(sizeSp);
        view.setPadding(0, 0, 30, 0);
        addView(view);
        return view;
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    public void setGameNum(int num) {
        // Showing a number always makes the count visible again, even after setEmpty(true). For
        // example, setGameNum(3) shows 共3个, and setGameNum(0) shows 共0个 rather than hiding the
        // count.
        setEmpty(false);
        numView.setText("共" + num + "个");
    }

    public void setEmpty(boolean empty) {
        // GONE rather than INVISIBLE, so the space line moves left into the freed room.
        numView.setVisibility(empty ? GONE : VISIBLE);
    }

    /**
     * @param showSpace whether the free space line shows
     * @param path the storage folder; null means the external storage
     */
    public void refresh(boolean showSpace, String path) {
        spaceView.setVisibility(showSpace ? VISIBLE : GONE);
        // When the line is hidden, its old text is kept and no StatFs query runs.
        if (!showSpace) {
            return;
        }
        try {
            // StatFs throws IllegalArgumentException for a path it can't stat, such as one that
            // does not exist. The text is then cleared rather than left showing an older value.
            StatFs statFs = new StatFs(path != null ? path : Environment.getExternalStorageDirectory().getPath());
            spaceView.setText("可用空间：" + FileSizeFormatter.format(statFs.getAvailableBytes()));
        } catch (IllegalArgumentException e) {
            spaceView.setText("");
        }
    }
}
