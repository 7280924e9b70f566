/*
 * Hosts the main screen, where a top tab bar drives a ViewPager of fragments, one page per tab
 * item. onCreate binds the views and builds a one-tab seed list before injection runs. It then
 * attaches the presenter, creates the update manager and view models, and starts loads whose
 * results arrive later: the tab list through a LiveData observer that replaces the seed tab, and
 * update info through renderUpdateInfo. Tab focus and page swipes are kept in step through the
 * shared currentPage field. EventBus registration in onCreate is paired with unregistration in
 * onDestroy.
 */
package com.lordalia.xiaoy;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProvider;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.os.Bundle;
import android.support.v17.leanback.widget.OnChildViewHolderSelectedListener;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.huawei.android.hms.agent.HMSAgent;
import com.huawei.android.hms.agent.common.handler.CheckUpdateHandler;
import com.huawei.android.hms.agent.common.handler.ConnectHandler;
import com.kt720.edu.R;
import com.kt720.edu.fragment.AlreadyBuyFragment;
import com.kt720.edu.fragment.SearchClassFragment;
import com.kt720.edu.util.VideoNavigator;
import com.letv.tvos.intermodal.LeIntermodalSdk;
import com.lordalia.xiaoy.user.UserManager;
import com.lordalia.xiaoy.event.LoginInfoEvent;
import com.lordalia.xiaoy.event.UserDataEvent;
import com.lordalia.xiaoy.listener.MainView;
import com.lordalia.xiaoy.moduler.Utils.FrescoUtils;
import com.lordalia.xiaoy.moduler.Utils.PackageUtils;
import com.lordalia.xiaoy.moduler.receiver.ExitReceiver;
import com.lordalia.xiaoy.moduler.ui.customwidget.NewLoadingDate;
import com.lordalia.xiaoy.ui.activity.BaseActivity;
import com.lordalia.xiaoy.ui.manager.UpdateManager;
import com.lordalia.xiaoy.ui.view.TabBarHost;
import com.lordalia.xiaoy.ui.presenter.MainPresenter;
import com.lordalia.xiaoy.ui.fragment.ExitAppDialogFragment;
import com.lordalia.xiaoy.ui.fragment.MainVideoFragment;
import com.lordalia.xiaoy.ui.fragment.MultipleItemFragment;
import com.lordalia.xiaoy.ui.fragment.PlayRecordFragment;
import com.lordalia.xiaoy.ui.viewmodules.PublishViewModule;
import com.lordalia.xiaoy.ui.viewmodules.VideoUserViewModel;
import com.lordalia.xiaoy.ui.widget.XYTopTabBarLayout;
import com.lordalia.xiaoy.xyinterface.FocusAware;
import com.xy51.libcommon.util.LoginChecker;
import com.xy51.libcommon.entity.YmUser;
import com.xy51.libcommon.entity.eventbus.MessageEvent;
import com.xy51.libcommon.entity.feedback.FeedbackResult;
import com.xy51.libcommon.entity.update.UpdateInfo;
import com.xy51.libcommon.entity.video.TopBarItemBean;
import com.xy51.libcommon.entity.video.VideoVipEvent;
import com.xy51.libcommon.event.LoginTimeOutEvent;
import com.xy51.libcommon.event.VideoBuyEvent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import tv.newtv.ottsdk.NewtvSdk;

public class Main2Activity extends BaseActivity implements MainView, NewLoadingDate.OnLoadingListener, TabBarHost {
    @BindView(R.id.main_mine_sdv)
    SimpleDraweeView mainMineSDV;
    @BindView(R.id.XYTopTabBarLayout)
    XYTopTabBarLayout xYTopTabBarLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    public PublishViewModule publishViewModule;
    /**
     * Shared list backing both the tab bar and the pager adapter; it is changed in place, so
     * getCount and getItem see new tabs after notifyDataSetChanged.
     */
    List<TopBarItemBean> topBarItems;
    private VideoUserViewModel userViewModel;
    public MainPresenter mainPresenter;
    /**
     * Set by getComponent().inject, which must run before the ViewModelProviders calls that use
     * this factory.
     */
    public ViewModelProvider.Factory viewModelFactory;

    private UpdateManager updateManager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
        // On recreation from saved state, the activity finishes and starts again with the same
        // intent; the rest of onCreate still runs on this instance.
        if (savedInstanceState != null) {
            restartActivity();
        }

        setContentView(R.layout.activity_main2);
        ButterKnife.bind(this);
        // Must follow ButterKnife.bind because it uses the bound pager and tab bar.
        initViews();
        getComponent().inject(this);
        mainPresenter.attachView(this);

        updateManager = new UpdateManager(this);
        // Update checks run silently, with no latest-version tip and no progress display.
        updateManager.setShowLatestTip(false);
        updateManager.setShowProgress(false);
        updateManager.setOnItemChangedListener(Main2Activity::onItemChanged);

