/*
 * Shows one video topic as a four-column grid that loads 12 videos at a time. onCreate binds the
 * views, sets up the grid and its scroll listener, registers observers on the view model and then
 * asks for page 0 of the topic id passed in the intent. Each loaded page arrives in
 * onVideoListLoaded, which either builds the adapter over the shared videos list or appends to
 * that list in place. When scrolling stops on the last item and the previous page was full, the
 * scroll listener works out the next page index from the item count and requests it.
 */
package com.lordalia.xiaoy.ui.activity;

import android.arch.lifecycle.ViewModelProvider;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v17.leanback.widget.VerticalGridView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.facebook.drawee.view.SimpleDraweeView;
import com.kt720.edu.R;
import com.lordalia.xiaoy.adapter.VideoListAdapter2;
import com.lordalia.xiaoy.data.utils.LogUtils;
import com.lordalia.xiaoy.moduler.Utils.FrescoUtils;
import com.lordalia.xiaoy.moduler.ui.customwidget.VideoListItemView;
import com.lordalia.xiaoy.ui.viewmodules.VideoListViewModule;
import com.lordalia.xiaoy.ui.widget.EmptyView;
import com.xy51.libcommon.entity.video.VideoBean;
import com.xy51.libcommon.entity.video.VideoTopicList;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class VideoListActivity extends BaseActivity {
    /**
     * Intent extra key that go() writes and readVideoListId() reads back.
     */
    public static final String VIDEOLIST_ID = "VIDEOLIST_ID";

    /**
     * Serves two purposes: a page with exactly this many items means another page may follow, and
     * the item count divided by it gives the next page index.
     */
    public static final int PAGESIZE = 12;

    @Inject
    public ViewModelProvider.Factory viewModelFactory;
    @BindView(R.id.empty_view)
    EmptyView emptyView;

    private VideoListViewModule videoListViewModel;
    private VideoListAdapter2 adapter;
    /**
     * Set only in onVideoListLoaded; false until the first page arrives, so the scroll listener
     * loads nothing more before then.
     */
    private boolean hasMorePages;
    private String videoListId;

    @BindView(R.id.gridview)
    VerticalGridView gridview;
    @BindView(R.id.main_mine_sdv)
    SimpleDraweeView mainMineSdv;
    @BindView(R.id.title_video)
    TextView titleVideo;
    @BindView(R.id.top_line)
    ImageView topLine;
    /**
     * Only the item's id is passed on to the details screen; the position is ignored.
     */
    VideoListItemView.ItemClickListener itemClickListener = (int position, VideoBean item) -> openVideoDetails(position, item);


    private void openVideoDetails(int position, VideoBean item) {
        VideoDetailsActivity.go(this, item.getId());
    }


    /**
     * When an item gains focus, its horizontal small picture is shown in mainMineSdv; losing focus
     * changes nothing, so the last focused item's picture stays.
     */
    VideoListItemView.ItemFocusListener imageLoadListener = new VideoListItemView.ItemFocusListener() {
        @Override
        public void onItemFocus(boolean isFocused, VideoBean item) {
            if (isFocused) {
                FrescoUtils.loadImage(item.getHorizontalSmallPic(), mainMineSdv);
            }
        }
    };

    /**
     * The adapter is built over this same list, so appending here and then calling
     * notifyItemRangeInserted with the old size keeps the adapter's indices in step.
     */
    private List<VideoBean> videos = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_list);
        ButterKnife.bind(this);
        // The grid and observers are set up first and the first load is started last, so the first
        // result always finds its observer and the grid ready.
        setupGridView();
        setupViewModel();
        readVideoListId();
    }

    public static void go(Context context, String videoListId) {
        Intent intent = new Intent();
        intent.putExtra(VIDEOLIST_ID, videoListId);
        intent.setClass(context, VideoListActivity.class);
        context.startActivity(intent);
    }

    /**
     * Without the extra nothing is requested and the screen stays blank, with no empty view shown.
     */
    private void readVideoListId() {
        videoListId = getIntent().getStringExtra(VIDEOLIST_ID);
        if (videoListId == null) {
            return;
        }
        videoListViewModel.loadTopicVideos(0, videoListId);
    }

    private void setupGridView() {
        gridview.setHasFixedSize(true);
        gridview.setNumColumns(4);
        gridview.setVerticalMargin(AutoSizeUtils.dp2px(this, 10));
        gridview.setDescendantFocusability(ViewGroup.FOCUS_AFTER_DESCENDANTS);
        // Passes 2 to the leanback grid's child-state saving policy.
        gridview.setSaveChildrenPolicy(2);

        gridview.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Image loading is paused while the grid is moving and resumed only when scrolling
                // stops; the end-of-list check runs only at that point.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    Glide.with(VideoListActivity.this).resumeRequests();

                    //加载

                    int count = adapter.getItemCount();
                    // The adapter position of the last attached child view, which is the
                    // bottom-right item currently laid out.
                    int index = gridview.getChildAdapterPosition(gridview.getChildAt(gridview.getChildCount() - 1));
                    if (count - 1 == index) {
                        if (!hasMorePages) {
                            return;
                        }
                        // Pages are zero-based and the count is rounded up. For example, 12 items
                        // give 12/12 = 1, 24 give 2, and 13 give 13/12 + 1 = 2.
                        int nextPage = adapter.getItemCount() % PAGESIZE == 0 ? adapter.getItemCount() / PAGESIZE : adapter.getItemCount() / PAGESIZE + 1;
                        LogUtils.log("next currntPage = " + nextPage);
                        // Skips the request while one is already running, so repeated idle events
                        // at the bottom do not fetch the same page twice.
                        if (!videoListViewModel.isLoading()) {//当前没在加载
                            videoListViewModel.loadTopicVideos(nextPage, videoListId);
                        }
                    }
                } else {
                    Glide.with(VideoListActivity.this).pauseRequests();
                }
            }
        });
        // The empty view shows only this message; the next button is given empty text.
        emptyView.setEmptyInfo("没有更多了");
        emptyView.setNextButtonText("");
    }

    private void setupViewModel() {
        getComponent().inject(this);
        videoListViewModel = ViewModelProviders.of(this, viewModelFactory).get(VideoListViewModule.class);
        getLifecycle().addObserver(videoListViewModel);
        // LiveData delivers results only while the activity is at least started, so pages never
        // reach views that have been destroyed.
        videoListViewModel.getTopicList().observe(this, this::onVideoListLoaded);
        videoListViewModel.getLoadingState().observe(this, this::onLoadingChanged);
    }

    private void onVideoListLoaded(VideoTopicList videoList) {
        // Checked before the empty test, so an empty or short page also stops further paging.
        hasMorePages = videoList.getVideoListInfo().size() == PAGESIZE;
        LogUtils.log("next currntPage = " + hasMorePages);
        if (!videoList.getVideoListInfo().isEmpty()) {
            // The first non-empty page builds the adapter and sets the title from the first
            // video's category name. Later pages only append.
            if (adapter == null) {
                videos.clear();
                videos.addAll(videoList.getVideoListInfo());
                adapter = new VideoListAdapter2(this, videos);
                adapter.setClickListener(itemClickListener);
                adapter.setFocusListener(imageLoadListener);
                gridview.setAdapter(adapter);
                titleVideo.setText(videoList.getVideoListInfo().get(0).getCategoryName());

            } else {
                // The insert starts at the old size. For example, with 12 videos shown, a 12-item
                // page is reported as inserted at positions 12 to 23.
                int lastItemPosition = videos.size();
                videos.addAll(videoList.getVideoListInfo());
                adapter.notifyItemRangeInserted(lastItemPosition, videoList.getVideoListInfo().size());
            }
        }
        // Reached for empty pages too, but the empty view only shows when nothing at all has
        // loaded; the grid is then hidden.
        if (videos.isEmpty()) {
            emptyView.showEmpty();
            gridview.setVisibility(View.GONE);
        } else {
            emptyView.hideEmpty();
        }
    }

    /**
     * A null loading state is treated as not loading and closes the dialog.
     */
    private void onLoadingChanged(Boolean loading) {
        if (loading != null && loading) {
            showLoadingDialog();
        } else {
            dismissLoadingDialog();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        videos.clear();
        videos = null;
    }
}
