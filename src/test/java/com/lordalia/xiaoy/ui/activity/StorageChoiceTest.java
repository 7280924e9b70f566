/*
 * Tests the storage picker and the storage switch prompt. The picker lists
 * StorageUtils.getStoragePaths in a ListView in the latest dialog. Clicking a row saves the path
 * in CacheManager under default_dir and in AppConstants.basePath, and a later picker draws that
 * row's state icon in another colour. In detail mode the click ends the screen with
 * SELECTED_STORAGE_PATH as its result code. The prompt shows ConfirmDialog2 after a short delay,
 * and both a confirm and a mount broadcast for the current base path close it. tearDown closes
 * every screen a test started.
 */
package com.lordalia.xiaoy.ui.activity;

import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import com.kt720.edu.R;
import com.lordalia.xiaoy.AppConstants;
import com.lordalia.xiaoy.AppTesting;
import com.lordalia.xiaoy.XiaoYApplication;
import com.lordalia.xiaoy.moduler.Utils.StorageUtils;
import com.lordalia.xiaoy.moduler.dialog.ConfirmDialog2;
import com.xy51.libcommon.utils.CacheManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import static com.lordalia.xiaoy.AppTesting.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The storage choice: the storages with their free and total space, the choice kept under one key
 * ("default_dir") and shown checked next time; and the prompt that switches storage.
 */
@RunWith(RobolectricTestRunner.class)
public class StorageChoiceTest {

    @After
    public void tearDown() {
        AppTesting.closeScreens();
    }

    private static ListView storages() {
        ListView list = (ListView) ShadowDialog.getLatestDialog().findViewById(R.id.lv_storage);
        // An explicit measure and a fixed 800x600 layout give the list bounds before rows are read
        // and clicked.
        list.measure(0, 0);
        list.layout(0, 0, 800, 600);
        return list;
    }

    private static int stateColor(ListView list, int row) {
        // A fresh row is built with no recycled view. The state icon is its left compound
        // drawable, whose colour marks whether the row is the saved choice.
        TextView state = (TextView) list.getAdapter().getView(row, null, list).findViewById(R.id.tv_storage_state);
        return ((GradientDrawable) state.getCompoundDrawables()[0]).getColor().getDefaultColor();
    }

    @Test
    public void keepsTheChosenStorageAndShowsItChecked() {
        start(SelectDefaultStorageActivity.class, null);
        ListView list = storages();
        String path = StorageUtils.getStoragePaths().get(0);
        assertEquals(StorageUtils.getStoragePaths().size(), list.getAdapter().getCount());
        TextView space = (TextView) list.getAdapter().getView(0, null, list).findViewById(R.id.tv_storage_space);
        assertTrue(space.getText().toString().startsWith("(剩余"));
        // Colour of the row before any choice, kept for the comparison at the end.
        int normal = stateColor(list, 0);

        // performItemClick runs the list's click listener for position 0, as a tap would.
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        assertEquals(path, CacheManager.getInstance(XiaoYApplication.get()).getString("default_dir", ""));
        assertEquals(path, AppConstants.basePath);

        start(SelectDefaultStorageActivity.class, null);
        // A new picker reads the saved choice, so row 0 now has a different icon colour.
        assertTrue(stateColor(storages(), 0) != normal);
    }

    @Test
    public void inDetailModeTheChoiceIsReported() {
        SelectDefaultStorageActivity select = start(SelectDefaultStorageActivity.class,
                new Intent().putExtra("isDetailSelectPath", true).putExtra("GameSize", "1.5G"));
        ListView list = storages();
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        // In detail mode the path is reported through the result code instead of only being saved.
        assertEquals(SelectDefaultStorageActivity.SELECTED_STORAGE_PATH, shadowOf(select).getResultCode());
        assertTrue(select.isFinishing());
    }

    @Test
    public void theSwitchPromptSetsTheStorageAndClosesOnMount() {
        TransitionStorageActivityDialog prompt = start(TransitionStorageActivityDialog.class,
                new Intent().putExtra("NEW_INTENT_RES", R.string.video_buy).putExtra("NEW_INTENT_RES2", 3));
        // The confirm dialog appears after a delay; 300 ms of looper time lets it show.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertTrue(ShadowDialog.getLatestDialog() instanceof ConfirmDialog2);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm).performClick();
        // Confirming writes this flag into the xy_cache preferences before the prompt finishes.
        assertTrue(XiaoYApplication.get().getSharedPreferences("xy_cache", 0).getBoolean("PRE_KEY_USER_USB_STOGAGE", false));
        assertTrue(prompt.isFinishing());

        TransitionStorageActivityDialog again = start(TransitionStorageActivityDialog.class,
                new Intent().putExtra("NEW_INTENT_RES", R.string.video_buy).putExtra("NEW_INTENT_RES2", 1));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        // sendBroadcastSync delivers at once, so finishing can be checked on the next line. The
        // path sent is the current base path.
        android.support.v4.content.LocalBroadcastManager.getInstance(XiaoYApplication.get()).sendBroadcastSync(
                new Intent("ACTION_DEVICE_MOUNTED").putExtra("BROADCAST_PARAMT_1", AppConstants.basePath));
        assertTrue(again.isFinishing());
    }
}
