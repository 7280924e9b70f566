/*
 * Shows the video groups for one tab in a TabVerticalGridView. newInstance packs a position and
 * tab code into the arguments, onCreate reads them, and the first onCreateView inflates the
 * layout, binds views, builds the grid adapter over a shared category list and subscribes to the
 * view model's video home data. LazyLoadFragment calls loadData once the fragment is visible with
 * its activity created, which asks the view model for the tab's data; each emission rebuilds the
 * category list in place and refreshes the adapter. Hiding the fragment scrolls the grid back to
 * the top.
 */
package com.lordalia.xiaoy.ui.fragment;

import android.arch.lifecycle.ViewModelProvider;
import android.arch.lifecycle.ViewModelProviders;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.kt720.edu.R;
import com.lordalia.xiaoy.di.UiInjector;
import com.lordalia.xiaoy.ui.viewmodules.VideoHomeViewModule;
import com.lordalia.xiaoy.xyinterface.ItemAdapter;
import com.lordalia.xiaoy.xyinterface.RowGroup;
import com.lordalia.xiaoy.xyinterface.TabVerticalGridView;
import com.lordalia.xiaoy.xyinterface.VideoGroupFactory;
import com.xy51.libcommon.entity.video.VideoHome;

import java.util.ArrayList;
import java.util.List;

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link MultipleItemFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class MultipleItemFragment extends LazyLoadFragment {

  /**
   * Set through MultipleItemFragmentInjector. It must be in place before observeViewModel asks
   * ViewModelProviders for the view model.
   */
  public ViewModelProvider.Factory viewModelFactory;

  /**
   * Set by ButterKnife.bind in the first onCreateView and released in onDestroy; stays null if the
   * view was never created.
   */
  Unbinder unbinder;
  VideoHomeViewModule viewModel;

  /**
   * Argument keys shared by newInstance, which writes them, and onCreate, which reads them.
   */
  private static final String bundleKeyPosition = "bundleKeyPosition";
  private static final String bundleKeyTabCode = "bundleKeyTabCode";
  private int position;
  private String tabCode;
  private VideoHome videoHome;
  private ItemAdapter adapter;
  @BindView(R.id.gridView)
  TabVerticalGridView videoGridView;
  private View rootView;
  /**
   * Pauses Glide image requests while the grid is dragged or settling and resumes them once it is
   * idle, so images load after scrolling stops.
   */
  private final RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, final int newState) {
      super.onScrollStateChanged(recyclerView, newState);
      switch (newState) {
        case RecyclerView.SCROLL_STATE_IDLE:
          Glide.with(getActivity()).resumeRequests();
          break;
        case RecyclerView.SCROLL_STATE_DRAGGING:
        case RecyclerView.SCROLL_STATE_SETTLING:
          Glide.with(getActivity()).pauseRequests();
          break;
      }
    }
  };
  /**
   * The one list the adapter holds; bindCategories mutates it in place rather than replacing it,
   * so the adapter always sees current data.
   */
  private List<RowGroup> categories = new ArrayList<>();


  public MultipleItemFragment() {
    // Required empty public constructor
  }

  /**
   * Use this factory method to create a new instance of
   * this fragment using the provided parameters.
   *
   * @return A new instance of fragment MultipleItemFragment.
   */
  public static MultipleItemFragment newInstance(int position, String tabCode) {
    MultipleItemFragment fragment = new MultipleItemFragment();
    Bundle args = new Bundle();
    args.putInt(bundleKeyPosition, position);
    args.putString(bundleKeyTabCode, tabCode);
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Without arguments position stays 0 and tabCode stays null, and loadData would then request
    // with a null tab code.
    if (getArguments() == null) return;
    position = getArguments().getInt(bundleKeyPosition);
    tabCode = getArguments().getString(bundleKeyTabCode);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // Inflate the layout for this fragment
    if (rootView == null) {
      // rootView is cached on the fragment, so a later onCreateView returns the same view and
      // binding, grid setup and observation run once per fragment instance.
      rootView = inflater.inflate(R.layout.multiple_item_fragment, container, false);
      unbinder = ButterKnife.bind(this, rootView);
      // initGridView creates the adapter that bindCategories later notifies, so it runs before
      // observation starts.
      initGridView();
      observeViewModel();
    }
    return rootView;
  }


  @Override
  public void onDestroyView() {
    // Only super runs here; the cached view and its bindings are kept until onDestroy.
    super.onDestroyView();
  }


  @Override
  public void loadData() {
    // viewModel is assigned during the first onCreateView, and LazyLoadFragment calls this only
    // after onActivityCreated, which follows onCreateView.
    viewModel.loadVideoHome(tabCode);
  }

  /**
   * It only injects and starts observing; the load itself comes from loadData.
   */
  private void observeViewModel() {
    // The host activity's component injects this fragment; requireComponent throws if the host is
    // not a ComponentProvider.
    UiInjector injector = requireComponent(UiInjector.class);
    injector.inject(this);

    viewModel = ViewModelProviders.of(this, viewModelFactory)
      .get(VideoHomeViewModule.class);
    // Registered as a lifecycle observer so the view model receives this fragment's lifecycle
    // events.
    getLifecycle().addObserver(viewModel);

    // With this fragment as owner, values arrive only while it is at least started, and the
    // observer is removed when it is destroyed.
    viewModel.getVideoHome().observe(this, this::bindCategories);
  }

  private void bindCategories(VideoHome videoHome) {
    this.videoHome = videoHome;

    // Clearing and refilling keeps the same list object the adapter was built with;
    // VideoGroupFactory.buildGroups turns the category list into RowGroup entries.
    categories.clear();
    categories.addAll(VideoGroupFactory.buildGroups(videoHome.getCategoryList()));
    adapter.notifyDataSetChanged();
  }

  private void initGridView() {
    // The grid takes focus itself only when no child wants it, and children may draw outside their
    // bounds.
    videoGridView.setDescendantFocusability(ViewGroup.FOCUS_AFTER_DESCENDANTS);
    videoGridView.setHasFixedSize(true);
    videoGridView.setClipChildren(false);
    videoGridView.setPruneChild(false);
    videoGridView.addOnScrollListener(scrollListener);
    // This view is looked up in the activity's hierarchy, not in rootView; findViewById returns
    // null when no view has that id.
    videoGridView.setTabView(getActivity().findViewById(R.id.gridView));
    adapter = new ItemAdapter(categories);
    videoGridView.setAdapter(adapter);
  }

  @Override
  public void onDestroy() {
    // Listener removal and unbinding happen here, not in onDestroyView, because the cached view
    // lives as long as the fragment.
    super.onDestroy();
    if (videoGridView != null) {
      videoGridView.removeOnScrollListener(scrollListener);
    }
    if (unbinder != null) {
      unbinder.unbind();
    }
  }

  @Override
  public void setUserVisibleHint(boolean isVisibleToUser) {
    super.setUserVisibleHint(isVisibleToUser);
    // super runs first so lazy loading sees the new visibility; a page that loses visibility is
    // scrolled to row 0 so it reopens at the top.
    if (!isVisibleToUser) {
      scrollToTop();
    }
  }

  private void scrollToTop() {
    if (videoGridView != null) {
      videoGridView.scrollToPosition(0);
    }
  }
}
