/*
 * Singleton holding the login record, user data and VIP data. On first access it reloads the login
 * record and the user data from the cache. The save methods write to memory and to the cache
 * together, while VIP data lives only in memory. logout clears everything first and then posts
 * events, so subscribers already see the logged-out state when they run.
 */
package com.lordalia.xiaoy.manager;

import android.text.TextUtils;

import com.lordalia.xiaoy.XiaoYApplication;
import com.lordalia.xiaoy.event.LoginInfoEvent;
import com.lordalia.xiaoy.event.UserDataEvent;
import com.xy51.libcommon.entity.user.LoginData;
import com.xy51.libcommon.entity.user.UserData;
import com.xy51.libcommon.entity.video.VideoVipData;
import com.xy51.libcommon.utils.CacheManager;
import com.xy51.libcommon.utils.JsonUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * 当前登录用户：登录凭证(userTk)、用户资料和影视会员信息。
 * The login record and the user data are kept in the cache as JSON, so a login survives a restart.
 * A null login record means nobody is logged in. com.lordalia.xiaoy.user.UserManager and
 * com.lordalia.xiaoy.revised.utils.UserManager are other names of this one instance.
 */
public class UserManager {
    private static final String KEY_LOGIN_DATA = "login_data";
    private static final String KEY_USER_DATA = "user_data";

    /**
     * Created on first getInstance. The protected constructor keeps code outside the package and
     * subclasses from calling new.
     */
    private static UserManager instance;

    private LoginData loginData;
    private UserData userData;
    private VideoVipData vipData;

    protected UserManager() {
    }

    /**
     * Synchronized so two threads can't both see null and build or restore twice. restore runs
     * exactly once, on the first call.
     */
    public static synchronized UserManager getInstance() {
        if (instance == null) {
            instance = new UserManager();
            instance.restore();
        }
        return instance;
    }

    private void restore() {
        CacheManager cache = CacheManager.getInstance(XiaoYApplication.get());
        // Reads back the JSON written by saveLoginData and saveUserData. Whatever
        // JsonUtils.fromJson yields for a missing entry becomes the starting state.
        loginData = JsonUtils.fromJson(cache.getString(KEY_LOGIN_DATA, ""), LoginData.class);
        userData = JsonUtils.fromJson(cache.getString(KEY_USER_DATA, ""), UserData.class);
    }

    /**
     * Keeps the login record returned by the login request; null clears it.
     */
    public void saveLoginData(LoginData loginData) {
        // Memory and cache are updated in one step, so a restart restores the same state. A null
        // record is written as an empty string instead of JSON.
        this.loginData = loginData;
        CacheManager.getInstance(XiaoYApplication.get())
                .putString(KEY_LOGIN_DATA, loginData == null ? "" : JsonUtils.toJson(loginData));
    }

    public void saveUserData(UserData userData) {
        this.userData = userData;
        CacheManager.getInstance(XiaoYApplication.get())
                .putString(KEY_USER_DATA, userData == null ? "" : JsonUtils.toJson(userData));
    }

    /**
     * getLoginData, getUserInfo, getCurrentUser and getUser all return this same field, so any of
     * them is null while nobody is logged in.
     */
    public LoginData getLoginData() {
        return loginData;
    }

    public LoginData getUserInfo() {
        return loginData;
    }

    public LoginData getCurrentUser() {
        return loginData;
    }

    public LoginData getUser() {
        return loginData;
    }

    /**
     * Null while nobody is logged in.
     */
    public UserData getUserData() {
        // User data is hidden whenever there is no login record, even if a stale copy remains in
        // memory or cache. The login record alone decides whether anyone is logged in.
        return loginData == null ? null : userData;
    }

    public UserData getAccount() {
        return getUserData();
    }

    /**
     * Returns an empty string, never null, while logged out.
     */
    public String getXyAccount() {
        UserData data = getUserData();
        return data == null ? "" : data.getXyAccount();
    }

    public String getUserName() {
        UserData data = getUserData();
        if (data == null) {
            return "";
        }
        // Falls back to the account when the nickname is null or empty. For example, nickname ""
        // and account "a1" gives "a1", while nickname "Tom" gives "Tom".
        return TextUtils.isEmpty(data.getNickName()) ? data.getXyAccount() : data.getNickName();
    }

    /**
     * Returns null rather than an empty string when logged out, unlike getXyAccount and
     * getUserName.
     */
    public String getUserTk() {
        return loginData == null ? null : loginData.getUserTk();
    }

    /**
     * vipData is never written to the cache, so after a restart it stays null until setVipData
     * runs again. getVideoVipData returns the same field.
     */
    public VideoVipData getVipData() {
        return vipData;
    }

    public VideoVipData getVideoVipData() {
        return vipData;
    }

    public void setVipData(VideoVipData vipData) {
        this.vipData = vipData;
    }

    /**
     * Forgets the user, token and VIP state and tells the screens: UserDataEvent with null user data
     * and LoginInfoEvent.
     */
    public static void logout() {
        UserManager manager = getInstance();
        // Both records are cleared and persisted before either event is posted, so subscribers
        // that read UserManager see the logged-out state.
        manager.saveLoginData(null);
        manager.saveUserData(null);
        manager.vipData = null;
        EventBus.getDefault().post(new UserDataEvent(null));
        EventBus.getDefault().post(new LoginInfoEvent());
    }
}
