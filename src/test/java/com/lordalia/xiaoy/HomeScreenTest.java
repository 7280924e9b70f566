package com.lordalia.xiaoy;

import static com.lordalia.xiaoy.AppTesting.await;
import static com.lordalia.xiaoy.AppTesting.loginAs;
import static com.lordalia.xiaoy.AppTesting.press;
import static com.lordalia.xiaoy.AppTesting.start;
import static com.lordalia.xiaoy.AppTesting.startServer;
import static com.lordalia.xiaoy.AppTesting.stopServer;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.kt720.edu.R;
import com.kt720.edu.fragment.AlreadyBuyFragment;
import com.kt720.edu.fragment.SearchClassFragment;
import com.lordalia.xiaoy.event.UserDataEvent;
import com.lordalia.xiaoy.event.VideoEvent;
import com.lordalia.xiaoy.manager.UserManager;
import com.lordalia.xiaoy.moduler.ui.customwidget.BigVideoItemView;
import com.lordalia.xiaoy.moduler.ui.customwidget.RowItemView;
import com.lordalia.xiaoy.moduler.ui.customwidget.TitleItemView;
import com.lordalia.xiaoy.moduler.ui.customwidget.VideoHeadView;
import com.lordalia.xiaoy.ui.activity.VideoDetailsActivity;
import com.lordalia.xiaoy.ui.activity.VideoListActivity;
import com.lordalia.xiaoy.ui.activity.VideoVipListActivity;
import com.lordalia.xiaoy.ui.fragment.MainVideoFragment;
import com.lordalia.xiaoy.ui.fragment.MultipleItemFragment;
import com.lordalia.xiaoy.ui.fragment.PlayRecordFragment;
import com.lordalia.xiaoy.ui.widget.ViewTypeTwo;
import com.lordalia.xiaoy.ui.widget.XYTopBarPic;
import com.lordalia.xiaoy.ui.widget.XYTopBarText;
import com.lordalia.xiaoy.ui.widget.XYTopTabBarLayout;
import com.lordalia.xiaoy.ui.widget.XyPlayerView;
import com.lordalia.xiaoy.xyinterface.TabHorizontalGridView;
import com.xy51.libcommon.entity.video.CategoryListBean;
import com.xy51.libcommon.entity.video.TopBarItemBean;
import com.xy51.libcommon.entity.video.VideoPauseEvent;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** The home screen against the server stand-in: tab bar, video home tab, server tabs, user buttons. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h720dp-land")
public class HomeScreenTest {

    @Before
    public void setUp() {
        startServer();
    }

    @After
    public void tearDown() {
        stopServer();
    }

    private static Main2Activity startHome() {
        Main2Activity home = start(Main2Activity.class, null);
        TabHorizontalGridView tabs = home.getXYTopTabBarLayout().getTabHorizontalGridView();
        await(() -> tabs.getAdapter().getItemCount() == 6);
        return home;
    }

