/*
 * Search screen driven by an on-screen keyboard. Each key change either restores the default game
 * list or asks SearchPresenter to search, and the presenter answers through the SearchGameView
 * callbacks for results, loading, retry and error. One results list backs the grid adapter; it is
 * changed in place and then announced with notifyDataSetChanged. The first result the presenter
 * delivers is kept as the default list, which is reused when the keyword is cleared or a search
 * finds nothing. A retry panel covers failed loads, and other code can show a shimmer fragment
 * over any target view.
 */
package com.lordalia.xiaoy.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.kt720.edu.R;
import com.lordalia.xiaoy.XiaoYApplication;
import com.lordalia.xiaoy.adapter.SearchOnlineAdapter;
import com.lordalia.xiaoy.data.utils.LogUtils;
import com.lordalia.xiaoy.moduler.ui.customwidget.KeyBoardView;
import com.lordalia.xiaoy.moduler.ui.customwidget.LoadingDate;
import com.lordalia.xiaoy.moduler.ui.customwidget.v17.VerticalGridView;
import com.lordalia.xiaoy.revised.utils.NetUtils;
import com.lordalia.xiaoy.ui.fragment.ShimmerPlaceholderFragment;
import com.lordalia.xiaoy.ui.presenter.SearchPresenter;
import com.lordalia.xiaoy.ui.view.SearchGameView;
import com.lordalia.xiaoy.ui.widget.LoadingView;
import com.xy51.libcommon.entity.search.GameResultByOnlineSearch;

import java.util.ArrayList;
import java.util.List;

