/*
 * Robolectric test that opens the feedback screen against the local test server, submits one text
 * and checks the result. It checks that the input box is emptied and that the list shows a single
 * row holding that text behind a speaker prefix. The server is started before and stopped after
 * every test, so each test talks to a fresh server.
 */
package com.lordalia.xiaoy.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.kt720.edu.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.lordalia.xiaoy.AppTesting.await;
import static com.lordalia.xiaoy.AppTesting.start;
import static com.lordalia.xiaoy.AppTesting.startServer;
import static com.lordalia.xiaoy.AppTesting.stopServer;
import static org.junit.Assert.assertEquals;

/**
 * Feedback: the text is submitted, the box cleared and the text listed.
 */
@RunWith(RobolectricTestRunner.class)
public class FeedBackActivityTest {

    @Before
    public void setUp() {
        startServer();
    }

    @After
    public void tearDown() {
        stopServer();
    }

    @Test
    public void submittedTextIsClearedAndListed() {
        FeedBackActivity feedback = start(FeedBackActivity.class, null);
        EditText text = feedback.findViewById(R.id.et_feedback);
        RecyclerView list = feedback.findViewById(R.id.rv_feedback);
        text.setText("视频有点卡");
        feedback.findViewById(R.id.btn_submit).performClick();

        // Both conditions are needed: the adapter can report one item before the RecyclerView has
        // laid out, and until then findViewByPosition(0) returns null.
        await(() -> list.getAdapter().getItemCount() == 1 && list.getLayoutManager().findViewByPosition(0) != null);
        assertEquals("", text.getText().toString());
        // The row view is itself the TextView. Its text is the submitted text with the prefix
        // added in front, not the bare input.
        assertEquals("我：视频有点卡", ((TextView) list.getLayoutManager().findViewByPosition(0)).getText().toString());
    }
}
