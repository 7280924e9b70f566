/*
 * Shows the details of one video on a focus-navigated screen and routes an episode choice to
 * playback, a single-video purchase or the VIP center. onCreate binds the views, builds the view
 * model, and sets up the recommend, tab and episode rows. It then observes VideoDetailViewModel
 * before asking it to load the detail for the id in the intent. Each loaded detail refreshes the
 * text, icons and recommendations, and splits the episode list into tabs of ten; selecting a tab
 * fills the episodeDisplayList that the episode adapter shows. Choosing an episode stores it in
 * the application play list and sets playPending, so a later purchase-state update from the view
 * model can resume doPlayOrPay. EventBus VIP events trigger a fresh purchase check.
 */
package com.lordalia.xiaoy.ui.activity;

import android.arch.lifecycle.ViewModelProvider;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.facebook.drawee.view.SimpleDraweeView;
import com.kt720.edu.R;
import com.logging.core.Logger;
import com.lordalia.xiaoy.XiaoYApplication;
import com.lordalia.xiaoy.adapter.VideoEpisodesAdapter;
import com.lordalia.xiaoy.adapter.VideoItemAdapter;
import com.lordalia.xiaoy.adapter.VideoTabAdapter;
import com.lordalia.xiaoy.manager.UserManager;
import com.lordalia.xiaoy.moduler.Utils.FrescoUtils;
import com.lordalia.xiaoy.moduler.ui.customwidget.VideoItemWidget;
import com.lordalia.xiaoy.moduler.ui.customwidget.v17.HorizontalGridView;
import com.lordalia.xiaoy.ui.viewmodules.VideoDetailViewModel;
import com.xy51.libcommon.Analytics;
import com.xy51.libcommon.utils.VideoRecordHelper;
import com.xy51.libcommon.entity.video.VideoBean;
import com.xy51.libcommon.entity.video.VideoDetailInfo;
import com.xy51.libcommon.entity.video.VideoEpisodes;
import com.xy51.libcommon.entity.video.VideoTab;
import com.xy51.libcommon.entity.video.VideoVipData;
import com.xy51.libcommon.entity.video.VideoVipEvent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class VideoDetailsActivity extends BaseActivity {
    /**
     * Intent extra key for the video id. onNewIntent also compares incoming ids against this same
     * literal text.
     */
    public static final String DETAIL_ID = "VideoDetailId";
    @BindView(R.id.tv_video_title)
    TextView tvVideoTitle;
    @BindView(R.id.tv_year)
    TextView tvYear;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.tv_video_desc)
    TextView tvVideoDesc;
    @BindView(R.id.rv_recommend_video)
    HorizontalGridView rvRecommendVideo;
    @BindView(R.id.rv_episodes)
    HorizontalGridView rvEpisodes;
    @BindView(R.id.iv_vip)
    ImageView ivVip;
    @BindView(R.id.iv_pic)
    SimpleDraweeView ivPic;
    @BindView(R.id.rv_tab)
    HorizontalGridView rvTab;
    @BindView(R.id.main_mine_sdv)
    SimpleDraweeView mainMineSdv;
    @BindView(R.id.details_icon)
    ImageView detailsIcon;
    @BindView(R.id.ll_base_info)
    LinearLayout llBaseInfo;
    @BindView(R.id.ll_episodes)
    LinearLayout llEpisodes;
    @BindView(R.id.text)
    TextView text;
    @BindView(R.id.buy_btn)
    LinearLayout buyBtn;
    @BindView(R.id.buy_icon)
    ImageView buyIcon;
    private String videoId;
    /**
     * Read by ViewModelProviders in onCreate. Nothing in this class assigns it, so it has to be
     * set before that line runs.
     */
    public ViewModelProvider.Factory viewModelFactory;
    public VideoDetailViewModel videoDetailViewModel;
    List<VideoBean> recommendList = new ArrayList<>();
    /**
     * The full episode list from the latest detail, numbered by updateTabs with a 1-based
     * episodeFlag. Tabs index into it, and it is passed whole to the player.
     */
    List<VideoEpisodes> episodeList;
    /**
     * Shared with episodesAdapter, which displays whatever selectTab copies in. It is changed in
     * place so the adapter sees each update.
     */
    List<VideoEpisodes> episodeDisplayList = new ArrayList<>();
    List<VideoTab> tabList = new ArrayList<>();
    VideoItemAdapter recommendAdapter;
    VideoEpisodesAdapter episodesAdapter;
    /**
     * True until the first tab selection moves focus into the episode row; it is reset in
     * onDestroy.
     */
    boolean firstFocus = true;
    private VideoBean videoBean;
    private VideoTab selectedTab;
    private VideoTabAdapter tabAdapter;
    /**
     * Set when an episode is chosen, and cleared by each path that actually opens playback,
     * payment or the VIP screen. While it is true, each purchase-state update reruns doPlayOrPay.
     */
    private boolean playPending = false;
    /**
     * Latest purchase state of a single-purchase video as reported by the view model; false until
     * the first report.
     */
    private boolean purchased = false;

    public static void go(Context context, String id) {
        Intent i = new Intent();
        i.putExtra(DETAIL_ID, id);
        i.setClass(context, VideoDetailsActivity.class);
        context.startActivity(i);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_details);
        // Unregistered in onDestroy. onVipChange needs this registration to receive events.
        EventBus.getDefault().register(this);
        ButterKnife.bind(this);
        getComponent().inject(this);
        // The view model is scoped to this activity, and in the next step it is added as a
        // lifecycle observer.
        videoDetailViewModel = ViewModelProviders.of(this, viewModelFactory).get(VideoDetailViewModel.class);

        getLifecycle().addObserver(videoDetailViewModel);
        videoId = getIntent().getStringExtra(DETAIL_ID);
        initViews();
        // Observers are attached before loadDetail so the detail, purchase and loading results
        // reach the handlers below.
        observeViewModel();
        loadDetail();
        // Records the viewed id once per creation. A reload through onNewIntent does not call
        // this.
        VideoRecordHelper.recordVideo(videoId);
    }

    private void loadDetail() {
        videoDetailViewModel.loadVideoDetail(videoId);
    }

    private void initViews() {
        initRecommendList();
        initTabList();
        initEpisodeList();
        ivVip.setOnFocusChangeListener(this::onVipFocusChanged);
    }

    private void onVipFocusChanged(View v, boolean hasFocus) {
        if (hasFocus) {
            Analytics.onEvent(this, "video_info_member_choice");
        }
    }

    private void initRecommendList() {
        recommendAdapter = new VideoItemAdapter(this, recommendList);
        recommendAdapter.setClickListener(this::openRecommendVideo);
        // With FOCUS_AFTER_DESCENDANTS the row takes focus itself only when none of its items can.
        rvRecommendVideo.setDescendantFocusability(ViewGroup.FOCUS_AFTER_DESCENDANTS);
        rvRecommendVideo.setSaveChildrenPolicy(2);
        rvRecommendVideo.setSaveChildrenLimitNumber(20);
        rvRecommendVideo.setNumRows(1);
        rvRecommendVideo.setClipToPadding(false);
        rvRecommendVideo.setRowHeight(AutoSizeUtils.dp2px(this, 120));
        rvRecommendVideo.setFocusable(true);
        rvRecommendVideo.setOnFocusSearchListener(this::onRecommendFocusSearch);
        rvRecommendVideo.setAdapter(recommendAdapter);
    }

    private void openRecommendVideo(VideoBean v) {
        go(VideoDetailsActivity.this, v.getId());
    }

    /**
     * Pressing up from a recommend item sends focus to the episode row. Every other focus or
     * direction returns null.
     */
    private View onRecommendFocusSearch(View focused, int direction) {
        if (focused instanceof VideoItemWidget) {
            if (direction == View.FOCUS_UP) {
                return rvEpisodes;
            }
        }
        return null;
    }

    private void initTabList() {
        tabAdapter = new VideoTabAdapter(this, tabList);

        tabAdapter.setFocusListener(this::onTabSelected);

        rvTab.setDescendantFocusability(ViewGroup.FOCUS_AFTER_DESCENDANTS);
        rvTab.setSaveChildrenPolicy(2);
        rvTab.setSaveChildrenLimitNumber(20);
        rvTab.setNumRows(1);
        rvTab.setClipToPadding(false);
        rvTab.setRowHeight(AutoSizeUtils.dp2px(this, 13));
        rvTab.setHorizontalMargin(AutoSizeUtils.dp2px(this, 30));
        rvTab.setFocusable(true);
        // The tab row gets the initial focus; the first selectTab call then moves focus into the
        // episode row.
        rvTab.requestFocus();

        rvTab.setAdapter(tabAdapter);
    }

    /**
     * Called by the tab adapter's focus listener. hasFocus and index are ignored, so every
     * callback selects the given tab, and selectTab drops repeats.
     */
    private void onTabSelected(boolean hasFocus, int index, VideoTab tab) {
        selectTab(tab);
    }


    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        // Reloads only when an id is present and differs from the literal text "VideoDetailId";
        // otherwise the current video stays on screen.
        if (getIntent().getStringExtra(DETAIL_ID) != null && !getIntent().getStringExtra(DETAIL_ID).equals("VideoDetailId")) {
            videoId = getIntent().getStringExtra(DETAIL_ID);
            loadDetail();
        }
    }

    private void observeViewModel() {
        videoDetailViewModel.getVideoDetail().observe(this, this::onDetailLoaded);
        videoDetailViewModel.getVipFlag().observe(this, this::onPurchaseChanged);
        videoDetailViewModel.getLoadingState().observe(this, this::onLoadingChanged);
    }

    /**
     * A null detail is ignored. updateVipIcon runs before updateVipState, so the latter decides
     * whether ivVip ends up visible.
     */
    private void onDetailLoaded(VideoDetailInfo videoDetailInfo) {
        Logger.log("VideoDetail:" + videoDetailInfo);
        if (videoDetailInfo != null) {
            videoBean = videoDetailInfo.getVideoDetailInfo();
            updateLabelIcon(videoBean);
            updateRecommend(videoBean);
            updateInfo(videoBean);
            updateTabs(videoBean);
            updateVipIcon(videoBean);
            updateVipState();
            //若是单点视频，需要获取是否购买
            if (videoBean.getIsPay() == 0) {
                // The same check is rerun by onVipChange whenever a VIP event arrives.
                videoDetailViewModel.checkVideoPackage(videoId);
            }
        }
    }

    /**
     * Stores the state and refreshes the buy button. If an earlier episode choice is still
     * pending, it reruns doPlayOrPay for the current video.
     */
    private void onPurchaseChanged(Boolean purchased) {
        this.purchased = purchased;
        updateBuyButton();
        if (playPending) {
            doPlayOrPay(videoBean);
        }
    }

    /**
     * A null value counts as not loading and dismisses the dialog.
     */
    private void onLoadingChanged(Boolean loading) {
        if (loading != null && loading) {
            showLoadingDialog();
        } else {
            dismissLoadingDialog();
        }
    }

    /**
     * Only single-purchase videos (isPay 0) change here; for others the state set by
     * updateVipState stays. A purchased video still gets its icon, but the button is made
     * INVISIBLE, which keeps its space in the layout.
     */
    private void updateBuyButton() {
        if (videoBean == null) {
            return;
        }
        if (videoBean.getIsPay() == 0) {
            //标签是单点
            if (purchased) {
                //已经购买
                buyIcon.setImageResource(R.drawable.already_buy_icon);
                buyBtn.setVisibility(View.INVISIBLE);
            } else {
                buyIcon.setImageResource(R.drawable.no_buy_icon);
                buyBtn.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Label codes 1, 2 and 3 each pick a drawable; any other code hides the icon with GONE.
     */
    private void updateLabelIcon(VideoBean videoDetailInfo) {
        detailsIcon.setVisibility(View.VISIBLE);
        if (videoDetailInfo.getVideo_label_code() == 1) {
            Glide.with(this).load(R.drawable.vip_tip_icon).into(detailsIcon);
        } else if (videoDetailInfo.getVideo_label_code() == 2) {
            Glide.with(this).load(R.drawable.vip_free_icon).into(detailsIcon);
        } else if (videoDetailInfo.getVideo_label_code() == 3) {
            Glide.with(this).load(R.drawable.vip_buy_icon_big).into(detailsIcon);
        } else {
            detailsIcon.setVisibility(View.GONE);
        }
    }

    private void initEpisodeList() {
        episodesAdapter = new VideoEpisodesAdapter(this, episodeDisplayList);
        episodesAdapter.setClickListener(this::onEpisodeSelected);
        rvEpisodes.setDescendantFocusability(ViewGroup.FOCUS_AFTER_DESCENDANTS);
        rvEpisodes.setSaveChildrenPolicy(2);
        rvEpisodes.setSaveChildrenLimitNumber(20);
        rvEpisodes.setNumRows(1);
        rvEpisodes.setClipToPadding(false);
        rvEpisodes.setRowHeight(AutoSizeUtils.dp2px(this, 80));
        rvEpisodes.setFocusable(true);
        rvEpisodes.setHandLastLeftKey(true);
        rvEpisodes.setAdapter(episodesAdapter);
    }

    /**
     * The episode is stored in the play list under the video id first, because doPlayOrPay looks
     * it up there. A logged-out user gets the login dialog with playPending still true, so the
     * choice can resume later.
     */
    private void onEpisodeSelected(VideoEpisodes episodes) {
        XiaoYApplication.get().addVideoEpisodesPlayList(videoBean.getId(), episodes);
        VideoRecordHelper.recordEpisode(videoId, episodes.getId(), episodes.getEpisodeFlag());
        playPending = true;
        if (UserManager.getInstance().getUserInfo() == null) {
            showLoginDialog();
            return;
        }
        doPlayOrPay(videoBean);
    }

    /**
     * A null recommend list leaves the current items in place; an empty one clears them.
     */
    private void updateRecommend(VideoBean videoDetailInfo) {
        List<VideoBean> videoDetailRecommendInfo = videoDetailInfo.getVideoDetailRecommendInfo();
        if (videoDetailRecommendInfo != null) {
            recommendList.clear();
            recommendList.addAll(videoDetailRecommendInfo);
            recommendAdapter.notifyDataSetChanged();
        }
    }

    private void updateInfo(VideoBean videoDetailInfo) {
        FrescoUtils.loadImage(videoDetailInfo.getHorizontalPic(), ivPic);
        FrescoUtils.loadImage(videoDetailInfo.getHorizontalSmallPic(), mainMineSdv);
        tvVideoTitle.setText(videoDetailInfo.getTitle());
        tvVideoDesc.setText(videoDetailInfo.getDescription());
        tvYear.setText("年份：" + videoDetailInfo.getYear());
        // Status 0 picks the first label; every other value shows the second.
        tvStatus.setText((videoDetailInfo.getStatus() == 0 ? "未完结" : "已完结"));
        tvCount.setText("共" + videoDetailInfo.getCount() + "集");
    }

    /**
     * Numbers the episodes and rebuilds the tabs from scratch, then selects the first tab when at
     * least one exists.
     */
    private void updateTabs(VideoBean videoDetailInfo) {
        tabList.clear();
        episodeList = videoDetailInfo.getvSetList();
        int n = episodeList.size();
        //往视频分集bean中加值，标记是第几集
        for (int i = 0; i < n; i++) {
            VideoEpisodes episodes = episodeList.get(i);
            episodes.setEpisodeFlag(i + 1);
        }
        // For example, 23 episodes give last 3 and pages 3, with tabs 1-10, 11-20 and 21-23. For
        // 20 episodes, last is 0 and pages is 2, with the final tab 11-20. For 0 episodes no tab
        // is made and the episode row keeps its previous contents.
        int last = n % 10;
        int pages = n / 10 + (last == 0 ? 0 : 1);
        for (int i = 0; i < pages; i++) {
            VideoTab tab = new VideoTab();
            tab.setStart(i * 10 + 1);
            if (i == pages - 1) {
                if (last == 0) {
                    tab.setEnd(i * 10 + 10);
                } else {
                    tab.setEnd(i * 10 + last);
                }
            } else {
                tab.setEnd(i * 10 + 10);
            }
            tabList.add(tab);
        }
        tabAdapter.notifyDataSetChanged();
        if (tabList.size() > 0) {
            selectTab(tabList.get(0));
        }
    }

    private void updateVipIcon(VideoBean videoDetailInfo) {
        ivVip.setVisibility(View.VISIBLE);
        ivVip.setOnClickListener(this::onVipIconClick);
    }

    private void onVipIconClick(View v) {
        playPending = false;
        openVipCenter();
    }


    /**
     * A tab equal to the current selection is ignored. Otherwise the tab's inclusive range maps to
     * subList(start - 1, end): tab 11-20 copies indices 10 to 19, ten episodes.
     */
    private void selectTab(VideoTab tab) {
        if (tab.equals(selectedTab)) {
            return;
        }
        selectedTab = tab;
        episodeDisplayList.clear();
        episodeDisplayList.addAll(episodeList.subList(tab.getStart() - 1, tab.getEnd()));
        episodesAdapter.setTab(tab);
        episodesAdapter.notifyDataSetChanged();
        if (firstFocus) {
            rvEpisodes.requestFocus();
            firstFocus = false;
        }

    }



    @Override
    public void onDestroy() {
        super.onDestroy();
        // The lists are cleared and nulled, so no handler that touches them may run after this
        // point.
        firstFocus = true;
        playPending = false;
        recommendList.clear();
        recommendList = null;
        episodeDisplayList.clear();
        episodeDisplayList = null;
        tabList.clear();
        tabList = null;
        selectedTab = null;
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs on the main thread because it is declared so for EventBus; it is delivered only while
     * the registration from onCreate is active.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVipChange(VideoVipEvent event) {
        //vip状态改变后，视频是否能正常播放状态需要刷新
        videoDetailViewModel.checkVideoPackage(videoId);
    }

    /**
     * Reads back the episode that onEpisodeSelected stored under this video's id and returns
     * without action if there is none. Free episodes (charge 0) play at once. For a charged
     * episode, isPay 0 plays if purchased and otherwise opens single payment. isPay 1 plays for
     * vipFlag 1 and otherwise opens the VIP center. Any other isPay value does nothing.
     */
    public void doPlayOrPay(VideoBean videoDetailInfo) {
        HashMap<String, VideoEpisodes> episodesMap = XiaoYApplication.get().getPlayList();
        if (episodesMap == null) {
            return;
        }
        VideoEpisodes episodes = episodesMap.get(videoDetailInfo.getId());
        if (episodes == null) {
            return;
        }
        // Stays -1 without VIP data, and is then treated as a non-member, because only 1 allows
        // playback.
        int vipFlag = -1;
        VideoVipData tmpData = UserManager.getInstance().getVipData();
        if (tmpData != null) {
            vipFlag = tmpData.getVipFlag();
        }
        //免费视频，直接播放
        if (episodes.getCharge() == 0) {
            playEpisode(episodes);
            return;
        }

        //单点视频
        if (videoDetailInfo.getIsPay() == 0) {
            if (purchased) {
                playEpisode(episodes);
            } else {
                openSinglePay();
            }
        } else if (videoDetailInfo.getIsPay() == 1) {
            //若是vip，需要vipFlag,进行判断，若是会员，直接播放，若不是则报名开会员
            if (vipFlag == 1) {
                playEpisode(episodes);
            } else {
                openVipCenter();
            }
        }
    }

    /**
     * A logged-out user gets the login dialog and playPending is left as it was. Otherwise it is
     * cleared before the VIP list screen opens for this video.
     */
    private void openVipCenter() {
        if (UserManager.getInstance().getUserInfo() == null) {
            showLoginDialog();
            return;
        }
        playPending = false;
        VideoVipListActivity.go(this, videoBean.getId(), 1);
        Analytics.onEvent(this, "video_info_member_click");
    }

    /**
     * Same login gate as openVipCenter, then opens the single-purchase screen with the whole video
     * bean.
     */
    private void openSinglePay() {
        if (UserManager.getInstance().getUserInfo() == null) {
            showLoginDialog();
            return;
        }
        playPending = false;
        VipCenterActivity.go(this, videoBean, 1);
        Analytics.onEvent(this, "video_single_pay_click");
    }

    /**
     * Passes the full episode list and the current purchase flag along with the chosen episode.
     */
    private void playEpisode(VideoEpisodes episodes) {
        playPending = false;
        PlayerActivity.go(this, videoBean, episodes, episodeList,purchased);
    }

    /**
     * isPay 0 hides the text and the VIP icon and shows the buy button and icon; isPay 1 does the
     * reverse. Any other value leaves visibility unchanged.
     */
    private void updateVipState() {
        if (videoBean.getIsPay() == 0) {
            //影片为单点,如果为单点影片，需去PlayList获取Charge为0则为免费，为1则为单点
            text.setVisibility(View.INVISIBLE);
            ivVip.setVisibility(View.INVISIBLE);
            buyBtn.setVisibility(View.VISIBLE);
            buyIcon.setVisibility(View.VISIBLE);
        } else if (videoBean.getIsPay() == 1) {
            //不为单点则需要分为免费和VIP两种，若为vip需要判断用户VipFlag
            //需要从Vip信息的VipInfo里面获取VipFlag,为1代表VIP用户，为0代表非VIP用户
            //VipFlag与Charge比较，1：1  或 0：0  都能看
            text.setVisibility(View.VISIBLE);
            ivVip.setVisibility(View.VISIBLE);
            buyBtn.setVisibility(View.INVISIBLE);
            buyIcon.setVisibility(View.GONE);
        }
    }

    /**
     * Called from the buy button's click listener, which the binding class attaches.
     */
    @OnClick({R.id.buy_btn})
    public void onViewClicked() {
        openSinglePay();
    }

}
