/*
 * Finds the title bar, the empty-state views and the list once in onCreate, and hands the adapter
 * this activity and the item list. The empty state's button finishes the screen. The public fields
 * are the views the adapter reaches back to.
 */
package com.lordalia.xiaoy.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.kt720.edu.R;
import com.lordalia.xiaoy.adapter.DownloadAdapter;
import com.lordalia.xiaoy.moduler.model.DownloadItem;
import com.lordalia.xiaoy.moduler.ui.customwidget.BorderLayout;
import com.lordalia.xiaoy.moduler.ui.customwidget.DownLoadButton;
import com.lordalia.xiaoy.moduler.ui.customwidget.DownloadTopTitleBar;

import java.util.ArrayList;
import java.util.List;

/**
 * Download manager: one DownloadItemWidget row per download. The list starts empty, so the empty
 * state (downCl) shows and its button takes the focus. DownloadAdapter reaches the public views
 * when a row removes itself.
 */
public class DownloadActivity extends BaseActivity {
    public DownloadTopTitleBar topTitleBar;
    public View downCl;
    public BorderLayout downClBl;
    public DownLoadButton downClBt;
    private List<DownloadItem> downloadItems = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_download);
        topTitleBar = findViewById(R.id.top_title_bar);
        downCl = findViewById(R.id.down_cl);
        downClBl = findViewById(R.id.down_cl_bl);
        downClBt = findViewById(R.id.down_cl_bt);
        RecyclerView list = findViewById(R.id.rv_download);
        list.setLayoutManager(new LinearLayoutManager(this));
        // The first argument is null. The list passed in is the field above, still empty at this
        // point.
        list.setAdapter(new DownloadAdapter(null, this, downloadItems));
        downClBt.setOnClickListener(v -> finish());
        topTitleBar.setEmpty(true);
        downCl.setVisibility(View.VISIBLE);
        // Focus goes to the border layout around the button, and the button's text is drawn in its
        // focused color to match.
        downClBl.requestFocus();
        downClBt.setFocusTextColor(true);
    }
}
