/*
 * Shows the "mine" screen, made of a horizontal grid of games backed by the static mineGames list
 * and a bottom tab row that opens the download, package, uninstall, settings and feedback screens.
 * The root view is inflated once and reused, so binding, injection, ViewModel creation, receiver
 * registration and list setup happen only on the first onCreateView. Local broadcasts about
 * installed apps call refresh, which notifies the host right away and redraws the grid one second
 * later, with repeat requests merged. Back presses move focus between the tabs and the grid, or
 * hand it to the host through FocusEscapeListener.
 */
package com.lordalia.xiaoy.ui.fragment;

import android.annotation.SuppressLint;
import android.arch.lifecycle.ViewModelProvider;
import android.arch.lifecycle.ViewModelProviders;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.kt720.edu.R;
import com.lordalia.xiaoy.XiaoYApplication;
import com.lordalia.xiaoy.adapter.HomeMineAdapter;
import com.lordalia.xiaoy.di.UiInjector;
import com.lordalia.xiaoy.listener.ChildFocusPositionListener;
import com.lordalia.xiaoy.listener.EventCallback;
import com.lordalia.xiaoy.listener.FocusEscapeListener;
import com.lordalia.xiaoy.listener.FocusSearchListener;
import com.lordalia.xiaoy.listener.MineTabListener;
import com.lordalia.xiaoy.moduler.ui.customwidget.v17.HorizontalGridView;
import com.lordalia.xiaoy.revised.utils.ClickTracker;
import com.lordalia.xiaoy.ui.activity.ApkInstallActivity;
import com.lordalia.xiaoy.ui.activity.AppUninstallActivity;
import com.lordalia.xiaoy.ui.activity.DownloadActivity;
import com.lordalia.xiaoy.ui.activity.FeedBackActivity;
import com.lordalia.xiaoy.ui.activity.SettingActivity;
import com.lordalia.xiaoy.ui.viewmodules.HomeMineViewModel;
import com.lordalia.xiaoy.ui.widget.HomeTabBottomLayout;
import com.lordalia.xiaoy.ui.widget.TabBottomItem;
import com.xy51.libcommon.Analytics;
import com.xy51.libcommon.callback.BackPressHandler;
import com.xy51.libcommon.entity.mine.GameItem;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class HomeMineFragment extends BaseFragment implements BackPressHandler {

    /**
     * Filled by the injector in onCreateView and needed before ViewModelProviders.of is called
     * there.
     */
    @Inject
    public ViewModelProvider.Factory viewModelFactory;

    @BindView(R.id.homeMineCL)
    ConstraintLayout homeMineCL;
    @BindView(R.id.homeMineRV)
    HorizontalGridView homeMineRV;
    @BindView(R.id.homeButtomLayout)
    HomeTabBottomLayout homeButtomLayout;
    /**
     * Cached so that later onCreateView calls return the same hierarchy instead of inflating
     * again.
     */
    private View rootView;
    private HomeMineViewModel viewModel;

    Unbinder unbinder;
    FocusSearchListener focusSearchListener;
    private HomeMineAdapter gameAdapter;
    private ChildFocusPositionListener adapterCallback;

    int defaultPosition;
    private BroadcastReceiver receiver;
    /**
     * A single Runnable instance lets scheduleRefresh cancel a pending run before posting a new
     * one.
     */
    Runnable refreshTask;
    private FocusEscapeListener focusEscapeListener;
    private MineTabListener mineTabListener;
    /**
     * Static, so it outlives fragment instances. It is passed to the adapter in setupList, and
     * refreshTask redraws the grid from it.
     */
    public static List<GameItem> mineGames = new ArrayList<>();
    private EventCallback refreshListener;

    public HomeMineFragment() {
        // Required empty public constructor
    }

    @SuppressLint("HandlerLeak")
    private Handler handler;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArguments();
        // Created on the thread running onCreate, so refreshTask runs on that thread too.
        handler = new Handler();
        // gameAdapter is set only in setupList, so this task must not run before the first
        // onCreateView.
        refreshTask = () -> gameAdapter.notifyDataSetChanged();
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                refresh();
            }
        };
    }

    /**
     * The host hears about the change immediately, while the grid redraw waits for
     * scheduleRefresh.
     */
    public void refresh() {
        if (refreshListener != null) refreshListener.onEvent();
        scheduleRefresh();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Each listener is set only when the host implements its interface. onBackPressed calls
        // focusEscapeListener directly, so it relies on the host providing it.
        if (context instanceof FocusEscapeListener) {
            focusEscapeListener = (FocusEscapeListener) context;
        }
        if (context instanceof MineTabListener) {
            mineTabListener = (MineTabListener) context;
        }
        if(context instanceof EventCallback){
            this.refreshListener = (EventCallback) context;
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Guards one-time setup, so a recreated view skips binding and registration and reuses the
        // cached hierarchy.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_home_mine, container, false);
            unbinder = ButterKnife.bind(this, rootView);
            requireComponent(UiInjector.class).inject(this);
            requireComponent(UiInjector.class).inject(this);
            viewModel = ViewModelProviders.of(this, viewModelFactory)
                    .get(HomeMineViewModel.class);
            // Adding the ViewModel as an observer lets it receive this fragment's lifecycle
            // events.
            getLifecycle().addObserver(viewModel);
            init();
            setupList();
        }
        return rootView;
    }

    private void setupList() {
        IntentFilter filter = new IntentFilter();
        filter.setPriority(200);
        filter.addAction("ACTION_APP_CHANGED");
        filter.addAction("action_app_uninstall");
        // Registered once, together with the first view, and unregistered in onDestroy, which
        // keeps the two calls paired.
        XiaoYApplication.get().registerLocalReceiver(filter, receiver);
        homeMineRV.setFocusable(true);
        gameAdapter = new HomeMineAdapter(adapterCallback, getActivity(), mineGames, true, defaultPosition);
        homeMineRV.setAdapter(gameAdapter);
        homeMineRV.setVisibility(View.VISIBLE);
        homeMineRV.setOnFocusSearchListener(focusSearchListener);
        homeButtomLayout.setOnTabClickListener((view, tabIndex) -> onBottomTabClicked(view, tabIndex));
    }

    /**
     * Each index from 0 to 4 logs an analytics event and opens its screen through ClickTracker
     * with a tracking key; any other index does nothing.
     */
    private void onBottomTabClicked(View view, int tabIndex) {
        switch (tabIndex) {
            case 0:
                Analytics.onEvent(getContext(), "mine_download");
                ClickTracker.getInstance().openActivity(getActivity(), DownloadActivity.class, "toptitle_download_click");
                break;
            case 1:
                Analytics.onEvent(getContext(), "mine_package");
                ClickTracker.getInstance().openActivity(getActivity(), ApkInstallActivity.class, "toptitle_apk_click");
                break;
            case 2:
                Analytics.onEvent(getContext(), "mine_del");
                ClickTracker.getInstance().openActivity(getActivity(), AppUninstallActivity.class, "toptitle_app_click");
                break;
            case 3:
                Analytics.onEvent(getContext(), "mine_set");
                ClickTracker.getInstance().openActivity(getActivity(), SettingActivity.class, "toptitle_setting_click");
                break;
            case 4:
                Analytics.onEvent(getContext(), "mine_feedback");
                ClickTracker.getInstance().openActivity(getActivity(), FeedBackActivity.class, "toptitle_feedback_click");
                break;
            default:
                break;
        }

    }

    // Moves focus between the bottom tabs and the game list; returns true when the key was handled.
    @Override
    public boolean onBackPressed() {
        // findFocus on the root view searches the whole window, not only this fragment. For
        // example, with a tab focused and the grid visible, the grid scrolls to item 0 and takes
        // focus; with the grid GONE, focus goes to the host instead.
        if (homeMineCL.getRootView().findFocus() instanceof TabBottomItem) {
            if (homeMineRV.getVisibility() == View.GONE) {
                focusEscapeListener.onFocusEscape();
                return true;
            } else {
                scrollToTop();
                homeMineRV.requestFocus();
                return true;
            }
        } else if (homeMineCL.getRootView().findFocus() instanceof RelativeLayout) {
            scrollToTop();
            focusEscapeListener.onFocusEscape();
            return true;
        }
        // Returning false tells the caller this fragment did not consume the back key.
        return false;
    }

    private void init() {
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs on every view creation, including when the cached rootView is returned, so the grid
        // is refreshed each time.
        refresh();
    }


    /**
     * Rescheduling cancels any pending run first. For example, three broadcasts within a second
     * produce a single notifyDataSetChanged, one second after the last broadcast.
     */
    public void scheduleRefresh() {
        handler.removeCallbacks(refreshTask);
        handler.postDelayed(refreshTask, 1000);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    public void scrollToTop() {
        homeMineRV.setSelectedPositionSmooth(0);
    }

    /**
     * The cached rootView is detached from its old parent so the next onCreateView can add it
     * again; a view that still has a parent cannot be added to another one.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ((ViewGroup) rootView.getParent()).removeView(rootView);
    }


    /**
     * Unbinding and unregistering happen here rather than in onDestroyView because the view and
     * receiver persist across view recreation.
     */
    @Override
    public void onDestroy() {

        super.onDestroy();
        unbinder.unbind();
        XiaoYApplication.get().unregisterLocalReceiver(receiver);
    }
}
