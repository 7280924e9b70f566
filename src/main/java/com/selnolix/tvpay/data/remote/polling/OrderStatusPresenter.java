/*
 * Binds one order's TradeStatusTask to an Activity: the task is built from the order at
 * construction, and start, stop and callback calls go straight to it.
 */
package com.selnolix.tvpay.data.remote.polling;

import android.app.Activity;

import com.selnolix.tvpay.data.bean.createorder.OrderSuccessJson;
import com.selnolix.tvpay.data.repository.remote.TradeStatusTask;
import com.selnolix.tvpay.net.NetworkManager;
import com.selnolix.tvpay.pay.PayContract;

/**
 * 一个订单的支付状态轮询。PayPresenter.attachView hands it a callback and starts it; the callback
 * reports paid or failed to the pay screen.
 */
public class OrderStatusPresenter implements PayContract.PayView {
    private final Activity activity;
    private final TradeStatusTask task;

    public OrderStatusPresenter(Activity activity, OrderSuccessJson order) {
        this.activity = activity;
        this.task = new TradeStatusTask(order);
    }

    public TradeStatusTask getTask() {
        return task;
    }

    public void startPolling() {
        // A finishing activity gets no polling; calling this again on a live one restarts the
        // task's loop.
        if (!activity.isFinishing()) {
            task.start();
        }
    }

    public void stopPolling() {
        task.stop();
    }

    /**
     * Set the callback before startPolling: an answer that finds no callback ends polling without
     * any report.
     */
    public void setCallback(NetworkManager.Callback callback) {
        task.setCallback(callback);
    }

    public NetworkManager.Callback getCallback() {
        return task.getCallback();
    }
}
