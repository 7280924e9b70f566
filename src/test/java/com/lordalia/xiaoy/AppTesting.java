package com.lordalia.xiaoy;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.ViewRootImpl;
import android.widget.TextView;

import com.kt720.edu.R;
import com.lordalia.xiaoy.manager.UserManager;
import com.xy51.libcommon.entity.user.LoginData;
import com.xy51.libcommon.entity.user.UserData;
import com.xy51.libcommon.utils.JsonUtils;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import server.AppServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * What the screen tests share: the server stand-in, screens that are torn down after each test
 * (their EventBus subscriptions would outlive it), waiting for answers, keys pressed as the system
 * delivers them, the users of the server's data and the SMS codes it prints.
 */
public final class AppTesting {
    private static final ByteArrayOutputStream SERVER_OUTPUT = new ByteArrayOutputStream();
    private static final List<ActivityController<?>> SCREENS = new ArrayList<>();
    private static AppServer server;

    public static AppServer startServer() {
        if (!(System.out instanceof TeeStream)) {
            System.setOut(new TeeStream(System.out));
        }
        server = AppServer.start(0);
        System.setProperty("api.server", server.url());
        UserManager.logout();
        return server;
    }

    public static void stopServer() {
        closeScreens();
        UserManager.logout();
        System.clearProperty("api.server");
        server.stop();
    }

    /** Destroys the screens the test started, as leaving them would. */
    public static void closeScreens() {
        shadowOf(Looper.getMainLooper()).idle();
        for (ActivityController<?> screen : SCREENS) {
            screen.pause().stop().destroy();
        }
        SCREENS.clear();
    }

    public static <T extends Activity> T start(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        // The screen in front has the window focus, without which the view root drops keys.
        controller.windowFocusChanged(true);
        SCREENS.add(0, controller);
        return controller.get();
    }

    /** Starts the activity the app asked for last, as the system would. */
    public static <T extends Activity> T startNext(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null || !type.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError("not started: " + type.getSimpleName() + ", got " + intent);
        }
        return start(type, intent);
    }

    /** The activity the app asked to start last. */
    public static String nextStarted(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName();
    }

    /** Runs the main thread's messages until the condition holds; requests answer on other threads. */
    public static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /**
     * Presses the key as the system does, through the window's view root: the views' key handling
     * first, then the D-pad's focus move.
     */
    public static void press(Activity activity, int keyCode) {
        ViewRootImpl root = activity.getWindow().getDecorView().getViewRootImpl();
        root.dispatchInputEvent(new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
        root.dispatchInputEvent(new KeyEvent(KeyEvent.ACTION_UP, keyCode));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Logs in a user of the server's data with its preset token, as a finished login leaves it. */
    public static void loginAs(String account, String phone, String yCoin) {
        UserManager.getInstance().saveLoginData(JsonUtils.fromJson(
                "{\"userTk\":\"tk-" + account + "\",\"xyAccount\":\"" + account + "\"}", LoginData.class));
        UserManager.getInstance().saveUserData(JsonUtils.fromJson("{\"xyAccount\":\"" + account
                + "\",\"nickName\":\"" + account + "\",\"phone\":\"" + phone + "\",\"yCoin\":\"" + yCoin + "\"}", UserData.class));
    }

    /** The code the server printed for the phone's last SMS. */
    public static String smsCode(String phone) {
        Pattern pattern = Pattern.compile("SMS code for " + phone + " \\(\\w+\\): (\\d{6})");
        String[] code = new String[1];
        await(() -> {
            Matcher matcher;
            synchronized (SERVER_OUTPUT) {
                matcher = pattern.matcher(SERVER_OUTPUT.toString());
            }
            while (matcher.find()) {
                code[0] = matcher.group(1);
            }
            return code[0] != null;
        });
        synchronized (SERVER_OUTPUT) {
            SERVER_OUTPUT.reset();
        }
        return code[0];
    }

    /** The text of the last toast (ToastUtils shows it in its own view). */
    public static String toastText() {
        if (ShadowToast.getLatestToast() == null) {
            return null;
        }
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.message)).getText().toString();
    }

    private static final class TeeStream extends PrintStream {
        TeeStream(PrintStream out) {
            super(new OutputStream() {
                @Override
                public void write(int b) {
                    out.write(b);
                    synchronized (SERVER_OUTPUT) {
                        SERVER_OUTPUT.write(b);
                    }
                }
            }, true);
        }
    }
}
