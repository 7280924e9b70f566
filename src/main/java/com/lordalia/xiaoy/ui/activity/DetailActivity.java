package com.lordalia.xiaoy.ui.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.kt720.edu.R;
import com.lordalia.xiaoy.ui.presenter.DetailPresenter;
import com.xy51.libcommon.entity.gamedetail.GameDetail;

/**
 * Detail page of one game (extra "mGameId"), as opened from a topic's game grid.
 */
public class DetailActivity extends BaseActivity {

    public DetailPresenter detailPresenter;
    private TextView info;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_game_detail);
        info = findViewById(R.id.detail_info);
        Object gameId = getIntent().getSerializableExtra("mGameId");
        ((TextView) findViewById(R.id.detail_name)).setText(String.valueOf(gameId));
        info.setText("加载中…");
        getComponent().inject(this);
        detailPresenter.attachView(this);
        detailPresenter.loadGameDetail(String.valueOf(gameId));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        detailPresenter.detachView();
    }

    public void renderGameDetail(GameDetail detail) {
        info.setText("");
    }

    public void showError() {
        info.setText("加载失败");
    }
}
