/*
 * Tests reusable widgets under a plain Application, so the app's own startup does not run and no
 * server is needed. It checks episode cells, including a rebind of the same cell, a blurring view
 * drawn before and after its source is laid out, a raw resource id, the home video strip's bound
 * titles, the agreement dialog's two texts, and LazyLoadFragment loading once.
 */
package com.lordalia.xiaoy.ui.widget;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.kt720.edu.R;
import com.lordalia.xiaoy.adapter.HomeVideoAdapter;
import com.lordalia.xiaoy.moduler.ui.customwidget.BlurringView;
import com.lordalia.xiaoy.moduler.ui.customwidget.VideoEpisodesWidget;
import com.lordalia.xiaoy.ui.fragment.LazyLoadFragment;
import com.lordalia.xiaoy.xyinterface.PactDialogFragment;
import com.xy51.libcommon.entity.video.VideoBean;
import com.xy51.libcommon.entity.video.VideoEpisodes;
import com.xy51.libcommon.entity.video.VideoTab;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/** The widgets other screens reuse: episode cells, the home video strip, the agreement dialog, lazy loading. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class HomeWidgetsTest {

    @Test
    public void episodeCellsAreNumberedByPageAndShowTheChargeBadge() {
        VideoEpisodesWidget cell = new VideoEpisodesWidget(Robolectric.setupActivity(FragmentActivity.class));
        VideoTab tab = new VideoTab();
        tab.setStart(20);
        VideoEpisodes episode = new VideoEpisodes();
        episode.setCharge(9);
        // With tab start 20 and position 3, the cell shows 20 + 3 + 1 = 24.
        cell.bind(episode, 3, tab);
        // The label comes out as "24", so a cell's number is counted from the tab's start, not
        // from zero.
        assertEquals("24", ((TextView) cell.findViewById(R.id.tv_episodes)).getText().toString());
        // Charge 9 shows no VIP badge.
        assertEquals(View.GONE, cell.findViewById(R.id.vip_icon).getVisibility());
        // a recycled cell shows the badge again for a VIP episode
        episode.setCharge(1);
        cell.bind(episode, 0, tab);
        // Position 0 gives 20 + 0 + 1 = 21.
        assertEquals("21", ((TextView) cell.findViewById(R.id.tv_episodes)).getText().toString());
        // Charge 1 shows the badge, and the rebind has to turn it back on after the earlier GONE.
        assertEquals(View.VISIBLE, cell.findViewById(R.id.vip_icon).getVisibility());
    }

    @Test
    public void blurringViewDrawsBeforeItsSourceIsLaidOut() {
        FragmentActivity activity = Robolectric.setupActivity(FragmentActivity.class);
        FrameLayout root = new FrameLayout(activity);
        View source = new View(activity);
        BlurringView blur = new BlurringView(activity);
        blur.setBlurredView(source);
        // The source gets 100x100 layout params, but it has no size until the layout pass runs.
        root.addView(source, 100, 100);
        root.addView(blur, 100, 100);
        activity.setContentView(root);
        Canvas canvas = new Canvas(Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888));
        // not laid out yet: the source has no size
        blur.draw(canvas);
        // Runs the layout pass that setContentView requested, which gives the source its size.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(100, source.getWidth());
        blur.draw(canvas);
    }

    @Test
    public void onlinePortraitIdNamesTheDefaultAvatar() {
        // VideoOnlineWidget's initial portrait is "res://<package>/2131624050"
        assertEquals("com.kt720.edu:drawable/avatar_default",
                RuntimeEnvironment.getApplication().getResources().getResourceName(2131624050));
    }

    @Test
    @SuppressWarnings({"rawtypes", "unchecked"})
    public void homeVideoStripShowsItsVideosBeforeTheMoreEntry() {
        FragmentActivity activity = Robolectric.setupActivity(FragmentActivity.class);
        List<VideoBean> videos = new ArrayList<>();
        // Nine videos are titled 第1课 to 第9课.
        for (int i = 1; i <= 9; i++) {
            videos.add(new Gson().fromJson("{\"id\":\"" + i + "\",\"title\":\"第" + i + "课\"}", VideoBean.class));
        }
        // Raw types are used because the adapter's view-holder type is not needed to call create
        // and bind directly.
        RecyclerView.Adapter adapter = new HomeVideoAdapter(videos, activity);
        RecyclerView strip = new RecyclerView(activity);
        // Positions 0 and 8 are the first and last of the nine videos, and both must bind a video
        // title, not the more entry.
        for (int position : new int[] {0, 8}) {
            // Holders are created and bound straight through the adapter, with no layout or
            // attachment to the strip.
            RecyclerView.ViewHolder slot = adapter.createViewHolder(strip, adapter.getItemViewType(position));
            adapter.bindViewHolder(slot, position);
            assertEquals("第" + (position + 1) + "课", ((TextView) slot.itemView.findViewById(R.id.title)).getText().toString());
        }
    }

    @Test
    public void agreementDialogShowsTheTextOfItsType() {
        FragmentActivity activity = Robolectric.setupActivity(FragmentActivity.class);
        for (int type = 1; type <= 2; type++) {
            PactDialogFragment dialog = new PactDialogFragment();
            Bundle args = new Bundle();
            // TYPE picks the agreement, with 1 and 2 giving different title and text.
            args.putInt("TYPE", type);
            dialog.setArguments(args);
            // Each dialog gets its own tag, so both can be in the manager at once.
            dialog.show(activity.getSupportFragmentManager(), "pact" + type);
            // Runs the show transaction so that getView() is not null.
            shadowOf(Looper.getMainLooper()).idle();
            ViewGroup titleBar = dialog.getView().findViewById(R.id.title);
            TextView declare = dialog.getView().findViewById(R.id.declare);
            // The title is the first child of the title bar.
            assertEquals(type == 1 ? "用户协议" : "隐私政策", ((TextView) titleBar.getChildAt(0)).getText().toString());
            assertEquals(activity.getString(type == 1 ? R.string.pact : R.string.user_privacy), declare.getText().toString());
        }
    }

    /**
     * Counts loadData calls. It is public and static so the fragment manager can create it.
     */
    public static class CountingFragment extends LazyLoadFragment {
        int loads;

        @Override
        public void loadData() {
            loads++;
        }
    }

    @Test
    public void lazyFragmentLoadsOnceWhenCreatedAndVisible() {
        FragmentActivity activity = Robolectric.setupActivity(FragmentActivity.class);
        CountingFragment fragment = new CountingFragment();
        // The hint is set before attaching, so creating the fragment alone must not load.
        fragment.setUserVisibleHint(false);
        activity.getSupportFragmentManager().beginTransaction().add(fragment, "lazy").commitNow();
        assertEquals(0, fragment.loads);
        fragment.setUserVisibleHint(true);
        // Hiding and showing again must not load a second time: loads stays at 1 after two visible
        // hints.
        fragment.setUserVisibleHint(false);
        fragment.setUserVisibleHint(true);
        assertEquals(1, fragment.loads);
    }
}
