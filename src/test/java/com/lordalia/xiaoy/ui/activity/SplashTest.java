/*
 * Checks where the splash picture comes from across two starts, and the confirm-key shortcut.
 * Pictures are told apart only by bitmap size. The first start shows the bundled cover, five
 * seconds of looper time lead on to Main2Activity, and Main2Activity downloads the server's
 * picture and saves it in CacheManager under "splash". A second FirstActivity then shows the
 * larger saved picture. setUp grants the phone state permission, so the splash's permission check
 * succeeds.
 */
package com.lordalia.xiaoy.ui.activity;

import static com.lordalia.xiaoy.AppTesting.await;
import static com.lordalia.xiaoy.AppTesting.nextStarted;
import static com.lordalia.xiaoy.AppTesting.press;
import static com.lordalia.xiaoy.AppTesting.start;
import static com.lordalia.xiaoy.AppTesting.startNext;
import static com.lordalia.xiaoy.AppTesting.startServer;
import static com.lordalia.xiaoy.AppTesting.stopServer;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.KeyEvent;
import android.widget.ImageView;

import com.kt720.edu.R;
import com.lordalia.xiaoy.ApiHeaders;
import com.lordalia.xiaoy.Main2Activity;
import com.lordalia.xiaoy.XiaoYApplication;
import com.xy51.libcommon.utils.CacheManager;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The splash picture: the first start shows the bundled cover, the home screen downloads the picture the
 * server names, and the next start shows that one. The confirm key leaves before the timer.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h720dp-land")
public class SplashTest {

    @Before
    public void setUp() {
        startServer();
        shadowOf(XiaoYApplication.get()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
    }

    @After
    public void tearDown() {
        stopServer();
    }

    private static String shown(FirstActivity splash) {
        ImageView view = splash.findViewById(R.id.splash);
        // The picture may be set asynchronously, so wait for a drawable before reading its bitmap.
        await(() -> view.getDrawable() != null);
        Bitmap picture = ((BitmapDrawable) view.getDrawable()).getBitmap();
        // Width x height is used as the picture's identity.
        return picture.getWidth() + "x" + picture.getHeight();
    }

    @Test
    public void secondStartShowsThePictureTheFirstDownloaded() {
        FirstActivity first = start(FirstActivity.class, null);
        // the bundled cover
        assertEquals("64x36", shown(first));
        // Five seconds of main-looper time lets the splash timer run out and record the start of
        // the home screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        // Starting the home screen from that intent is what triggers the picture download.
        startNext(first, Main2Activity.class);
        // The second start reads this cache key, so wait until the download has stored it.
        await(() -> CacheManager.getInstance(XiaoYApplication.get()).getString("splash", null) != null);

        // the server's splash placeholder
        assertEquals("320x180", shown(start(FirstActivity.class, null)));
    }

    @Test
    public void confirmBeforeTheTimerStillRecordsThePhoneStateAnswer() {
        ApiHeaders headers = ApiHeaders.getInstance();
        // Headers built with the device id turned off give a HEAD value to compare against.
        headers.setImeiEnabled(false);
        headers.initHeaders(XiaoYApplication.get());
        String withoutImei = headers.getHeaders().get("HEAD");

        FirstActivity splash = start(FirstActivity.class, null);
        // The confirm key leaves at once, before the timer.
        press(splash, KeyEvent.KEYCODE_DPAD_CENTER);
        assertEquals(Main2Activity.class.getName(), nextStarted(splash));
        // the granted phone state puts the device id into the request head
        assertNotEquals(withoutImei, headers.getHeaders().get("HEAD"));
    }
}