        publishViewModule = ViewModelProviders.of(this, viewModelFactory).get(PublishViewModule.class);
        userViewModel = ViewModelProviders.of(this, viewModelFactory).get(VideoUserViewModel.class);
        // Registering the view models as lifecycle observers lets them react to this activity's
        // lifecycle events.
        getLifecycle().addObserver(publishViewModule);
        getLifecycle().addObserver(userViewModel);
        publishViewModule.init();
        mainPresenter.loadData();
        userViewModel.uploadPlayRecord();
        observeTopBarData();
        initChannelSdks();
        handleJump();
    }

    private void handleJump() {
        // jumpType defaults to 0 when the extra is absent, and jumpPath is null in that case.
        VideoNavigator.navigate(this, getIntent().getIntExtra("jumpType", 0), getIntent().getStringExtra("jumpPath"));
    }

    private void initChannelSdks() {
        // Channel names are distinct strings, so at most one of these SDK blocks runs.
        if (XiaoYApplication.getChannelName().equals("lerong")) {
            LeIntermodalSdk.init(this, "YOUR_LETV_APP_ID", "YOUR_LETV_APP_KEY", "YOUR_LETV_APP_SECRET");
        }
        if (XiaoYApplication.getChannelName().equals("huaweitv")) {
            // The update check is requested only inside the connect callback; both result codes
            // are ignored.
            HMSAgent.connect(this, new ConnectHandler() {
                @Override
                public void onConnect(int rst) {
                    HMSAgent.checkUpdate(Main2Activity.this, new CheckUpdateHandler() {
                        @Override
                        public void onResult(int rst) {
                        }
                    });
                }
            });
        }
        if(XiaoYApplication.getChannelName().equals("xiapu")||XiaoYApplication.getChannelName().equals("xiongmao")){
            // This SDK's init runs on a new background thread, so onCreate does not wait for it.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    NewtvSdk.getInstance().init(Main2Activity.this, "YOUR_NEWTV_APP_KEY", "YOUR_NEWTV_CHANNEL_ID", "YOUR_NEWTV_APP_SECRET", null);
                }
            }).start();
        }
    }

    /**
     * Index last requested by the tab bar; it starts at 0, matching the pager's first page.
     */
    private int currentPage;

    private void setCurrentPage(int pos) {
        // Repeats are ignored: selecting the same tab twice moves the pager once, and pos 0 is
        // skipped at start because currentPage is already 0.
        if (viewPager != null && pos != currentPage) {
            this.currentPage = pos;
            viewPager.setCurrentItem(pos);
        }
    }

    private void setupViewPager() {
        // Creates the adapter on the first call; later calls only refresh it.
        if (viewPager.getAdapter() == null) {
            viewPager.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager()) {
                @Override
                public Fragment getItem(int position) {
                    // Ids 2 to 5 map to fixed fragments; any other id gets a generic page, e.g. id
                    // "7" at position 4 gives MultipleItemFragment.newInstance(4, "7").
                    TopBarItemBean topBarItemBean = topBarItems.get(position);
                    if (topBarItemBean.getId().equals("2")) {
                        return new MainVideoFragment();

                    }
                    if (topBarItemBean.getId().equals("3")) {
                        return PlayRecordFragment.newInstance();
                    }
                    if (topBarItemBean.getId().equals("4")) {
                        return AlreadyBuyFragment.newInstance();
                    }
                    if (topBarItemBean.getId().equals("5")) {
                        return SearchClassFragment.newInstance();
                    }
                    return MultipleItemFragment.newInstance(position, topBarItemBean.getId());
                }

                @Override
                public int getCount() {
                    return topBarItems.size();
                }

                @Override
                public int getItemPosition(Object object) {
                    // The server's tabs replace the seed tab, so every page is built again for
                    // the new tab list.
                    return POSITION_NONE;
                }
            });
        } else {
            viewPager.getAdapter().notifyDataSetChanged();
        }
        // A new listener is added on each call to this method.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                Log.e(TAG, "onPageSelected position: " + position + " currentPage = " + currentPage);
                // Only a page change not already recorded in currentPage, such as a swipe, is
                // pushed to the tab bar; a tab-driven change has already set currentPage to this
                // position.
                if (position != currentPage) {
                    xYTopTabBarLayout.setTabSelectPos(position);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    private void setupTopTabs() {
        if (topBarItems == null) {
            // Seed list with just the local video tab (id 2), so the bar and pager have content
            // before the server list arrives.
            topBarItems = new ArrayList<>(1);

            TopBarItemBean videoTopBarItem = new TopBarItemBean();
            videoTopBarItem.setId("2");
            videoTopBarItem.setLoacl(true);
            videoTopBarItem.setName("家有课堂");
            // 焦点与为获得焦点图片的设置
            videoTopBarItem.setKt_focesed(R.drawable.icon_video_focus);
            videoTopBarItem.setKt_unFocesed(R.drawable.icon_video_default);
            videoTopBarItem.setFlag(1);
            topBarItems.add(videoTopBarItem);
        }
        xYTopTabBarLayout.setTopbarData(topBarItems);
        // Each focus move in the tab grid marks the focused item view as selected and switches the
        // pager to the same index.
        xYTopTabBarLayout.getTabHorizontalGridView().addOnChildViewHolderSelectedListener(new OnChildViewHolderSelectedListener() {

            @Override
            public void onChildViewHolderSelected(RecyclerView parent, RecyclerView.ViewHolder child, int position, int subposition) {
                super.onChildViewHolderSelected(parent, child, position, subposition);
                if (child != null) {
                    try {
                        // An item view that does not implement FocusAware throws
                        // ClassCastException, which is logged; the page still switches below.
                        FocusAware v = (FocusAware) child.itemView;
                        xYTopTabBarLayout.setSelectView(v);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                setCurrentPage(position);
            }
        });
        // The adapter is set only after topBarItems exists, since getCount reads its size.
        setupViewPager();
    }

    private void initViews() {
        // Keeps one page on each side of the current page alive.
        viewPager.setOffscreenPageLimit(1);
        setupTopTabs();
    }

    @Override
    protected void restartActivity() {
        // Reusing the original intent delivers the same extras, such as jumpType and jumpPath, to
        // the new instance.
        final Intent intent = getIntent();
        finish();
        startActivity(intent);
    }

    @Override
    public void onBackPressed() {
        // LoginChecker handles back first; when it consumes the press nothing else happens.
        if (LoginChecker.interceptBack(this)) {
            return;
        } else {
            // With exiting false, back shows a confirmation dialog; with exiting true it signals
            // exit, clears the application's room lists and finishes.
            if (exiting) {
                ExitReceiver.exitApp();
                XiaoYApplication.get().clearRoomLists();
                finish();
            } else {
                showExitDialog();
            }
        }
    }

    private void showExitDialog() {
        ExitAppDialogFragment fragment = new ExitAppDialogFragment();
        fragment.show(getSupportFragmentManager(), "ExitAppDialogFragment");
    }

    @Subscribe
    public void onEventMainThread(MessageEvent event) {
        // Only resource messages are used; their text must parse as an int resource id, or
        // Integer.valueOf throws NumberFormatException.
        if (event.isResource()) {
            FrescoUtils.showResImage(Integer.valueOf(event.getMessage()), mainMineSDV);
        }
    }

    private void observeTopBarData() {
        // The update-info, flash-exit and top-bar loads start together; only the top-bar result is
        // observed here.
        requestMainData();
        userViewModel.loadFlashExit();
        userViewModel.loadTopBar();
        // With this activity as owner, changes arrive only while it is at least started, and the
        // observer is removed on destroy.
        userViewModel.getTopBarItems().observe(this, new Observer<List<TopBarItemBean>>() {
            @Override
            public void onChanged(List<TopBarItemBean> topBarItemBeans) {
                updateTopBarItems(topBarItemBeans);
            }

            public void updateTopBarItems(List<TopBarItemBean> items) {
                // Refills the same list instance the adapter holds; POSITION_NONE then makes every
                // page rebuild.
                topBarItems.clear();
                topBarItems.addAll(items);
                xYTopTabBarLayout.setTopbarData(topBarItems);
                if (viewPager.getAdapter() != null) {
                    viewPager.getAdapter().notifyDataSetChanged();
                }
            }
        });
    }

    private void requestMainData() {
        // Sends the installed version code; the presenter's answer returns through
        // renderUpdateInfo.
        mainPresenter.requestUpdateInfo(PackageUtils.getAppVersionCode(this));
    }

    private static void onItemChanged(int count, int position) {
    }

    /**
     * Chooses between exiting and showing the dialog in onBackPressed; it starts false and is
     * reset in onDestroy.
     */
    private boolean exiting = false;

    @Override
    public void onDestroy() {
        super.onDestroy();
        exiting = false;
        // Releases the update manager and leaves the bus, matching their setup in onCreate.
        updateManager.release();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void renderUpdateInfo(UpdateInfo updateInfo) {
        updateManager.showUpdate(updateInfo);
    }

    public void renderYmUser(YmUser resp) {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginChange(LoginInfoEvent event) {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserChange(UserDataEvent event) {
        // Shows the new user, reloads VIP info and redraws the VIP display.
        xYTopTabBarLayout.setUserInfo(event.getUserInfo());
        userViewModel.loadVipInfo();
        xYTopTabBarLayout.refreshVipInfo();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVideoBuyChange(VideoBuyEvent event) {
        userViewModel.loadVipInfo();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginTimeOut(LoginTimeOutEvent event) {
        Intent intent = new Intent();
        // Starts a fresh instance of this screen, then logs the user out.
        intent.setClass(this, Main2Activity.class);
        startActivity(intent);
        UserManager.logout();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVipChange(VideoVipEvent event) {
        // Events without VIP data are ignored.
        if (event.getVideoVipData() != null) {
            xYTopTabBarLayout.refreshVipInfo();
        }
    }

    public void renderKKVideoUpdate() {

    }

    public void renderNewGameCountString(String newGameCountString) {

    }

    @Override
    public void loadingDate() {

    }

    @Override
    public XYTopTabBarLayout getXYTopTabBarLayout() {
        return xYTopTabBarLayout;
    }

    public void renderFeedbackData(FeedbackResult feedbackResult) {

    }
}
