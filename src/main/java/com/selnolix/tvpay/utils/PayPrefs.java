/*
 * Keeps the pay module's values in one private SharedPreferences file, every write going through
 * apply, so setters return before the data reaches disk. Channel names are stored as a count plus
 * one key per index, and setChannelsLoaded is written separately from saveChannels.
 */
package com.selnolix.tvpay.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.selnolix.tvpay.data.bean.PayChannel;

import java.util.ArrayList;
import java.util.List;

/**
 * 支付模块的本地存储：上次获取到的渠道（离线时显示）和上次支付成功的渠道（排在最前）。
 */
public class PayPrefs {
    private static final String NAME = "selnolix_tvpay";
    private static final String KEY_CHANNELS_LOADED = "channels_loaded";
    private static final String KEY_CHANNEL_COUNT = "channel_count";
    private static final String KEY_CHANNEL_NAME = "channel_name_";
    private static final String KEY_SELECTED_SIGN = "selected_sign";

    private final SharedPreferences prefs;

    public PayPrefs(Context context) {
        prefs = context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    /**
     * "yes" once channels were loaded, else "".
     */
    public String getChannelsLoaded() {
        return prefs.getString(KEY_CHANNELS_LOADED, "");
    }

    public void setChannelsLoaded(String loaded) {
        prefs.edit().putString(KEY_CHANNELS_LOADED, loaded).apply();
    }

    public int getChannelCount() {
        return prefs.getInt(KEY_CHANNEL_COUNT, 0);
    }

    /**
     * Reads count keys in order; an index whose key is missing yields "", so the list always has
     * count entries.
     */
    public List<String> getChannelNames() {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < getChannelCount(); i++) {
            names.add(prefs.getString(KEY_CHANNEL_NAME + i, ""));
        }
        return names;
    }

    /**
     * The sign of the channel last paid with, or "".
     */
    public String getSelectedSign() {
        return prefs.getString(KEY_SELECTED_SIGN, "");
    }

    public void saveChannels(List<PayChannel> channels) {
        // Example: two channels write channel_count=2, channel_name_0 and channel_name_1; names
        // from a longer earlier list stay stored but lie past the count and are never read.
        SharedPreferences.Editor editor = prefs.edit().putInt(KEY_CHANNEL_COUNT, channels.size());
        for (int i = 0; i < channels.size(); i++) {
            editor.putString(KEY_CHANNEL_NAME + i, channels.get(i).getChannelName());
        }
        editor.apply();
    }

    /**
     * Called with the paid order's pay_channel, which is the sign of its channel: that channel goes
     * first next time.
     */
    public void saveSelectedSign(String payChannel) {
        prefs.edit().putString(KEY_SELECTED_SIGN, payChannel).apply();
    }
}
