/*
 * Keeps one status loop per order on the main looper: start posts poll, each answer either ends
 * the loop or reposts poll after the interval, and stop clears the pending post and cancels the
 * request in flight. running is the single switch that both the answers and stop consult, and
 * answers arrive on the main thread, where the handler also runs.
 */
package com.selnolix.tvpay.data.repository.remote;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.selnolix.tvpay.data.bean.createorder.OrderSuccessJson;
import com.selnolix.tvpay.data.bean.tradestatus.TradeStatusRequest;
import com.selnolix.tvpay.net.NetworkManager;

/**
 * 轮询订单状态。Every CALL_INTERVAL_NO ms it asks the pay server for the order's trade status:
 * trade_status "SUCCESS" ends the polling with onSuccess (the data JSON), an error answer (e.g. the
 * order was closed) ends it with onError ("code:msg"), and anything else (not paid yet) asks again.
 */
public class TradeStatusTask {
    private static final String IS_TO_PARTNER = "0";

    private final OrderSuccessJson order;
    private final NetworkManager networkManager = new NetworkManager();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private NetworkManager.Callback callback;
    private boolean running = false;

    private final Runnable poll = new Runnable() {
        @Override
        public void run() {
            // A GET, since no form is given; the query part comes from TradeStatusRequest, and
            // String.class makes the answer arrive as the data JSON text.
            networkManager.request(TradeStatusRequest.URL + new TradeStatusRequest(order, IS_TO_PARTNER).getUrl(), null, String.class, new NetworkManager.Callback() {
                @Override
                public void onError(Object error) {
                    // The running check drops an answer posted before stop took effect, and
                    // clearing it makes one error end the loop for good.
                    if (running && callback != null) {
                        running = false;
                        callback.onError(error);
                    }
                }

                @Override
                public void onSuccess(Object obj) {
                    // With no callback the loop simply ends here, unreported, and running stays
                    // true.
                    if (!running || callback == null) {
                        return;
                    }
                    JsonObject data = new JsonParser().parse((String) obj).getAsJsonObject();
                    if (data.has("trade_status") && "SUCCESS".equals(data.get("trade_status").getAsString())) {
                        running = false;
                        callback.onSuccess(obj);
                    } else {
                        // Reposting only after an answer keeps at most one status request in
                        // flight.
                        handler.postDelayed(poll, TradeStatusRequest.CALL_INTERVAL_NO);
                    }
                }
            });
        }
    };

    public TradeStatusTask(OrderSuccessJson order) {
        this.order = order;
    }

    public OrderSuccessJson getOrder() {
        return order;
    }

    public void setCallback(NetworkManager.Callback callback) {
        this.callback = callback;
    }

    public NetworkManager.Callback getCallback() {
        return callback;
    }

    /**
     * Starts polling at once; a running task starts over.
     */
    public void start() {
        // stop comes first, so a second start never leaves two loops posting poll.
        stop();
        running = true;
        handler.post(poll);
    }

    public void stop() {
        running = false;
        handler.removeCallbacks(poll);
        networkManager.cancelAll();
    }
}
