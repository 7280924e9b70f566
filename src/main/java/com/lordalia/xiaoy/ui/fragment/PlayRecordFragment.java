/*
 * Shows the current user's play history in a grid grouped as today, yesterday and rows built from
 * the week list, or a no-record view when there is nothing to show. The first onCreateView
 * inflates and binds the layout, fills rows with empty VideoBean entries when a user is logged in,
 * subscribes to the view model's play-record data and registers on the default EventBus.
 * LazyLoadFragment triggers loadData when the fragment becomes visible, and each play-record
 * emission rebuilds the shared rows list the adapter was built on. User-change events clear the
 * list on logout or reload it while visible; onDestroy unregisters and unbinds.
 */
package com.lordalia.xiaoy.ui.fragment;

import android.arch.lifecycle.ViewModelProvider;
import android.arch.lifecycle.ViewModelProviders;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.kt720.edu.R;
import com.lordalia.xiaoy.adapter.RowItemAdapter;
import com.lordalia.xiaoy.di.UiInjector;
import com.lordalia.xiaoy.event.UserDataEvent;
import com.lordalia.xiaoy.ui.viewmodules.VideoHomeViewModule;
import com.lordalia.xiaoy.user.UserManager;
import com.lordalia.xiaoy.xyinterface.RowItem;
import com.lordalia.xiaoy.xyinterface.TabVerticalGridView;
import com.lordalia.xiaoy.xyinterface.VideoGroupFactory;
import com.xy51.libcommon.entity.video.PlayRecordBean;
import com.xy51.libcommon.entity.video.VideoBean;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PlayRecordFragment extends LazyLoadFragment {

  public ViewModelProvider.Factory viewModelFactory;

  /**
   * Set by ButterKnife.bind in the first onCreateView and released in onDestroy; stays null if the
   * view was never created.
   */
  Unbinder unbinder;
  VideoHomeViewModule viewModel;
  View rootView;

  /**
   * The one list both the adapter and showRecords work on; it is mutated in place and never
   * reassigned, so the adapter created with it stays in sync.
   */
  private List<RowItem<VideoBean>> rows = new ArrayList<>();

  @BindView(R.id.gridView) TabVerticalGridView gridView;
  RowItemAdapter adapter = new RowItemAdapter(rows);
  @BindView(R.id.no_record) LinearLayout noRecordView;

  public PlayRecordFragment() {
    // Required empty public constructor
  }

  /**
   * Use this factory method to create a new instance of
   * this fragment.
   *
   * @return A new instance of fragment PlayRecordFragment.
   */
  public static PlayRecordFragment newInstance() {
    PlayRecordFragment fragment = new PlayRecordFragment();
    // An empty bundle is attached, so getArguments() is non-null even though nothing is read from
    // it.
    Bundle args = new Bundle();

    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public void loadData() {
    // viewModel is assigned during the first onCreateView, and LazyLoadFragment calls this only
    // after onActivityCreated, which follows it.
    viewModel.loadPlayRecord();
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
                           Bundle savedInstanceState) {
    // Inflate the layout for this fragment
    if (rootView == null) {
      // rootView is cached, so the setup below, including the EventBus registration, runs once per
      // fragment instance.
      rootView = inflater.inflate(R.layout.fragment_play_record, container, false);
      unbinder = ButterKnife.bind(this, rootView);
      populateRows();
      observeViewModel();
      // Pairs with unregister in onDestroy; from here on onUserChange can be delivered.
      EventBus.getDefault().register(this);
    }
    return rootView;
  }

  private void populateRows() {
    // Logged in: a today row and a yesterday row each holding one empty VideoBean, plus the rows
    // buildRows makes from one more empty VideoBean, and the grid is shown. Logged out: the
    // no-record view is shown. Either way the grid setup below runs.
    if (UserManager.getInstance().getUser() != null) {
      RowItem<VideoBean> item1 = new RowItem<>();
      List<VideoBean> temp = new ArrayList<>();
      for (int i = 0; i < 1; i++) {
        temp.add(new VideoBean());
      }
      item1.setList(temp);
      item1.setName("今天");
      item1.setItemType(1);
      rows.add(item1);

      RowItem<VideoBean> item2 = new RowItem<>();
      List<VideoBean> temp2 = new ArrayList<>();
      for (int i = 0; i < 1; i++) {
        temp2.add(new VideoBean());
      }
      item2.setList(temp2);
      item2.setItemType(1);
      item2.setName("昨天");
      rows.add(item2);

      List<VideoBean> temp3 = new ArrayList<>();
      for (int i = 0; i < 1; i++) {
        temp3.add(new VideoBean());
      }
      List<RowItem<VideoBean>> list = VideoGroupFactory.buildRows(temp3);
      rows.addAll(list);
      noRecordView.setVisibility(View.INVISIBLE);
      gridView.setVisibility(View.VISIBLE);
    } else {
      noRecordView.setVisibility(View.VISIBLE);
      gridView.setVisibility(View.INVISIBLE);
    }
    // The adapter is attached after rows is filled, so the first layout already sees these
    // entries.
    gridView.setAdapter(adapter);
    // 10 dp between rows, converted to this device's pixels by AutoSizeUtils.
    gridView.setVerticalSpacing(AutoSizeUtils.dp2px(getContext(), 10));
    gridView.addOnScrollListener(scrollListener);
    gridView.setTabView(getActivity().findViewById(R.id.gridView));
  }

  private void observeViewModel() {
    UiInjector injector = requireComponent(UiInjector.class);
    injector.inject(this);

    viewModel = ViewModelProviders.of(this, viewModelFactory)
      .get(VideoHomeViewModule.class);
    // Registered so the view model receives this fragment's lifecycle events; emissions then reach
    // showRecords while the fragment is at least started.
    getLifecycle().addObserver(viewModel);
    viewModel.getPlayRecord().observe(this, this::showRecords);
  }

  private void showRecords(PlayRecordBean playRecord) {
    // Rebuilt from scratch each time: today 3 items, yesterday 0 and week 5 give a today row
    // followed by the rows buildRows makes from the 5 week items, with no yesterday row.
    rows.clear();
    if (playRecord.getTodayList().size() > 0) {
      RowItem<VideoBean> item1 = new RowItem<>();
      item1.setList(playRecord.getTodayList());
      item1.setName("今天");
      item1.setItemType(1);
      rows.add(item1);
    }

    if (playRecord.getYesterdayList().size() > 0) {
      RowItem<VideoBean> item2 = new RowItem<>();
      item2.setList(playRecord.getYesterdayList());
      item2.setItemType(1);
      item2.setName("昨天");
      rows.add(item2);
    }

    if (playRecord.getWeekList().size() > 0) {
      List<RowItem<VideoBean>> list = VideoGroupFactory.buildRows(playRecord.getWeekList());
      rows.addAll(list);
    }
    // The no-record view shows only when all three lists are empty; any non-empty list shows the
    // grid instead.
    if (playRecord.getTodayList().size() == 0 && playRecord.getYesterdayList().size() == 0 && playRecord.getWeekList().size() == 0) {
      noRecordView.setVisibility(View.VISIBLE);
      gridView.setVisibility(View.INVISIBLE);
    } else {
      noRecordView.setVisibility(View.INVISIBLE);
      gridView.setVisibility(View.VISIBLE);
    }
    // One refresh after the whole rebuild, since rows may have changed size and order.
    adapter.notifyDataSetChanged();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // After this no further UserDataEvent reaches onUserChange.
    EventBus.getDefault().unregister(this);
    if (gridView != null) {
      gridView.removeOnScrollListener(scrollListener);
    }
    if (unbinder != null) {
      unbinder.unbind();
    }
  }

  /**
   * Delivered on the main thread. After a logout the no-record view shows; otherwise the records
   * are reloaded only while this fragment is visible to the user.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onUserChange(UserDataEvent event) {
    if (event.getUserData() == null) {
      // Logged out: the previous user's records are not shown any more.
      rows.clear();
      adapter.notifyDataSetChanged();
      noRecordView.setVisibility(View.VISIBLE);
      gridView.setVisibility(View.INVISIBLE);
    } else if (getUserVisibleHint()) {
      viewModel.loadPlayRecord();
    }
  }

  @Override
  public void setUserVisibleHint(boolean isVisibleToUser) {
    super.setUserVisibleHint(isVisibleToUser);
    // super runs first so lazy loading sees the new visibility; a page that loses visibility is
    // scrolled back to row 0.
    if (!isVisibleToUser) {
      scrollToTop();
    }
  }

  private void scrollToTop() {
    if (gridView != null) {
      gridView.scrollToPosition(0);
    }
  }

  RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
      super.onScrolled(recyclerView, dx, dy);
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
      super.onScrollStateChanged(recyclerView, newState);
      // Every state other than idle pauses Glide, covering both dragging and settling, so images
      // load only after scrolling stops.
      if (newState == RecyclerView.SCROLL_STATE_IDLE) {
        Glide.with(getActivity()).resumeRequests();
      } else {
        Glide.with(getActivity()).pauseRequests();
      }
    }
  };

}
