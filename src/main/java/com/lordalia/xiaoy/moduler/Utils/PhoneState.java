/*
 * Lazily created singleton that produces a device identifier of at most 15 characters. It keeps
 * the first Context passed to getInstance and the TelephonyManager taken from it; any later
 * Context argument is ignored.
 */
package com.lordalia.xiaoy.moduler.Utils;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.lordalia.xiaoy.data.utils.LogUtils;
import com.xy51.libcommon.utils.CacheManager;

import java.util.UUID;

public class PhoneState
{
    private static PhoneState instance;
    private Context           context;
    private TelephonyManager  telephonyManager;

    private PhoneState(Context context)
    {
        this.context = context;
        this.telephonyManager = (TelephonyManager) this.context
                .getSystemService(Context.TELEPHONY_SERVICE);
    }

    public static PhoneState getInstance(Context c)
    {
        if (instance == null)
            instance = new PhoneState(c);
        return instance;
    }

    public String getPhoneId()
    {
        String deviceId = telephonyManager.getDeviceId();// getDeviceId()是设备的唯一标识。

        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        // The Android ID replaces an empty telephony id only when it is non-empty and is not the
        // one fixed value excluded here.
        if ((TextUtils.isEmpty(deviceId))
                && ((!TextUtils.isEmpty(androidId))&&!"9774d56d682e549c".equals(androidId)))
            deviceId = androidId;
        // With no usable id, a random UUID is generated once and cached under PHONE_STATE_ID, so
        // later calls return the same value.
        if (TextUtils.isEmpty(deviceId) || "0".equals(deviceId))
        {
            CacheManager cacheManager = CacheManager.getInstance(context);
            deviceId = cacheManager.getString("PHONE_STATE_ID", "");
            if (TextUtils.isEmpty(deviceId))
            {
                // 自定义的ID
                deviceId = UUID.randomUUID().toString();
                cacheManager.putString("PHONE_STATE_ID", deviceId);
            }
        }
        LogUtils.info("PhoneState.getPhoneId() androidId = " + deviceId);
        // Cut to 15 characters, so a 36-character UUID such as
        // 123e4567-e89b-12d3-a456-426614174000 becomes "123e4567-e89b-1". The full value stays
        // cached, so the cut is the same on every call.
        return deviceId.length() > 15 ? deviceId.substring(0, 15) : deviceId;
    }

    public static String getPhoneModel()
    {
        return Build.MODEL;
    }
}
