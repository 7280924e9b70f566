/*
 * Drives a Robolectric run against a local AppServer. The class hooks start it once and publish
 * its address in the api.server system property before any activity exists. The single test
 * resolves the launcher, follows the splash handoff and checks the home screen's exit prompt.
 * Waits poll the paused main looper in 50 ms steps, because work posted to the main thread runs
 * only when the test idles it. Visible texts come from a recursive view walk and are printed per
 * screen.
 */
package com.kt720.edu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lordalia.xiaoy.Main2Activity;
import com.lordalia.xiaoy.ui.activity.FirstActivity;
import com.lordalia.xiaoy.ui.fragment.ExitAppDialogFragment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import server.AppServer;

/**
 * The start, as the system does it: the launcher activity of the manifest, its splash, then the home screen with the
 * server's tabs, where Back asks before leaving. It prints the texts each screen shows; README's start command runs it through {@link Launch}.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h720dp-land")
public class StartTest {

    /**
     * Shared by every test in the class: started before the first and stopped after the last.
     */
    private static AppServer server;

    @BeforeClass
    public static void startServer() {
        // server.port picks the port, with 0 passed when the property is unset; url() then gives
        // the address to use.
        server = AppServer.start(Integer.getInteger("server.port", 0));
        // Set before any activity is built, so code reading api.server at startup sees this
        // server.
        System.setProperty("api.server", server.url());
        System.out.println("server stand-in: " + server.url());
    }

    @AfterClass
    public static void stopServer() {
        // Cleared before stopping, so later classes in the same JVM do not inherit this address.
        System.clearProperty("api.server");
        server.stop();
    }

    @Test
    public void launcherShowsTheSplashThenHomeWithTheServersTabsAndBackAsksBeforeLeaving() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // the system asks the user for the phone-state permission; the user grants it
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        // Queries ACTION_MAIN with CATEGORY_LAUNCHER limited to this package, as a launcher would;
        // the first match must be FirstActivity.
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        List<ResolveInfo> launchers = app.getPackageManager().queryIntentActivities(launch, 0);
        assertEquals(FirstActivity.class.getName(), launchers.get(0).activityInfo.name);

        // setup() runs create, start, postCreate, resume and visible, so the splash is on screen
        // before its texts are collected.
        Activity splash = Robolectric.buildActivity(FirstActivity.class, launch.setClass(app, FirstActivity.class)).setup().get();
        show(splash);
        Intent[] next = new Intent[1];
        // getNextStartedActivity removes the intent it returns, so the array keeps it for the
        // checks below; the handoff must happen within 15 s of wall time.
        waitFor(15000, () -> (next[0] = shadowOf(splash).getNextStartedActivity()) != null);
        assertEquals(Main2Activity.class.getName(), next[0].getComponent().getClassName());
        // The splash must have called finish() when handing off.
        assertTrue(splash.isFinishing());

        // Home is built from the exact intent the splash started, so any extras it carried arrive.
        Main2Activity home = Robolectric.buildActivity(Main2Activity.class, next[0]).setup().get();
        // Waits for a tab title the server provides, so the checks below see loaded tabs.
        waitFor(10000, () -> texts(home.getWindow().getDecorView()).contains("小学英语"));
        List<String> shown = show(home);
        assertTrue(shown.contains("家有课堂"));
        assertNotNull(home.getXYTopTabBarLayout());

        // Back on home asks before leaving: the exit dialog
        home.onBackPressed();
        // Runs posted work so the dialog fragment's commit completes before it is looked up by
        // tag.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(home.getSupportFragmentManager().findFragmentByTag("ExitAppDialogFragment") instanceof ExitAppDialogFragment);
        // Leaving is only offered: the activity keeps running while the dialog is up.
        assertFalse(home.isFinishing());
    }

    /**
     * Polls until done is true or millis of wall time pass; each round idles the main looper by 50
     * ms of virtual time, then sleeps 50 ms so background threads can deliver.
     */
    private static void waitFor(long millis, BooleanSupplier done) throws InterruptedException {
        // The condition is checked before any idling, so one already true returns at once.
        for (long end = System.currentTimeMillis() + millis; !done.getAsBoolean(); Thread.sleep(50)) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }

    private static List<String> show(Activity activity) {
        List<String> shown = texts(activity.getWindow().getDecorView());
        System.out.println("== " + activity.getClass().getName());
        shown.forEach(text -> System.out.println("  " + text));
        return shown;
    }

    /**
     * Depth-first in child order. isShown() excludes views hidden themselves or through an
     * ancestor, and empty TextViews are skipped; both checks run per view.
     */
    private static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        if (view.isShown() && view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view.isShown() && view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out;
    }
}
