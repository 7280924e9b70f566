/*
 * Shows a video home grid on a TV screen and plays previews of recommended videos in a player view
 * that arrives through a VideoEvent. A view model supplies the home data and a loading flag. The
 * first data builds the grid adapter and later data refreshes it, while missing data shows a
 * refresh button instead. initPlayer builds the player only when a player view, home data and a
 * shown tab are all present. releasePlayer tears the player down on stop, hide, view destruction
 * or a pausePlay event, saving play-when-ready, window and position first. recommendIndex is
 * shared by the end-of-playback listener and the VideoUrlEvent handler to choose the playing item,
 * and a cover image in the player overlay stays up until playback is ready.
 */
package com.lordalia.xiaoy.ui.fragment;

import android.arch.lifecycle.ViewModelProvider;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.support.v17.leanback.widget.VerticalGridView;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.FocusFinder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnFocusChange;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.DefaultLoadControl;
import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory;
import com.kt720.edu.R;
import com.lordalia.xiaoy.XiaoYApplication;
import com.lordalia.xiaoy.adapter.VideoHomeAdapter;
import com.lordalia.xiaoy.di.UiInjector;
import com.lordalia.xiaoy.listener.EventCallback;
import com.lordalia.xiaoy.listener.MainView;
import com.lordalia.xiaoy.listener.MineTabListener;
import com.lordalia.xiaoy.event.VideoEvent;
import com.lordalia.xiaoy.moduler.ui.customwidget.BorderLayout;
import com.lordalia.xiaoy.moduler.ui.customwidget.DownLoadButton;
import com.lordalia.xiaoy.moduler.ui.customwidget.TitleItemView;
import com.lordalia.xiaoy.moduler.ui.customwidget.VideoItemFootView;
import com.lordalia.xiaoy.moduler.ui.customwidget.VideoItemView;
import com.lordalia.xiaoy.moduler.ui.customwidget.v17.VerticalGridViewTv;
import com.lordalia.xiaoy.ui.viewmodules.VideoHomeViewModule;
import com.lordalia.xiaoy.ui.widget.XyPlayerView;
import com.xy51.libcommon.entity.video.SmallVideoBean;
import com.xy51.libcommon.entity.video.VideoHome;
import com.xy51.libcommon.entity.video.VideoPauseEvent;
import com.xy51.libcommon.entity.video.VideoUrlEvent;
import com.xy51.libcommon.entity.video.VideoVipEvent;

import java.io.File;
import java.util.List;

import javax.inject.Inject;

