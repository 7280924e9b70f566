/*
 * Shows purchased videos four to a row and pages them in from VideoHomeViewModule. loadData asks
 * for page 0, and each result list the view model publishes is appended to videoList. A full page
 * of 12 marks that more may follow. When scrolling stops with the last item laid out, the next
 * page number is worked out from the item count and requested, unless no more is expected or a
 * load is already running. Glide image requests pause while the grid moves, and the layout,
 * bindings and observer are set up once per fragment instance because rootView is kept.
 */
package com.kt720.edu.fragment;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProvider;
import android.arch.lifecycle.ViewModelProviders;
import android.os.Bundle;
import android.support.v17.leanback.widget.VerticalGridView;
import android.support.v7.widget.RecyclerView;
import android.view.FocusFinder;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.kt720.edu.R;
import com.kt720.edu.adapter.VideoAdapter;
import com.lordalia.xiaoy.data.utils.LogUtils;
import com.lordalia.xiaoy.di.UiInjector;
import com.lordalia.xiaoy.ui.fragment.LazyLoadFragment;
import com.lordalia.xiaoy.ui.viewmodules.VideoHomeViewModule;
import com.xy51.libcommon.entity.video.VideoBean;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

/**
 * Shows the purchased videos in a grid that loads further pages while scrolling.
 */
public class AlreadyBuyFragment extends LazyLoadFragment {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String param1;
    private String param2;
    @BindView(R.id.gridView)
    VerticalGridView videoGridView;
    @BindView(R.id.no_buy_view)
    LinearLayout noBuyView;
    private View rootView;

    public ViewModelProvider.Factory viewModelFactory;
    Unbinder unbinder;

    VideoHomeViewModule viewModel;
    private boolean hasMore;
    /**
     * Shared with the adapter: appendVideos adds to this list and then reports the inserted range,
     * so the list must change only along that path or the adapter's item counts go out of step.
     */
    List<VideoBean> videoList=new ArrayList<>();
    VideoAdapter adapter=new VideoAdapter(videoList);

    /**
     * Serves both as the request size and as the test for a full page; a shorter response ends
     * paging.
     */
    int pageSize=12;


    public AlreadyBuyFragment() {
        // Required empty public constructor
    }

    /**
     * Creates a new instance of this fragment.
     *
     * @return A new instance of fragment AlreadyBuyFragment.
     */
    public static AlreadyBuyFragment newInstance() {
        AlreadyBuyFragment fragment = new AlreadyBuyFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            param1 = getArguments().getString(ARG_PARAM1);
            param2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // onCreateView can run again when the view is recreated, and reusing rootView keeps the
        // bindings, scroll listeners and the LiveData observer from being attached twice.
        if (rootView==null){
            rootView=inflater.inflate(R.layout.fragment_already_buy, container, false);
            unbinder=ButterKnife.bind(this,rootView);
            setupGrid();
            setupViewModel();
        }

        return rootView;
    }