    private static Fragment page(Main2Activity home, Class<? extends Fragment> type) {
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f) && f.getUserVisibleHint()) return f;
        }
        throw new AssertionError("no visible " + type.getSimpleName());
    }

    @Test
    public void tabBarShowsServerTabsAndDpadTurnsThePager() {
        Main2Activity home = startHome();
        XYTopTabBarLayout bar = home.getXYTopTabBarLayout();
        TabHorizontalGridView tabs = bar.getTabHorizontalGridView();
        ViewPager pager = home.findViewById(R.id.viewPager);
        assertEquals("未登录", ((TextView) bar.findViewById(R.id.tv_user_nickname)).getText().toString());
        assertEquals("小学英语", ((XYTopBarText) tabs.getLayoutManager().findViewByPosition(1)).getText().toString());

        tabs.requestFocus();
        press(home, KeyEvent.KEYCODE_DPAD_RIGHT);
        assertEquals(1, tabs.getSelectedPosition());
        assertEquals(1, pager.getCurrentItem());
        page(home, MultipleItemFragment.class);

        // Back on a later tab goes back to the first one
        press(home, KeyEvent.KEYCODE_BACK);
        await(() -> pager.getCurrentItem() == 0);
        assertEquals(0, tabs.getSelectedPosition());
        page(home, MainVideoFragment.class);
    }

    private static TopBarItemBean pictureTab(int picture) {
        TopBarItemBean item = new TopBarItemBean();
        item.setFlag(1);
        item.setLoacl(true);
        item.setKt_unFocesed(picture);
        return item;
    }

    @Test
    public void aRecycledPictureTabShowsItsNewItem() {
        FragmentActivity activity = Robolectric.setupActivity(FragmentActivity.class);
        XYTopBarPic tab = new XYTopBarPic(activity);
        activity.setContentView(tab);
        ImageView image = tab.findViewById(R.id.image);
        // 64 and 96 pixels wide
        tab.setTopBarItem(pictureTab(R.drawable.cover_pic));
        await(() -> image.getDrawable() != null && image.getDrawable().getIntrinsicWidth() == 64);
        tab.setTopBarItem(pictureTab(R.drawable.video_vip_btn));
        await(() -> image.getDrawable() != null && image.getDrawable().getIntrinsicWidth() == 96);
    }

    @Test
    public void eachTabIdGivesItsFragment() {
        Main2Activity home = startHome();
        FragmentStatePagerAdapter pages = (FragmentStatePagerAdapter) ((ViewPager) home.findViewById(R.id.viewPager)).getAdapter();
        // server tabs in order: 2, 11, 12, 5, 3, 4
        Class<?>[] expected = {MainVideoFragment.class, MultipleItemFragment.class, MultipleItemFragment.class,
                SearchClassFragment.class, PlayRecordFragment.class, AlreadyBuyFragment.class};
        for (int i = 0; i < expected.length; i++) {
            assertEquals(expected[i], pages.getItem(i).getClass());
        }
    }

    @Test
    public void videoHomeTabShowsServerRowsAndCardsOpenTheirPages() {
        Main2Activity home = startHome();
        MainVideoFragment tab = (MainVideoFragment) page(home, MainVideoFragment.class);
        RecyclerView grid = tab.getView().findViewById(R.id.video_gridView);
        // header + the home nav's two categories
        await(() -> grid.getAdapter() != null && grid.getAdapter().getItemCount() == 3);
        VideoHeadView header = (VideoHeadView) grid.getLayoutManager().findViewByPosition(0);
        RecyclerView titles = header.findViewById(R.id.right_gridview);
        await(() -> titles.getLayoutManager().findViewByPosition(0) != null);
        TitleItemView firstTitle = (TitleItemView) titles.getLayoutManager().findViewByPosition(0);
        assertEquals("1. 拼音入门", ((TextView) firstTitle.findViewById(R.id.tv_title)).getText().toString());
        assertEquals(View.GONE, tab.getView().findViewById(R.id.refresh_layout).getVisibility());

        RowItemView row = (RowItemView) grid.getLayoutManager().findViewByPosition(1);
        assertEquals("语文同步", ((TextView) row.findViewById(R.id.item_title)).getText().toString());
        BigVideoItemView card = row.findViewById(R.id.big_video_item);
        card.performClick();
        Intent opened = shadowOf(home).getNextStartedActivity();
        assertEquals(VideoDetailsActivity.class.getName(), opened.getComponent().getClassName());

        firstTitle.performClick();
        assertEquals(VideoDetailsActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void videoHomeTabBuildsNoPlayerWhileAnotherTabShows() {
        Main2Activity home = startHome();
        MainVideoFragment tab = (MainVideoFragment) page(home, MainVideoFragment.class);
        RecyclerView grid = tab.getView().findViewById(R.id.video_gridView);
        await(() -> grid.getAdapter() != null && grid.getAdapter().getItemCount() == 3);
        TabHorizontalGridView tabs = home.getXYTopTabBarLayout().getTabHorizontalGridView();
        tabs.requestFocus();
        press(home, KeyEvent.KEYCODE_DPAD_RIGHT);
        page(home, MultipleItemFragment.class);

        // a header hands its player view over while the tab is in the background
        XyPlayerView playerView = new XyPlayerView(home);
        EventBus.getDefault().post(new VideoEvent(playerView));
        assertNull(playerView.getPlayer());
        // and when a screen over home gives playback back
        EventBus.getDefault().post(new VideoPauseEvent(VideoPauseEvent.startPlay));
        assertNull(playerView.getPlayer());
    }

    @Test
    public void moreTileOfAHomeRowOpensTheCategoryList() {
        Main2Activity home = startHome();
        StringBuilder json = new StringBuilder("{\"id\":\"21\",\"name\":\"语文同步\",\"categorycount\":\"7\",\"videodramaList\":[");
        for (int i = 0; i < 7; i++) json.append(i == 0 ? "" : ",").append("{\"id\":\"v").append(i).append("\"}");
        CategoryListBean category = new Gson().fromJson(json.append("]}").toString(), CategoryListBean.class);
        RowItemView row = new RowItemView(home);
        row.bind(category, 1);
        RecyclerView grid = row.findViewById(R.id.item_gridview);
        RecyclerView.Adapter adapter = grid.getAdapter();
        // the first video is the big card, the grid holds the next five and the "more" tile
        assertEquals(6, adapter.getItemCount());
        RecyclerView.ViewHolder more = adapter.createViewHolder(grid, adapter.getItemViewType(5));
        adapter.bindViewHolder(more, 5);
        assertEquals("共7视频", ((TextView) more.itemView.findViewById(R.id.foot_view_count)).getText().toString());
        more.itemView.performClick();
        Intent list = shadowOf(home).getNextStartedActivity();
        assertEquals(VideoListActivity.class.getName(), list.getComponent().getClassName());
        assertEquals("21", list.getStringExtra(VideoListActivity.VIDEOLIST_ID));
    }

    @Test
    public void serverTabShowsRowsChosenByCategorySize() {
        Main2Activity home = startHome();
        ((ViewPager) home.findViewById(R.id.viewPager)).setCurrentItem(1);
        shadowOf(Looper.getMainLooper()).idle();
        MultipleItemFragment tab = (MultipleItemFragment) page(home, MultipleItemFragment.class);
        RecyclerView grid = tab.getView().findViewById(R.id.gridView);
        // nav 11 has one category of two videos: one ViewTypeTwo row
        await(() -> grid.getAdapter().getItemCount() == 1);
        await(() -> grid.getLayoutManager().findViewByPosition(0) != null);
        assertTrue(grid.getLayoutManager().findViewByPosition(0) instanceof ViewTypeTwo);
        assertEquals("英语启蒙", ((TextView) grid.getLayoutManager().findViewByPosition(0).findViewById(R.id.title)).getText().toString());
    }

    @Test
    public void userButtonsAskForLoginUntilAUserIsLoggedIn() {
        Main2Activity home = startHome();
        XYTopTabBarLayout bar = home.getXYTopTabBarLayout();
        bar.findViewById(R.id.ll_user_info).performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().dismiss();

        // logged in as the login screen leaves it: login record, user data, then the event
        loginAs("xy10001", "13800138000", "120");
        EventBus.getDefault().post(new UserDataEvent(UserManager.getInstance().getUserData()));
        await(() -> "xy10001".equals(((TextView) bar.findViewById(R.id.tv_user_nickname)).getText().toString()));
        bar.findViewById(R.id.vip_ll).performClick();
        Intent vip = shadowOf(home).getNextStartedActivity();
        assertEquals(VideoVipListActivity.class.getName(), vip.getComponent().getClassName());
        assertEquals(2, vip.getIntExtra("PAGE_TYPE", 0));
        bar.findViewById(R.id.ll_user_info).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(home.getSupportFragmentManager().findFragmentByTag("HomePersonalFragment") != null);
    }
}