import me.jessyan.autosize.utils.AutoSizeUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainVideoFragment extends LazyLoadFragment {

    int tabIndex = 0;
    @BindView(R.id.video_gridView)
    VerticalGridViewTv videoGridView;
    @BindView(R.id.btn_refresh)
    DownLoadButton btnRefresh;
    @BindView(R.id.refresh_layout)
    FrameLayout refreshLayout;
    @BindView(R.id.btn_refresh_border)
    BorderLayout btnRefreshBorder;
    /**
     * Set in onAttach only when the host implements MineTabListener, otherwise null, which is why
     * updateEmptyState checks it before use.
     */
    MineTabListener hostListener;
    Unbinder unbinder;
    VideoHomeViewModule viewModule;
    @Inject
    public ViewModelProvider.Factory viewModelFactory;
    /**
     * Kept across view recreation so that inflating, binding and EventBus registration happen once
     * per fragment instance.
     */
    private View rootView;
    private VideoHomeAdapter gridAdapter;
    private VideoHome videoHome;
    private EventCallback eventCallback;

    /**
     * Null means no player exists. initPlayer returns early while this is non-null, and
     * releasePlayer sets it back to null.
     */
    private SimpleExoPlayer player;
    com.google.android.exoplayer2.source.ConcatenatingMediaSource mediaSource;
    private XyPlayerView playerView;
    /**
     * Written by savePlayerState and restored by initPlayer. The index starts at 0, which differs
     * from C.INDEX_UNSET, so even the first player seeks to window 0 at position 0.
     */
    private int savedWindowIndex;
    private long savedPosition;

    /**
     * Starts true, so the first player begins playing once ready. Later players reuse whatever the
     * last released player had.
     */
    private boolean savedPlayWhenReady = true;

    /**
     * The host as a MainView, used by onFocusSearch to move focus up out of the grid into the top
     * tab bar.
     */
    MainView topTabProvider;


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof MineTabListener) {
            this.hostListener = (MineTabListener) context;
        }
        if (context instanceof EventCallback) {
            this.eventCallback = (EventCallback) context;
        }

        if (context instanceof MainView) {
            this.topTabProvider = (MainView) context;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // A second onCreateView returns the existing root with its earlier bindings. Skipping
        // registration here matters because registering the same subscriber twice with EventBus
        // throws.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_game_video, container, false);
            unbinder = ButterKnife.bind(this, rootView);
            initGridView();
            observeViewModel();
            // Paired with the unregister in onDestroy.
            EventBus.getDefault().register(this);
        }
        return rootView;
    }

    private void observeViewModel() {
        // Injection must come first because it fills viewModelFactory, which ViewModelProviders.of
        // needs on the next line. Both observers are tied to the fragment's lifecycle, not the
        // view's.
        requireComponent(UiInjector.class).inject(this);
        viewModule = ViewModelProviders.of(this, viewModelFactory).get(VideoHomeViewModule.class);
        getLifecycle().addObserver(viewModule);
        viewModule.getVideoHome().observe(this, home -> {
            bindVideoHome(home);
        });
        viewModule.getLoadingState().observe(this, results -> {
            updateEmptyState(results);
        });
    }

    private void bindVideoHome(VideoHome home) {
        // The stored home is read later by updateEmptyState, initPlayer, the player listener and
        // resetSource.
        videoHome = home;
        // The first home creates the adapter. Later ones swap the data into the same adapter and
        // redraw every item.
        if (gridAdapter == null) {
            gridAdapter = new VideoHomeAdapter(getActivity(), home);
            videoGridView.setAdapter(gridAdapter);
        } else {
            gridAdapter.setHome(home);
            gridAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Visibility changes only once loading has finished. With data, the grid shows and the refresh
     * layout hides; without data it is the reverse. Status 5 goes to the host only when data
     * exists, the tab is shown and a host listener is present. For example, loading false with
     * videoHome null shows the refresh layout, hides the grid and focuses the refresh button.
     */
    private void updateEmptyState(Boolean loading) {
        if (!loading) {
            if (videoHome != null) {
                if (!this.isHidden()) {
                    if (hostListener != null) {
                        hostListener.getStatusController().showStatus(5);
                    }
                }
            }
            refreshLayout.setVisibility(videoHome == null ? View.VISIBLE : View.GONE);
            videoGridView.setVisibility(videoHome != null ? View.VISIBLE : View.GONE);
        }
        // Also runs while loading is true, so a refresh button already on screen keeps remote
        // focus during a retry.
        if (!this.isHidden()) {
            if (refreshLayout.getVisibility() == View.VISIBLE) {
                this.btnRefresh.requestFocus();
            }
        }
    }


    private void initGridView() {
        // The grid takes focus itself only when no child wants it.
        videoGridView.setDescendantFocusability(ViewGroup.FOCUS_AFTER_DESCENDANTS);
        videoGridView.setHasFixedSize(true);
        videoGridView.setClipChildren(true);
        // Off-screen children are not pruned.
        videoGridView.setPruneChild(false);
        videoGridView.setFocusScrollStrategy(2);
        videoGridView.setVerticalMargin(AutoSizeUtils.dp2px(getContext(), 20));
        // Routes directional focus through onFocusSearch.
        videoGridView.setOnFocusSearchListener((v, direction) -> {
            return onFocusSearch(v, direction);
        });
        videoGridView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Image loading is paused while the grid moves and resumed once it settles.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    Glide.with(getActivity()).resumeRequests();
                } else {
                    Glide.with(getActivity()).pauseRequests();
                }
                // The Glide calls above run before this check, so image throttling works even when
                // no player exists.
                if (player == null) {
                    return;
                }
                // Playback continues only when the grid is idle with position 0 selected. For
                // example, stopping on row 3 pauses the player, and scrolling back to row 0 and
                // settling resumes it.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && videoGridView.getSelectedPosition() == 0) {
                    player.setPlayWhenReady(true);
                } else {
                    player.setPlayWhenReady(false);
                }

            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
    }

    /**
     * 转换上下左右的焦点到需要的子view,不能逃逸
     */
    private View onFocusSearch(View focused, int direction) {
        // Moving up from a title item jumps to the host's tab bar when the host provides one. If
        // no rule below matches, the method returns null.
        if (direction == View.FOCUS_UP && focused instanceof TitleItemView) {
            Log.d("tvdebug", "---" + topTabProvider.getXYTopTabBarLayout().getTabHorizontalGridView());
            if (topTabProvider != null) {
                return topTabProvider.getXYTopTabBarLayout().getTabHorizontalGridView();
            }
        }
        // Moving down from a video item searches from its inner item_lin view instead of the item
        // itself. If FocusFinder finds nothing there, the later rules and the null result apply.
        if (direction == View.FOCUS_DOWN && (focused instanceof VideoItemView || focused instanceof VideoItemFootView)) {
            View focusedContent = videoGridView.getLayoutManager().getFocusedChild().findViewById(R.id.item_lin);
            View nextFocus = FocusFinder.getInstance().findNextFocus(videoGridView, focusedContent, direction);
            if (nextFocus != null) {
                return nextFocus;
            }
        }

        // Moving down from a title item enters the row at adapter position 1. It prefers
        // big_video_item and falls back to item_gridview. Only GONE is skipped, so an INVISIBLE
        // target can still be returned.
        if (direction == View.FOCUS_DOWN && focused instanceof TitleItemView) {
            RecyclerView.LayoutManager manager = videoGridView.getLayoutManager();
            View firstItem = manager.findViewByPosition(1).findViewById(R.id.big_video_item);
            View secondItem = manager.findViewByPosition(1).findViewById(R.id.item_gridview);
            if (firstItem != null && firstItem.getVisibility() != View.GONE) {
                return firstItem;
            }
            if (secondItem != null && secondItem.getVisibility() != View.GONE) {
                return secondItem;
            }
        }
        return null;
    }

    @Override
    public void loadData() {
        // Called by the lazy-load base and by the refresh button.
        viewModule.loadVideoHome("");
    }

    /**
     * onStop released the player, so returning to the foreground rebuilds it here. This happens
     * only when a player view exists and the tab is shown and visible to the user.
     */
    @Override
    public void onResume() {
        super.onResume();

        if (playerView != null) {
            if (!this.isHidden()) {
                if (getUserVisibleHint()) {
                    playerView.onResume();
                }
            }
        }
        if (player == null && playerView != null) {
            if (!this.isHidden()) {
                if (getUserVisibleHint()) {
                    initPlayer();
                }
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Only the player view is paused here. The player itself is released later, in onStop.
        if (playerView != null) {
            playerView.onPause();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        releasePlayer();
    }


    @Override
    public void onDestroy() {
        // Matches the registration in onCreateView. releasePlayer does nothing if the player is
        // already gone, and unbinder is null when no view was ever created.
        super.onDestroy();
        EventBus.getDefault().unregister(this);

        releasePlayer();

        // Remove the views placed over the player
        if (playerView != null) {
            playerView.getOverlayFrameLayout().removeAllViews();
        }

        if (unbinder != null) {
            unbinder.unbind();
        }
    }


    /**
     * Reloads the home data, reached through the click listener set up in the view binding.
     */
    @OnClick({R.id.btn_refresh})
    public void onClickEvent(View view) {
        if (view == btnRefresh) {
            loadData();
        }
    }

    /**
     * The focus border follows the refresh button's focus.
     */
    @OnFocusChange({R.id.btn_refresh})
    public void onFocusedEvent(View view, boolean hasFocus) {
        if (view == btnRefresh) {
            if (hasFocus) {
                btnRefreshBorder.showFocusBorder();
            } else {
                btnRefreshBorder.hideFocusBorder();
            }
        }
    }

    private void releasePlayer() {
        // State is saved before seekTo(0), so the stored position is where playback was, not 0.
        // The method can be called repeatedly: once player is null, only the save step runs, and
        // it does nothing without a player.
        savePlayerState();
        if (player != null) {
            player.seekTo(0L);
            player.stop();
            player.release();
            mediaSource = null;
            player = null;
        }
    }

    /**
     * Hiding releases the player and showing rebuilds it, through the same path as
     * setUserVisibleHint.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        loadIfReady(hidden);
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The hint is inverted so it can share loadIfReady. This can run before any view exists,
        // when playerView and player are both null and nothing happens beyond the save step.
        loadIfReady(!isVisibleToUser);
    }

    /**
     * The shown branch does not check isHidden or the user-visible hint again; it trusts the
     * caller's argument. For example, onHiddenChanged(false) makes the view visible and builds a
     * player if none exists.
     */
    private void loadIfReady(boolean hidden) {
        if (hidden) {
            releasePlayer();
            if (playerView != null) {
                playerView.setVisibility(View.INVISIBLE);
                // The cover image is removed here. The next initPlayer recreates it through
                // showCoverImage.
                playerView.getOverlayFrameLayout().removeAllViews();
            }
        } else {
            if (playerView != null) {
                playerView.setVisibility(View.VISIBLE);
            }
            if (player == null && playerView != null) {
                initPlayer();
            }
        }
    }


    @Override
    public void onDestroyView() {
        // The root view outlives this call, so playerView stays referenced and can receive a new
        // player later.
        super.onDestroyView();
        releasePlayer();
    }

    private void savePlayerState() {
        // Without a player, the earlier saved values are kept. Negative positions are clamped to 0
        // before later use in seekTo.
        if (player != null) {
            savedPlayWhenReady = player.getPlayWhenReady();
            savedWindowIndex = player.getCurrentWindowIndex();
            savedPosition = Math.max(0, player.getCurrentPosition());
        }
    }

    /**
     * Returns at once if a player exists, so repeated VideoEvent or startPlay calls never stack
     * players. videoHome and playerView must both be set. Any exception, such as missing home
     * data, is printed and drops the half-built player, so a later call can build it again.
     */
    private void initPlayer() {
        try {
            if (player != null) {
                return;
            }
            DefaultTrackSelector trackSelector = new DefaultTrackSelector();

            player = ExoPlayerFactory.newSimpleInstance(getContext(),
                    new DefaultRenderersFactory(getContext()),
                    trackSelector, new DefaultLoadControl());
            player.setPlayWhenReady(savedPlayWhenReady);

            // The saved window and position are applied before prepare, so the new player starts
            // from the saved point.
            boolean haveSavedWindow = savedWindowIndex != C.INDEX_UNSET;
            if (haveSavedWindow) {
                player.seekTo(savedWindowIndex, savedPosition);
            }

            // Both the playable address (pic_url) and the cover picture (horizontal_pic) come from
            // the recommend list item at recommendIndex.
            List<SmallVideoBean> videoBeans = videoHome.getRecommendList();
            MediaSource mediaSource = createMediaSource(videoBeans.get(recommendIndex).getPic_url());

            // Playback controls are hidden and disabled, leaving only the video and the buffering
            // indicator.
            playerView.hideController();
            playerView.setUseController(false);
            playerView.setPlayer(player);
            playerView.setShowBuffering(PlayerView.SHOW_BUFFERING_ALWAYS);
            // showCoverImage must run before the overlay calls below. Both return early while the
            // image view does not exist.
            showCoverImage();
            setOverlayVisibility(View.VISIBLE);
            loadOverlayImage(videoBeans.get(recommendIndex).getHorizontal_pic());
            // Prepare runs after the cover is shown, so the cover stays up until the listener sees
            // STATE_READY.
            player.prepare(mediaSource);
            // The same listener object is added to every new player, since it is a field and not
            // created per player.
            player.addListener(playerListener);

        } catch (Exception e) {
            e.printStackTrace();
            releasePlayer();
        }
    }


    /**
     * Index into the home's recommend list. releasePlayer does not reset it, so a rebuilt player
     * resumes the same item.
     */
    private int recommendIndex = 0;

    /**
     * STATE_READY hides the cover. STATE_ENDED advances to the next recommended item, wrapping to
     * the start; for example, with 3 items, index 2 becomes 3 and then 0. It then shows and loads
     * the new cover, prepares the new source and moves the right-hand grid's selection to match.
     */
    Player.EventListener playerListener = new Player.EventListener() {
        @Override
        public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
            Log.d("tvdebug", "playbackState = " + playbackState);
            if (playbackState == Player.STATE_READY) {
                setOverlayVisibility(View.GONE);
            }
            // 播放完成自动切换时需要手动更改其它界面的角色状态
            if (playbackState == Player.STATE_ENDED) {
                recommendIndex++;
                if (recommendIndex >= videoHome.getRecommendList().size()) {
                    recommendIndex = 0;
                }
                setOverlayVisibility(View.VISIBLE);
                loadOverlayImage(videoHome.getRecommendList().get(recommendIndex).getHorizontal_pic());
                MediaSource mediaSource = createMediaSource(videoHome.getRecommendList().get(recommendIndex).getPic_url());
                player.prepare(mediaSource);

                // The right-hand grid is looked up in the root each time. If it is absent, only
                // the selection sync is skipped; playback has already been switched.
                VerticalGridView recommendGrid = rootView.findViewById(R.id.right_gridview);
                if (recommendGrid == null) {
                    return;
                }
                if (recommendGrid.getSelectedPosition() != recommendIndex) {
                    recommendGrid.setSelectedPositionSmooth(recommendIndex);
                }
            }
        }

    };


    /**
     * A focused item sets repeat mode to one and switches playback to that item only if it differs
     * from the current one, so refocusing the playing item does not restart it. Losing focus sets
     * repeat mode to all.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void resetSource(VideoUrlEvent urlEvent) {
        if (player == null) {
            return;
        }
        if (urlEvent.isGainFocus()) {
            player.setRepeatMode(Player.REPEAT_MODE_ONE);
            int newIndex = videoHome.getRecommendList().indexOf(urlEvent.getSmallVideoBean());
            Log.d("tvdebug", "playindex===" + recommendIndex + "---" + newIndex);
            if (newIndex != recommendIndex) {
                recommendIndex = newIndex;
                setOverlayVisibility(View.VISIBLE);
                loadOverlayImage(videoHome.getRecommendList().get(recommendIndex).getHorizontal_pic());
                MediaSource mediaSource = createMediaSource(videoHome.getRecommendList().get(recommendIndex).getPic_url());
                player.prepare(mediaSource);
            }
        } else {
            player.setRepeatMode(Player.REPEAT_MODE_ALL);
        }
    }


    /**
     * Any URL containing "http" anywhere is streamed over HTTP; anything else is treated as a
     * local file path. For example, "/sdcard/a.mp4" becomes a file URI. The URL string is used as
     * the cache key in both cases.
     */
    private MediaSource createMediaSource(String url) {
        MediaSource mediaSource;
        if (url.contains("http")) {
            Uri uri = Uri.parse(url);
            DefaultHttpDataSourceFactory dataSourceFactory = new DefaultHttpDataSourceFactory(
                    "exoplayer-codelab");
            mediaSource = new ExtractorMediaSource.Factory(
                    dataSourceFactory).setCustomCacheKey(url).createMediaSource(uri);
        } else {
            Uri uri = Uri.fromFile(new File(url));
            ExtractorMediaSource.Factory factory = new ExtractorMediaSource.Factory(
                    new DefaultDataSourceFactory(XiaoYApplication.get(), "exoplayer-codelab")).setCustomCacheKey(url);
            mediaSource = factory.createMediaSource(uri);
        }
        return mediaSource;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVipChange(VideoVipEvent event) {
        event.getVideoVipData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPlayChange(VideoPauseEvent event) {
        // startPlay builds a player when none exists and the tab is shown. pausePlay releases it,
        // and state is saved for the next start.
        if (event.getType() == VideoPauseEvent.startPlay) {
            if (!this.isHidden()) {
                if (getUserVisibleHint()) {
                    initPlayer();
                }
            }
            // A failed setup (no home data yet) leaves no player.
            if (player != null && videoGridView.getSelectedPosition() != 0) {
                player.setPlayWhenReady(false);
            }
        } else if (event.getType() == VideoPauseEvent.pausePlay) {
            releasePlayer();
        }
    }

    /**
     * Null views are ignored. If a player already exists, initPlayer returns early, so the player
     * is not attached to the newly received view.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPlayerView(VideoEvent event) {
        if (event.getPlayerView() != null) {
            playerView = event.getPlayerView();
            // A hidden or background tab builds its player once it is shown (loadIfReady).
            if (!this.isHidden()) {
                if (getUserVisibleHint()) {
                    initPlayer();
                }
            }
        }
    }

    /**
     * On the first call, a full-size ImageView with id imageview and the default picture is added
     * to the overlay. Later calls only make it visible again. setOverlayVisibility and
     * loadOverlayImage find it by that id.
     */
    public void showCoverImage() {
        if (playerView == null) {
            return;
        }
        FrameLayout frameLayout = playerView.getOverlayFrameLayout();
        View image = frameLayout.findViewById(R.id.imageview);
        if (image == null) {
            image = new ImageView(frameLayout.getContext());
            ((ImageView) image).setScaleType(ImageView.ScaleType.FIT_XY);
            ((ImageView) image).setId(R.id.imageview);
            image.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            ((ImageView) image).setImageResource(R.mipmap.ic_detail_pc);
            frameLayout.addView(image);
        } else {
            image = frameLayout.findViewById(R.id.imageview);
            image.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Does nothing until showCoverImage has added the image view.
     */
    public void setOverlayVisibility(int visibility) {
        if (playerView == null) {
            return;
        }
        FrameLayout frameLayout = playerView.getOverlayFrameLayout();
        View image = frameLayout.findViewById(R.id.imageview);
        if (image == null) {
            return;
        }
        image.setVisibility(visibility);
    }

    /**
     * The Glide request is bound to this fragment's lifecycle, and the default picture shows while
     * the image loads.
     */
    public void loadOverlayImage(String url) {
        if (playerView == null) {
            return;
        }
        FrameLayout frameLayout = playerView.getOverlayFrameLayout();
        ImageView imageView = frameLayout.findViewById(R.id.imageview);
        if (imageView == null) {
            return;
        }
        Glide.with(this).load(url).apply(new RequestOptions().placeholder(R.mipmap.ic_detail_pc)).into(imageView);
    }




}
