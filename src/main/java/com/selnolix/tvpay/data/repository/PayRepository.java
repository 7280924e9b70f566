/*
 * Turns pay screen requests into NetworkManager calls for the channel list, order creation and
 * file downloads, each answering through the caller's callback on the main thread. All calls share
 * one NetworkManager, so release cancels every request this repository has in flight at once.
 */
package com.selnolix.tvpay.data.repository;

import android.content.Context;
import android.util.Base64;

import com.google.gson.Gson;
import com.selnolix.tvpay.data.bean.builder.SelnolixPayOrderBuilder;
import com.selnolix.tvpay.data.bean.createorder.OrderSuccessJson;
import com.selnolix.tvpay.data.bean.getpaychannel.GetPayChannelRequest;
import com.selnolix.tvpay.data.bean.getpaychannel.PayChannelSuccessJson;
import com.selnolix.tvpay.net.NetworkManager;
import com.selnolix.tvpay.utils.CryptoUtil;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * 支付数据仓库：渠道、下单和文件下载。Errors reach the callbacks as "code:msg".
 */
public class PayRepository {
    public static final String PAY_CHANNEL_URL = "v2/PayChannel/getPayChannel.do";
    public static final String CREATE_ORDER_URL = "v2/QRTrade/createOrder.do";

    private final Context context;
    private final NetworkManager networkManager = new NetworkManager();

    public PayRepository(Context context) {
        // Keeps the application context, so the repository holds no Activity and may outlive one.
        this.context = context.getApplicationContext();
    }

    public void getPayChannel(SelnolixPayOrderBuilder builder, NetworkManager.Callback callback) {
        networkManager.request(PAY_CHANNEL_URL, new GetPayChannelRequest(builder).getPostData(), PayChannelSuccessJson.class, callback);
    }

    /**
     * The order and device data go encrypted as biz, the chosen channel's sign as pay_channel.
     */
    public void createOrder(SelnolixPayOrderBuilder builder, String channelSign, NetworkManager.Callback callback) {
        Map<String, String> form = new HashMap<>();
        // Example: a Request with only appId "a" becomes {"appId":"a","payAmount":0} (the int is
        // always written, unset Strings are dropped), then Base64-encoded on one line because of
        // NO_WRAP.
        form.put("biz", CryptoUtil.encrypt(new Gson().toJson(builder.getRequest()), Base64.NO_WRAP));
        form.put("pay_channel", channelSign);
        networkManager.request(CREATE_ORDER_URL, form, OrderSuccessJson.class, callback);
    }

    public void downloadIcon(String url, String dirPath, String fileName, NetworkManager.Callback callback) {
        // The file goes to dirPath/fileName, replacing an existing file of that name;
        // downloadProtocol works the same way.
        networkManager.download(url, new File(dirPath, fileName), callback);
    }

    public void downloadProtocol(String url, String dirPath, String fileName, NetworkManager.Callback callback) {
        networkManager.download(url, new File(dirPath, fileName), callback);
    }

    /**
     * Cancels what is in flight; later requests still work.
     */
    public void release() {
        networkManager.cancelAll();
    }
}