    private void setupGrid() {
        videoGridView.setDescendantFocusability(ViewGroup.FOCUS_AFTER_DESCENDANTS);
        videoGridView.setNumColumns(4);
        videoGridView.setVerticalSpacing(AutoSizeUtils.dp2px(getContext(),10));

        videoGridView.addOnScrollListener(scrollListener);
        videoGridView.setAdapter(adapter);
        // Keys reach handleKeyEvent before the grid's own focus handling, so a true result stops
        // the grid from moving focus itself.
        videoGridView.setOnKeyInterceptListener(event -> handleKeyEvent(event));
        videoGridView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    Glide.with(getActivity()).resumeRequests();
                    int lastPosition = adapter.getItemCount() - 1;
                    // Gets the adapter position of the last child attached to the grid. Paging
                    // starts only when that child is the final item in the adapter.
                    int childAdapterPosition = videoGridView.getChildAdapterPosition(videoGridView.getChildAt(videoGridView.getChildCount() - 1));
                    if (lastPosition == childAdapterPosition) {
                        //获取当前页码
                        int nextPage;
                        if (!hasMore) {
                            return;
                        }
                        // Rounds the item count up to whole pages. With 24 items the next page is
                        // 24 / 12 = 2, and a count of 30 would round up to 30 / 12 + 1 = 3.
                        if (adapter.getItemCount() % pageSize == 0) {
                            nextPage = adapter.getItemCount() / pageSize;
                        } else {
                            nextPage = adapter.getItemCount() / pageSize + 1;
                        }
                        LogUtils.log("next currntPage = " + nextPage);
                        // Stops a duplicate request when the grid goes idle again before the
                        // previous page has arrived.
                        if (viewModel.isLoadingMore()) {
                            return;
                        }
                        viewModel.loadSearchResults(nextPage,pageSize);
                    }
                } else {
                    Glide.with(getActivity()).pauseRequests();
                }
            }
        });
    }
    /**
     * Acts on key-down only. Back moves focus to the activity's view with id gridView and resets
     * this grid to its first item. Up does the same focus move when no view above the focused card
     * can take focus, which means the top row is focused. Returning true consumes the key, and
     * every other key falls through to the grid.
     */
    private  boolean handleKeyEvent(KeyEvent event) {
        int keyCode;
        int action = event.getAction();
        if (action == KeyEvent.ACTION_DOWN) {
            keyCode = event.getKeyCode();
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                getActivity().findViewById(R.id.gridView).requestFocus();
                videoGridView.scrollToPosition(0);
                return true;
            }else if (keyCode == KeyEvent.KEYCODE_DPAD_UP &&
                    FocusFinder.getInstance().findNextFocus(videoGridView,
                            videoGridView.getFocusedChild(),
                            View.FOCUS_UP) == null) {
                getActivity().findViewById(R.id.gridView).requestFocus();
                return true;
            }

        }

        return false;
    }
    private void setupViewModel() {
        // Injection must come before the next line, because viewModelFactory is only filled in by
        // the injector.
        requireComponent(UiInjector.class).inject(this);

        viewModel=ViewModelProviders.of(this,viewModelFactory).get(VideoHomeViewModule.class);
        // Registering the view model as a lifecycle observer lets it receive this fragment's
        // lifecycle events.
        getLifecycle().addObserver(viewModel);
        viewModel.getSearchResults().observe(this, new Observer(){

            @Override
            public void onChanged(Object o) {
                appendVideos((List<VideoBean>) o);
            }
            public void appendVideos(List<VideoBean> list){
                // A page shorter than pageSize, including an empty one, ends the data: 12 items
                // give true and 7 give false.
                hasMore=list.size()==pageSize;
                LogUtils.log("next currntPage hasMore= " + hasMore+list.size());
                int originSize=videoList.size();
                videoList.addAll(list);
                // Notifying only the new range keeps the cards already shown, and their focus, in
                // place. An empty page inserts nothing.
                adapter.notifyItemRangeInserted(originSize,list.size());
                // This check runs after appending, so the empty-state view appears only when no
                // purchased video has arrived at all.
                if (videoList.isEmpty()){
                    noBuyView.setVisibility(View.VISIBLE);
                    videoGridView.setVisibility(View.GONE);
                }else {
                    noBuyView.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    public void loadData() {
        viewModel.loadSearchResults(0,pageSize);
    }
    /**
     * Pauses Glide while the grid is dragged or settling and resumes it when idle, so images are
     * fetched only for cards that come to rest.
     */
    private final RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            //如果不处于滚动状态，展示图片，否则隐藏图片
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

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The grid is null when no view was ever created.
        if (videoGridView != null)
            videoGridView.removeOnScrollListener(scrollListener);
        if (unbinder!=null){
            unbinder.unbind();
        }
        // Empties the shared list, so the adapter built on it holds no items after destruction.
        videoList.clear();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The hint can arrive before the view exists, which scrollToTop allows for; hiding the
        // page resets it to the first item.
        if (!isVisibleToUser){
            scrollToTop();
        }
    }

    private void scrollToTop() {
        if (videoGridView!=null){
            videoGridView.scrollToPosition(0);
        }
    }
}