public class SearchActivity extends BaseActivity implements
        KeyBoardView.OnKeyChangedListener, SearchGameView {
    private RelativeLayout topBar;
    private ImageView searchIcon;
    private TextView titleView;
    private RelativeLayout loaderLayout;
    private TextView resultTip;
    private KeyBoardView keyBoardView;
    private LoadingView loaderView;
    private VerticalGridView gridView;

    /**
     * Set once, from the first delivered result. It is null until then, so clearing the keyword
     * before that result arrives leaves the grid empty.
     */
    private List<GameResultByOnlineSearch.GamesBean> defaultGames;
    private List<GameResultByOnlineSearch.GamesBean> results;
    private SearchOnlineAdapter adapter;
    /**
     * The last key text seen, untrimmed. It is null until the first key change, and retry and
     * onActivityResult use it to choose between searching again and reloading the defaults.
     */
    private String keyword;
    public LoadingDate rl_loading;

    SearchPresenter presenter;

    public ShimmerPlaceholderFragment viewGlitterFragment;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection supplies presenter, so it must come before attachView.
        getComponent().inject(this);
        setContentView(R.layout.activity_search_new);
        initViews();

        viewGlitterFragment = ShimmerPlaceholderFragment.newInstance();
        // The fragment is added and hidden at once, so showGlitter only has to reveal it.
        addFragment(R.id.fl_glitter, viewGlitterFragment);
        getSupportFragmentManager().beginTransaction().hide(viewGlitterFragment).commit();

        presenter.attachView(this);
        // Loads the default list and resets the keyboard, whose key changes then drive searching.
        resetSearch();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    private void initViews() {
        topBar = findViewById(R.id.rlTopBar);
        searchIcon = findViewById(R.id.ivSearch);
        titleView = findViewById(R.id.tvTitle);
        loaderLayout = findViewById(R.id.rl_loader);
        resultTip = findViewById(R.id.tvResultTip);
        keyBoardView = findViewById(R.id.keyBoardView);
        loaderView = findViewById(R.id.im_loader);
        gridView = findViewById(R.id.mRecyclerView);

        // Three-column grid. This margin and the sizes in setupLayout are design pixel values
        // scaled to the screen by int4scalX and int4scalY.
        gridView.setNumColumns(3);
        gridView.setItemMargin(XiaoYApplication.int4scalY(48));
        gridView.setSaveChildrenPolicy(2);

        setupLayout();
    }

    private void setupLayout() {
        RelativeLayout.LayoutParams topBarLp = (RelativeLayout.LayoutParams) topBar.getLayoutParams();
        topBarLp.height = XiaoYApplication.int4scalY(134);
        topBarLp.leftMargin = XiaoYApplication.int4scalX(96);

        RelativeLayout.LayoutParams searchIconLP = (RelativeLayout.LayoutParams) searchIcon.getLayoutParams();
        searchIconLP.width = XiaoYApplication.int4scalX(48);
        searchIconLP.height = XiaoYApplication.int4scalY(48);

        RelativeLayout.LayoutParams titleLP = (RelativeLayout.LayoutParams) titleView.getLayoutParams();
        titleLP.leftMargin = XiaoYApplication.int4scalX(getDimension(R.dimen.space_margin_12));
        titleView.setTextSize(XiaoYApplication.px2sp(48));

        RelativeLayout.LayoutParams loaderLP = (RelativeLayout.LayoutParams) loaderLayout.getLayoutParams();
        // 1200 - 150 + 72 is 1122 design pixels, the same width the retry panel gets below.
        loaderLP.width = XiaoYApplication.int4scalX(1200 - 150 + 72);

        resultTip.setTextSize(XiaoYApplication.px2sp(40));

        RelativeLayout.LayoutParams loaderViewLP = (RelativeLayout.LayoutParams) loaderView.getLayoutParams();
        loaderViewLP.width = XiaoYApplication.int4scalX(100);
        loaderViewLP.height = XiaoYApplication.int4scalX(100);

        RelativeLayout.LayoutParams recyclerViewLP = (RelativeLayout.LayoutParams) gridView.getLayoutParams();
        recyclerViewLP.width = XiaoYApplication.int4scalX(1170);
        recyclerViewLP.topMargin = XiaoYApplication.int4scalY(32);
        gridView.setPadding(XiaoYApplication.int4scalX(48), 0, XiaoYApplication.int4scalX(96), XiaoYApplication.int4scalY(54));
        // With clipping off, items may draw past their bounds into the padding, such as the
        // 96-pixel right padding.
        gridView.setClipChildren(false);
        gridView.setClipToPadding(false);

        RelativeLayout.LayoutParams keyBoardViewLP = (RelativeLayout.LayoutParams) keyBoardView.getLayoutParams();
        keyBoardViewLP.leftMargin = XiaoYApplication.int4scalX(96);
        keyBoardViewLP.topMargin = XiaoYApplication.int4scalY(32);
        keyBoardViewLP.bottomMargin = XiaoYApplication.int4scalY(54);

        keyBoardView.setKeyboardSize(XiaoYApplication.int4scalX(654), XiaoYApplication.int4scalY(860),
                XiaoYApplication.int4scalX(144), XiaoYApplication.int4scalX(320));
        keyBoardView.setOnKeyChangedListener(this);

        results = new ArrayList<>();
        // The list is handed to the adapter once. Later code changes this same list in place and
        // calls notifyDataSetChanged instead of passing a new list.
        adapter = new SearchOnlineAdapter(this, results, resultTip);
        adapter.setEmptyListener(new SearchOnlineAdapter.EmptyCallback() {
            @Override
            public void onEmpty() {
                gridView.setFocusable(false);
            }
        });
        gridView.setAdapter(adapter);

        rl_loading = findViewById(R.id.rl_loading);
        // For one channel the panel starts INVISIBLE. showLoadingDate acts only from GONE and
        // hideLoadingDate only from VISIBLE, so neither method changes it after that.
        if (XiaoYApplication.getChannelName().equals("ZhongXing")) {
            rl_loading.setVisibility(View.INVISIBLE);
        }
        RelativeLayout.LayoutParams rl_loadingLp = (RelativeLayout.LayoutParams) rl_loading.getLayoutParams();
        rl_loadingLp.width = XiaoYApplication.int4scalX(1200-150+72);
        // The height is scaled with the X factor: 1200 - 120 is 1080 design pixels.
        rl_loadingLp.height = XiaoYApplication.int4scalX(1200-120);
        rl_loading.setRetryOnClickListener(retryClickListener);
    }

    private void resetSearch() {
        presenter.loadInitialGames();
        keyBoardView.reset();
    }

    @Override
    public void onKeyChanged(String key) {
        LogUtils.debug("onKeyChanged--->" + key);
        // A key string equal to the last one is ignored, so the same search is not sent twice in a
        // row.
        if (keyword != null && keyword.equals(key)) {
            return;
        }
        keyword = key;
        String trimmedKeyword = key.trim();

        // Emptiness is tested on the untrimmed key, so a key made only of spaces reaches the
        // presenter as an empty search.
        if (TextUtils.isEmpty(key)) {
            if (results != null) {
                results.clear();
            }
            if (defaultGames != null) {
                results.addAll(defaultGames);
            }
            resultTip.setText("大家都在搜:");
            adapter.notifyDataSetChanged();
        } else {
            presenter.search(trimmedKeyword);
        }
    }

    private boolean hasInitialResult = false;

    @Override
    public void renderGameResultByOnlineSearch(GameResultByOnlineSearch searchResult) {
        LogUtils.info("--------->>> 初始结果 size = " + searchResult.getNum());

        // The first result after start becomes the default list, whatever call produced it. Each
        // later result replaces the grid: num 5 shows a count tip with those five games, while num
        // 0 shows a fallback tip and the defaults again.
        if (results != null) {
            if (!hasInitialResult) {
                hasInitialResult = true;
                resultTip.setText("大家都在搜:");
                defaultGames = searchResult.getGames();
                results.addAll(defaultGames);
            } else {
                if (results != null) {
                    results.clear();
                }
                if (searchResult.getNum() != 0) {
                    resultTip.setText("为您搜出" + searchResult.getNum() + "款游戏：");
                    results.addAll(searchResult.getGames());
                } else {
                    resultTip.setText("未搜索到游戏，为您推荐：");
                    results.clear();
                    results.addAll(defaultGames);
                }
            }
        }

        // Every result hides the spinner and shows the grid.
        loaderView.setVisibility(View.GONE);
        gridView.setVisibility(View.VISIBLE);
        adapter.notifyDataSetChanged();
    }

    /**
     * Stays false: hideRetry only hides the panel, so a later failed load shows it again.
     */
    boolean retryHidden = false;

    /**
     * Retry repeats the last search when a keyword exists and hides the grid until results arrive;
     * otherwise it reloads the default list.
     */
    View.OnClickListener retryClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (keyword != null) {
                String trimmedKeyword = keyword.trim();
                presenter.search(trimmedKeyword);
                gridView.setVisibility(View.INVISIBLE);
            } else {
                resetSearch();
            }
        }
    };


    /**
     * Acts only when the panel is GONE, so repeated failures do not refresh it again. Showing the
     * panel hides the grid.
     */
    private void showLoadingDate() {
        if (rl_loading != null && rl_loading.getVisibility() == View.GONE) {
            gridView.setVisibility(View.INVISIBLE);
            rl_loading.setVisibility(View.VISIBLE);
            rl_loading.refresh();
            rl_loading.invalidate();
        }
    }

    /**
     * Acts only when the panel is VISIBLE. The grid is left as it is until the next result shows
     * it.
     */
    private void hideLoadingDate() {
        if (rl_loading != null && rl_loading.getVisibility() == View.VISIBLE) {
            rl_loading.setVisibility(View.GONE);
            rl_loading.refresh();
            rl_loading.invalidate();
        }
    }

    @Override
    public void showLoading() {
        // Without a network the spinner is not shown and the grid keeps its state.
        if (NetUtils.isNetworkAvailable()) {
            if (loaderView != null) {
                loaderView.setVisibility(View.VISIBLE);
                gridView.setVisibility(View.INVISIBLE);
            }
        }
    }

    @Override
    public void hideLoading() {
        if (loaderView != null) {
            loaderView.setVisibility(View.GONE);
        }
    }

    @Override
    public void showRetry() {
        // Retry and error both show the same panel.
        if (!retryHidden) {
            showLoadingDate();
        }
    }

    @Override
    public void hideRetry() {
        hideLoadingDate();
    }

    @Override
    public void showError() {
        if (!retryHidden) {
            showLoadingDate();
        }
    }

    public Context getContext() {
        return SearchActivity.this;
    }

    public void showGlitter(View targetView, Rect offsetRect) {
        // commitAllowingStateLoss lets this run even after state has been saved, at the cost of
        // the change being lost if that state is restored.
        getSupportFragmentManager().beginTransaction()
                .show(viewGlitterFragment).commitAllowingStateLoss();

        // Positions the shimmer over targetView, shifted by offsetRect.
        viewGlitterFragment.alignToView(targetView, offsetRect);
    }

    public void hideGlitter() {
        viewGlitterFragment.startShimmer();
        getSupportFragmentManager().beginTransaction()
                .hide(viewGlitterFragment).commitAllowingStateLoss();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request code 12 refreshes the retry panel. Only if the network is now available does it
        // repeat the last search or reload the defaults.
        if (requestCode == 12) {
            if (rl_loading != null) {
                rl_loading.refresh();
                rl_loading.invalidate();
                if (NetUtils.isNetworkAvailable()) {
                    if (keyword != null) {
                        String trimmedKeyword = keyword.trim();
                        presenter.search(trimmedKeyword);
                    } else {
                        resetSearch();
                    }
                }
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }
}
