/*
 * Opens an ExitAppDialog over a bare FragmentActivity and checks three things: that it shows, that
 * its dialogBl view can take focus, and that dialogCl's background is a ColorDrawable of the
 * text_yellow color.
 */
package com.lordalia.xiaoy.moduler.dialog;

import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;

import com.kt720.edu.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The exit dialog with a recommended game: it opens, and its card takes focus. */
@RunWith(RobolectricTestRunner.class)
public class ExitAppDialogTest {

    @Test
    public void opensAndItsCardTakesFocusWithoutARecommendation() {
        FragmentActivity activity = Robolectric.setupActivity(FragmentActivity.class);
        ExitAppDialog dialog = new ExitAppDialog(activity);
        dialog.show();
        // Idling the main looper runs whatever show() posted before the checks.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(dialog.isShowing());
        assertTrue(dialog.dialogBl.requestFocus());
        // The cast fails if the background is not a plain color drawable; getColor compares the
        // packed ARGB int with the resource's color.
        assertEquals(activity.getResources().getColor(R.color.text_yellow),
                ((ColorDrawable) dialog.dialogCl.getBackground()).getColor());
    }
}
