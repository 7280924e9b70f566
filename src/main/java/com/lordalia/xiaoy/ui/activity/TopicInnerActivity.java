/*
 * Shows one topic's games in a five-column grid. onCreate fills the title and background from the
 * intent and asks the presenter for the game count. renderGameCountString then builds a
 * TopicInnerAdapter sized to that count, and getTopicGamesList passes page requests on to the
 * presenter. The presenter drives the loading and retry views through TopicGamesView, and the
 * retry button repeats the count request.
 */
package com.lordalia.xiaoy.ui.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.drawee.view.SimpleDraweeView;
import com.kt720.edu.R;
import com.lordalia.xiaoy.adapter.TopicInnerAdapter;
import com.lordalia.xiaoy.moduler.Utils.FrescoUtils;
import com.lordalia.xiaoy.moduler.ui.customwidget.v17.VerticalGridView;
import com.lordalia.xiaoy.ui.presenter.TopicGamesPresenter;
import com.lordalia.xiaoy.ui.view.TopicGamesView;

import java.util.HashMap;

/**
 * A topic's games (extras "key" = topic id, "topicName", "topicBgUrl"): the presenter first
 * counts them, then the grid loads them in pages of 20 as it scrolls.
 */
public class TopicInnerActivity extends BaseActivity implements TopicGamesView {

    /**
     * Filled by getComponent().inject(this), which onCreate runs before attachView and before the
     * first count request.
     */
    public TopicGamesPresenter topicGamesPresenter;
    /**
     * Topic id from the "key" extra; it is sent with the count request and given to the adapter.
     */
    private String topicId;
    private SimpleDraweeView background;
    private TextView title;
    private VerticalGridView grid;
    private View loading;
    private View retry;
    private TopicInnerAdapter adapter;
    /** Message 100: an installed game was added to the database, so the cards are redrawn. */
    private final Handler handler = new Handler(Looper.getMainLooper(), msg -> {
        // Messages that arrive before the count has built an adapter are dropped.
        if (msg.what == 100 && adapter != null) {
            adapter.notifyDataSetChanged();
        }
        // Returning true marks every message as handled, including codes other than 100, which are
        // ignored.
        return true;
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_topic_inner);
        background = findViewById(R.id.topic_bg);
        title = findViewById(R.id.topic_title);
        grid = findViewById(R.id.topic_grid);
        loading = findViewById(R.id.topic_loading);
        retry = findViewById(R.id.topic_retry);
        // Five cards per row; for example, a count of 23 gives four full rows and three cards on a
        // fifth.
        grid.setNumColumns(5);
        topicId = getIntent().getStringExtra("key");
        showTopicTitle(getIntent().getStringExtra("topicName"));
        showTopicBackground(getIntent().getStringExtra("topicBgUrl"));
        getComponent().inject(this);
        topicGamesPresenter.attachView(this);
        // Retry starts over from the count, which replaces the adapter when it arrives.
        retry.setOnClickListener(v -> topicGamesPresenter.loadGameCount(topicId));
        topicGamesPresenter.loadGameCount(topicId);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        topicGamesPresenter.detachView();
        // Removes pending handler messages so that a late message 100 does not touch the adapter
        // after destruction.
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * Loads one page: the params and the page go to the presenter unchanged.
     */
    public void getTopicGamesList(HashMap<String, String> params, TopicInnerAdapter.TopicPage page) {
        topicGamesPresenter.loadGameList(params, page);
    }

    public void showTopicBackground(String url) {
        // A missing extra keeps the layout's default background.
        if (url != null) {
            FrescoUtils.loadImage(url, background);
        }
    }

    public void showTopicTitle(String name) {
        // A missing name keeps the layout's own text.
        if (name != null) {
            title.setText(name);
        }
    }

    @Override
    public void renderGameCountString(String gameCountString) {
        int count;
        // The count arrives as text, and surrounding spaces are trimmed; for example, " 23 " gives
        // 23.
        try {
            count = Integer.parseInt(gameCountString.trim());
        } catch (NumberFormatException | NullPointerException e) {
            count = 0;
        }
        // Each count answer builds a fresh adapter; the handler lets the adapter ask for redraws.
        adapter = new TopicInnerAdapter(this, count, topicId, handler);
        grid.setAdapter(adapter);
        // Focus moves to the grid so that key navigation starts on the cards.
        grid.requestFocus();
    }

    @Override
    public void showLoading() {
        loading.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        loading.setVisibility(View.GONE);
    }

    @Override
    public void showError() {
        Toast.makeText(this, "加载失败", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showRetry() {
        retry.setVisibility(View.VISIBLE);
        // Focus moves to retry so the user can press it at once.
        retry.requestFocus();
    }

    @Override
    public void hideRetry() {
        retry.setVisibility(View.GONE);
    }
}
