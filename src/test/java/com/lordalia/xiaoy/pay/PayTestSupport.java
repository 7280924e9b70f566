/*
 * Static helpers for the pay tests. login writes a user straight into UserManager without any
 * request. videoOrder places a real HTTP order on the given server and maps its answer into a
 * PayInfo. waitFor advances the main looper's clock while background threads answer. BuyEvents
 * counts VideoBuyEvents once it is registered on an EventBus.
 */
package com.lordalia.xiaoy.pay;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lordalia.xiaoy.manager.UserManager;
import com.xy51.libcommon.entity.pay.PayInfo;
import com.xy51.libcommon.entity.user.LoginData;
import com.xy51.libcommon.entity.user.UserData;
import com.xy51.libcommon.event.VideoBuyEvent;

import org.greenrobot.eventbus.Subscribe;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * What the pay tests share: the logged-in user xy10002 of the server stand-in, a server order for
 * a video, waiting for the app's background calls, and a VideoBuyEvent listener.
 */
public final class PayTestSupport {

    public static void login() {
        // Login data carries the token and account, and user data repeats the account with a
        // nickname; both are saved so the app sees xy10002 as logged in.
        UserManager.getInstance().saveLoginData(new Gson().fromJson("{\"userTk\":\"tk-xy10002\",\"xyAccount\":\"xy10002\"}", LoginData.class));
        UserManager.getInstance().saveUserData(new Gson().fromJson("{\"xyAccount\":\"xy10002\",\"nickName\":\"小红\"}", UserData.class));
    }

    /** An unpaid order of the server stand-in for one video, as the app turns it into a PayInfo. */
    public static PayInfo videoOrder(String serverUrl, String videoId) throws Exception {
        // Posts the buy form with category 2, using the video id as both goods_id and videoId, for
        // account xy10002.
        Request request = new Request.Builder().url(serverUrl + "/edu-video/video/buy").post(new FormBody.Builder()
                .add("category", "2").add("goods_id", videoId).add("videoId", videoId).add("xiaoy_account", "xy10002").build()).build();
        // try-with-resources closes the response after its body has been read.
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            // Reads data.orderInfo; a missing object or field fails here with an exception.
            JsonObject info = new JsonParser().parse(response.body().string()).getAsJsonObject()
                    .getAsJsonObject("data").getAsJsonObject("orderInfo");
            PayInfo payInfo = new PayInfo();
            payInfo.setOrderId(info.get("xiaoy_trade_no").getAsString());
            payInfo.setBody(info.get("body").getAsString());
            payInfo.setCashFee(info.get("cashFee").getAsDouble());
            payInfo.setGoodsId(info.get("goods_id").getAsString());
            // vipOrPackage and pageType are fixed values here, not taken from the server's answer.
            payInfo.setVipOrPackage("2");
            payInfo.setPageType(1);
            return payInfo;
        }
    }

    /**
     * Runs the main looper, 100 ms of its clock at a time, until done holds: background calls post
     * their answers to it, and timed polls come due.
     */
    public static void waitFor(BooleanSupplier done) throws InterruptedException {
        // At most 250 rounds, each a 20 ms real sleep plus 100 ms of looper clock. That comes to
        // about 5 s of real time and 25 s of looper time before the final check.
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        // Checked once more so that a timeout ends in a failed assertion.
        assertTrue(done.getAsBoolean());
    }

    /**
     * Receives nothing until it is registered on an EventBus; each VideoBuyEvent posted there adds
     * one to count.
     */
    public static class BuyEvents {
        public int count;

        @Subscribe
        public void onBuy(VideoBuyEvent event) {
            count++;
        }
    }
}
