/*
 * Full-screen episode player. go() packs a show, the chosen episode, the full episode list and a
 * paid flag into an Intent, and onCreate unpacks them. It then builds one ExoPlayer playlist from
 * every episode URL and starts at the chosen episode. An analytics listener follows playback from
 * window to window: it updates the overlay title, checks each episode's charge rules against the
 * show's pay flag, the paid flag and the user's VIP flag, and then either leaves for a purchase
 * screen or writes a play record. The player is stopped in onStop and released in onDestroy.
 */
package com.lordalia.xiaoy.ui.activity;

import android.arch.lifecycle.ViewModelProvider;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.gson.reflect.TypeToken;
import com.kt720.edu.R;
import com.lordalia.xiaoy.XiaoYApplication;
import com.lordalia.xiaoy.manager.UserManager;
import com.lordalia.xiaoy.ui.viewmodules.PlayRecordViewModel;
import com.lordalia.xiaoy.ui.widget.XyPlayerView;
import com.xy51.libcommon.utils.JsonUtils;
import com.xy51.libcommon.utils.VideoRecordHelper;
import com.xy51.libcommon.entity.video.VideoBean;
import com.xy51.libcommon.entity.video.VideoEpisodes;
import com.xy51.libcommon.entity.video.VideoVipData;

import java.io.File;
import java.util.HashMap;
import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class PlayerActivity extends BaseActivity {
    /**
     * Decoded from the JSON extra. Index i matches playlist window i, so the listeners look
     * episodes up by window index.
     */
    private List<VideoEpisodes> episodes;
    private VideoBean videoBean;
    /**
     * Starts as the episode passed in. onReadingStarted replaces it each time a new window begins
     * reading.
     */
    private VideoEpisodes currentEpisode;
    private boolean isPaid;
    private SimpleExoPlayer exoPlayer;
    private com.google.android.exoplayer2.source.ConcatenatingMediaSource mediaSource;
    @BindView(R.id.player_view)
    XyPlayerView playerView;

    private HashMap<Integer, String> stringCache = new HashMap<>();
    @BindView(R.id.main_mine_sdv)
    SimpleDraweeView mainMineSdv;

    public ViewModelProvider.Factory viewModelFactory;
    public PlayRecordViewModel playRecordViewModel;
    /**
     * Stays -1 when UserManager has no VIP data, and -1 counts as not VIP in the charge 1 check.
     */
    int vipFlag = -1;

    /**
     * The episode list travels as a JSON string, while the show and the episode travel as
     * serializable extras. initIntentData reads all four back under the same keys.
     */
    public static void go(Context context, VideoBean videoBean, VideoEpisodes currentEpisodes, List<VideoEpisodes> total, boolean isPaid) {
        Intent intent = new Intent();
        intent.putExtra("VIDEO_TOTAL", JsonUtils.toJson(total));
        intent.putExtra("VIDEO_CURRENT", currentEpisodes);
        intent.putExtra("VIDEO_ISPAY", isPaid);
        intent.putExtra("VIDEO_BEAN", videoBean);
        intent.setClass(context, PlayerActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_player);
        ButterKnife.bind(this);
        // initIntentData must run before setupPlayer, which reads videoBean, currentEpisode and
        // episodes at once. ButterKnife.bind must come earlier still, because setupPlayer uses
        // playerView.
        initIntentData();
        setupPlayer();
        // Injection fills viewModelFactory, so it must come before ViewModelProviders.of. The view
        // model then also observes this activity's lifecycle.
        getComponent().inject(this);
        playRecordViewModel = ViewModelProviders.of(this, viewModelFactory)
                .get(PlayRecordViewModel.class);
        getLifecycle().addObserver(playRecordViewModel);
    }

    private void initIntentData() {
        episodes = JsonUtils.fromJson(getIntent().getStringExtra("VIDEO_TOTAL"), new TypeToken<List<VideoEpisodes>>() {
        });
        currentEpisode = (VideoEpisodes) getIntent().getSerializableExtra("VIDEO_CURRENT");
        isPaid = getIntent().getBooleanExtra("VIDEO_ISPAY", false);
        videoBean = (VideoBean) getIntent().getSerializableExtra("VIDEO_BEAN");

        VideoVipData vipData = UserManager.getInstance().getVideoVipData();
        if (vipData != null) {
            vipFlag = vipData.getVipFlag();
        }
    }

    private void setupPlayer() {
        // The title overlay shows the show title and episode number. onReadingStarted updates it,
        // and the controller visibility listener shows or hides it together with the playback
        // controls.
        final TextView textView = new TextView(this);
        textView.setTextColor(android.graphics.Color.WHITE);
        textView.setTextSize(13);
        textView.setSingleLine(true);
        textView.setText(videoBean.getTitle() + ": 第" + currentEpisode.getEpisodeFlag() + "集");

        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.leftMargin = AutoSizeUtils.dp2px(this, 60);
        params.topMargin = AutoSizeUtils.dp2px(this, 20);
        textView.setLayoutParams(params);

        playerView.getOverlayFrameLayout().addView(textView);
        playerView.setControllerVisibilityListener(visibility -> setViewVisibility(textView, visibility));

        exoPlayer = com.google.android.exoplayer2.ExoPlayerFactory.newSimpleInstance(this, new com.google.android.exoplayer2.DefaultRenderersFactory(this),
                new DefaultTrackSelector(), new com.google.android.exoplayer2.DefaultLoadControl());
        playerView.setPlayer(exoPlayer);
        playerView.setShowShuffleButton(true);
        playerView.setShowBuffering(PlayerView.SHOW_BUFFERING_ALWAYS);
        // With repeat off, playback ends after the last episode instead of looping the list.
        exoPlayer.setRepeatMode(Player.REPEAT_MODE_OFF);
        exoPlayer.setPlayWhenReady(true);
        exoPlayer.seekTo(0L);

        // One child source is added per episode, in list order. The listeners below use
        // eventTime.windowIndex directly as a position in episodes, which holds only while this order
        // matches the list.
        if (mediaSource == null) {
            mediaSource = new com.google.android.exoplayer2.source.ConcatenatingMediaSource();
            for (int i = 0; i < episodes.size(); i++) {
                mediaSource.addMediaSource(createMediaSource(episodes.get(i).getVideoUrl()));
            }
        }
        // The position is not reset here, so the earlier seekTo(0) leaves playback on window 0
        // until the loop below moves it to the requested episode.
        exoPlayer.prepare(mediaSource, false, true);
        // Jump to the window whose tag is the current episode's URL
        for (int i = 0; i < mediaSource.getSize(); i++) {
            if (mediaSource.getMediaSource(i).getTag().equals(currentEpisode.getVideoUrl())) {
                // C.TIME_UNSET starts the matched window at its default position. No seek is made
                // when the match is already the current window, for example the first episode.
                if (i != -1 && i != exoPlayer.getCurrentWindowIndex()) {
                    exoPlayer.seekTo(i, C.TIME_UNSET);
                }
                break;
            }
        }
        exoPlayer.addAnalyticsListener(new com.google.android.exoplayer2.analytics.DefaultAnalyticsListener() {
            @Override
            public void onReadingStarted(com.google.android.exoplayer2.analytics.AnalyticsListener.EventTime eventTime) {
                // windowIndex is the playlist position of the episode now being read, which is
                // also its position in episodes.
                currentEpisode = episodes.get(eventTime.windowIndex);
                textView.setText(videoBean.getTitle() + ": 第" + currentEpisode.getEpisodeFlag() + "集");
                XiaoYApplication.get().addVideoEpisodesPlayList(videoBean.getId(), currentEpisode);
                // Charge 2 on a show with isPay 0 needs the paid flag, and charge 1 on a show with
                // isPay 1 needs vipFlag 1. For example, charge 1 with isPay 1 and no VIP data
                // (vipFlag -1) opens the VIP list and closes the player. Only episodes that pass
                // both checks are recorded, both locally and through the view model, stamped with
                // the current time.
                if (currentEpisode.getCharge() == 2 && videoBean.getIsPay() == 0 && !isPaid) {
                    VipCenterActivity.go(PlayerActivity.this, videoBean, 1);
                    finish();
                } else if (currentEpisode.getCharge() == 1 && videoBean.getIsPay() == 1 && vipFlag != 1) {
                    VideoVipListActivity.go(PlayerActivity.this, videoBean.getId(), 1);
                    finish();
                } else {
                    VideoRecordHelper.savePlayRecord(videoBean.getId(), currentEpisode.getId(), currentEpisode.getEpisodeFlag());
                    playRecordViewModel.addPlayRecord(videoBean.getId(), currentEpisode.getId(), System.currentTimeMillis(), currentEpisode.getEpisodeFlag());
                }
            }

            @Override
            public void onMediaPeriodReleased(com.google.android.exoplayer2.analytics.AnalyticsListener.EventTime eventTime) {
                // The bounds check skips any window index that falls outside episodes. A valid
                // index stamps the released episode's play record with the current time.
                int index = eventTime.windowIndex;
                if (index >= 0 && index < episodes.size()) {
                    VideoEpisodes releasedEpisode = episodes.get(index);
                    playRecordViewModel.updatePlayRecord(videoBean.getId(), releasedEpisode.getId(), System.currentTimeMillis());
                }

            }

            @Override
            public void onSeekStarted(com.google.android.exoplayer2.analytics.AnalyticsListener.EventTime eventTime) {

            }
        });
    }

    private static void setViewVisibility(final TextView textView, int visibility) {
        textView.setVisibility(visibility);
    }

    /**
     * Any string that contains http anywhere is loaded over HTTP from the parsed URI. Anything
     * else is treated as a local path, so /sdcard/a.mp4 becomes a file URI. In both cases the tag
     * is the original string, which setupPlayer compares with the current episode's URL to find
     * the start window.
     */
    private com.google.android.exoplayer2.source.MediaSource createMediaSource(String filename) {
        com.google.android.exoplayer2.source.MediaSource source;
        if (filename.contains("http")) {
            Uri mediaSourceUri = Uri.parse(filename);
            source =
                    new com.google.android.exoplayer2.source.ExtractorMediaSource.Factory(
                            new com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory("exoplayer-codelab")).setTag(filename).
                            createMediaSource(mediaSourceUri);
        } else {
            Uri fileUri = Uri.fromFile(new File(filename));
            source = new com.google.android.exoplayer2.source.ExtractorMediaSource.Factory(new com.google.android.exoplayer2.upstream.DefaultDataSourceFactory(XiaoYApplication.get(), "exoplayer-codelab")).setTag(filename).createMediaSource(fileUri);
        }
        return source;
    }

    @Override
    protected void onStop() {
        super.onStop();
        // This leaves the player idle but not released. It is released only in onDestroy.
        exoPlayer.stop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // After release the player may not be used again.
        exoPlayer.seekTo(0L);
        exoPlayer.release();
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // The player view sees each key first, so remote keys drive the playback controls. Keys it
        // does not handle fall through to the activity.
        return playerView.dispatchKeyEvent(event)
                || super.dispatchKeyEvent(event);
    }
}
