/*
 * Drives the nickname dialog from the personal info screen against a local server. Row 1 of the
 * info list opens an EditNickNameDialog, and submit is pressed with an empty name, an over-long
 * name and a valid name. The saved name is then checked both in UserManager and in the row's text.
 * AppTesting's helpers start and stop the server around the test, log a user in, and pump the main
 * looper until a condition holds.
 */
package com.lordalia.xiaoy.moduler.dialog;

import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.kt720.edu.R;
import com.lordalia.xiaoy.manager.UserManager;
import com.lordalia.xiaoy.ui.activity.MineInfoActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static com.lordalia.xiaoy.AppTesting.await;
import static com.lordalia.xiaoy.AppTesting.loginAs;
import static com.lordalia.xiaoy.AppTesting.start;
import static com.lordalia.xiaoy.AppTesting.startServer;
import static com.lordalia.xiaoy.AppTesting.stopServer;
import static com.lordalia.xiaoy.AppTesting.toastText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * 个人信息 → 昵称: an empty or too long nickname is refused before any request; a good one is kept
 * and shown.
 */
@RunWith(RobolectricTestRunner.class)
public class EditNickNameDialogTest {

    @Before
    public void setUp() {
        startServer();
    }

    @After
    public void tearDown() {
        stopServer();
    }

    @Test
    public void nicknameIsCheckedThenSaved() {
        loginAs("xy10001", "13800138000", "120");
        MineInfoActivity info = start(MineInfoActivity.class, null);
        RecyclerView rows = info.findViewById(R.id.info_list);
        // The list fills after the activity starts, so the row view is awaited before it is
        // clicked.
        await(() -> rows.getLayoutManager().findViewByPosition(1) != null);
        rows.getLayoutManager().findViewByPosition(1).performClick();
        EditNickNameDialog dialog = (EditNickNameDialog) ShadowDialog.getLatestDialog();
        // In this dialog's layout the nickname field carries the id new_psw1.
        EditText nickname = dialog.findViewById(R.id.new_psw1);

        // With the field still empty, the toast must say the name can't be empty.
        dialog.findViewById(R.id.submit_btn).performClick();
        assertEquals("昵称不能为空", toastText());
        // Nine characters are refused as too long, while the four-character name below is
        // accepted, so the limit lies between the two.
        nickname.setText("一二三四五六七八九");
        dialog.findViewById(R.id.submit_btn).performClick();
        assertEquals("超出字数限制", toastText());
        // A refused name must leave the dialog open.
        assertTrue(dialog.isShowing());

        nickname.setText("新的昵称");
        dialog.findViewById(R.id.submit_btn).performClick();
        // The await covers the round trip to the server; the user data and the row are checked
        // only after the dialog has closed.
        await(() -> !dialog.isShowing());
        assertEquals("新的昵称", UserManager.getInstance().getUserData().getNickName());
        // Row 1 is looked up again because the list may have rebound its views after the change.
        TextView shown = rows.getLayoutManager().findViewByPosition(1).findViewById(R.id.info_content);
        assertEquals("新的昵称", shown.getText().toString());

        // a second dialog on the same screen closes on its own change too
        rows.getLayoutManager().findViewByPosition(1).performClick();
        EditNickNameDialog second = (EditNickNameDialog) ShadowDialog.getLatestDialog();
        ((EditText) second.findViewById(R.id.new_psw1)).setText("又一个昵称");
        second.findViewById(R.id.submit_btn).performClick();
        await(() -> !second.isShowing());
        assertEquals("又一个昵称", UserManager.getInstance().getUserData().getNickName());
    }
}
