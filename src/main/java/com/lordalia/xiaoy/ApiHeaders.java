/*
 * Builds, caches and hands out the device-description strings that the app sends with its API
 * calls. A lazily created singleton gathers the IMEI, MAC, model, version, network, CPU, GPU,
 * memory, storage and screen data. It turns missing values into empty strings, URL-encodes them
 * and formats them into two brace-wrapped, ampersand-joined strings. The full one is stored under
 * the "HEAD" map entry and in authHead, and a shorter one is kept as encodedHead. The header map
 * goes to ApiClient at the end of each build, while screen size, channel and version fields are
 * static and shared by the whole process.
 */
package com.lordalia.xiaoy;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import com.lordalia.xiaoy.data.api.ApiClient;
import com.lordalia.xiaoy.data.utils.LogUtils;
import com.lordalia.xiaoy.moduler.Utils.DeviceInfoUtils;
import com.lordalia.xiaoy.moduler.Utils.StorageUtils;
import com.lordalia.xiaoy.moduler.Utils.NetworkUtils;
import com.lordalia.xiaoy.moduler.Utils.PhoneState;
import com.lordalia.xiaoy.moduler.Utils.StringUtils;
import com.lordalia.xiaoy.revised.utils.MacAddressUtil;
import com.lordalia.xiaoy.revised.utils.MacAddressUtils;
import com.xy51.libcommon.Analytics;
import com.xy51.libcommon.utils.IspUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

public class ApiHeaders {
    /**
     * Volatile so the fully built instance assigned inside the lock is visible to threads that
     * read it without taking the lock.
     */
    private static volatile ApiHeaders instance = null;
    private static Object lock = new Object();
    public static boolean isMarshmallowOrLater = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;

    private final Context context;

    /**
     * -1 means "not yet measured"; the getters measure once and reuse the values for the life of
     * the process, even after the screen rotates.
     */
    private static int screenHeight = -1;
    private static int screenWidth = -1;
    private static float density = -1;

    /**
     * Empty until the first initHeaders copies the application's channel name into it.
     */
    private static String channelName = "";

    private static String appId = "720"; // 哪一个应用标识
    /**
     * Starts false, so the headers built by getInstance carry an empty imei until
     * setImeiEnabled(true) rebuilds them.
     */
    private boolean imeiEnabled;

    private static String appVersionName;
    private static int appVersionCode;
    private static String appVersionCodeText;

    /**
     * Double-checked locking: initHeaders runs before the instance is assigned, so no caller
     * receives an instance whose headers are still unbuilt. It always uses the application
     * context, not a caller's.
     */
    public static ApiHeaders getInstance() {
        if (instance == null) {
            synchronized (lock) {
                if (instance == null) {
                    Context context = XiaoYApplication.get().getContext();
                    ApiHeaders headers = new ApiHeaders(context);
                    headers.initHeaders(context);
                    instance = headers;
                }
            }
        }
        return instance;
    }
    /**
     * Only enabling triggers a rebuild; setting false leaves the current headers, including any
     * IMEI already in them, in place until the next initHeaders.
     */
    public void setImeiEnabled(boolean imeiEnabled) {
        this.imeiEnabled = imeiEnabled;
        if (imeiEnabled) {
            initHeaders(XiaoYApplication.get().getContext());
        }
    }

    private ApiHeaders(Context context) {
        this.context = context;
    }

    /**
     * The same map object is cleared and refilled on every build, and it is the object passed to
     * ApiClient and returned by getHeaders.
     */
    private final Map<String, String> headers = new HashMap<String, String>();
    private String encodedHead = "";

    /**
     * Device data is read first and reported to Analytics, then the package lookup fills the
     * version fields. The finally block formats the strings even if that lookup throws. If the
     * app's own package is not found, the RuntimeException surfaces after HEAD is stored, so
     * ApiClient.setHeaders is skipped for that build.
     */
    @SuppressLint("NewApi")
    public void initHeaders(Context context) {
        // Clearing first means a build that throws leaves only the entries put in the finally
        // block.
        headers.clear();
        PhoneState phoneState = PhoneState.getInstance(context);
        String imei = "";
        if (imeiEnabled) {
            imei = phoneState.getPhoneId();
        }
        LogUtils.e("imei  ===:" + imei);
        // Falls back to the context-based lookup when the first source returns null or an empty
        // string.
        String macAddr = MacAddressUtil.getMacAddress();
        if (TextUtils.isEmpty(macAddr)) {
            macAddr = MacAddressUtils.getMacAddress(context);
        }
        // Spaces become underscores, so "Model X 2" is sent as "Model_X_2".
        String model = PhoneState.getPhoneModel().replaceAll(" ", "_");
        LogUtils.e("md:" + model);
        boolean logEnabled = LogUtils.enabled;
        String platform = "android";
        // Reset here because these fields are static and would otherwise carry the previous
        // build's values into a build whose package lookup fails.
        appVersionName = "";
        appVersionCode = 0;
        int osVersion = Build.VERSION.SDK_INT;
        // Element 0 becomes netType and element 1 netExtra in the full header.
        String network[] = NetworkUtils.getNetworkInfo(context);
        String cpuStr = "";
        String gpuStr = "";
        Long mem = DeviceInfoUtils.getTotalMemory(this.context);
        // A null total-memory reading is sent as 0.
        Long totalMemory = mem == null ? 0 : mem;
        cpuStr = DeviceInfoUtils.getCpuInfo();
        cpuStr = (cpuStr == null || cpuStr.isEmpty()) ? "" : cpuStr;
        String sdcardStr = DeviceInfoUtils.getSdcardMemory();
        sdcardStr = (sdcardStr == null || sdcardStr.isEmpty()) ? "" : sdcardStr;
        String cpuStr_Hz = DeviceInfoUtils.getCpuHz();
        cpuStr_Hz = (cpuStr_Hz == null || cpuStr_Hz.isEmpty()) ? "" : cpuStr_Hz;
        String rdStorage = DeviceInfoUtils.getRdStorage();
        rdStorage = (rdStorage == null || rdStorage.isEmpty()) ? "" : rdStorage;
        // Below API 23 the file is opened in world-writable mode, otherwise in private mode.
        // Either way the GPU text comes from key "a_info" and stays null if it is absent until the
        // checks below.
        SharedPreferences prefs = isMarshmallowOrLater ? this.context.getSharedPreferences("androidcpu_info", Context.MODE_PRIVATE) : this.context.getSharedPreferences("androidcpu_info", Context.MODE_WORLD_WRITEABLE);
        gpuStr = prefs.getString("a_info", null);
        StorageUtils.log("memory:" + totalMemory);
        StorageUtils.log("cpu:" + cpuStr);
        StorageUtils.log("gpu:" + gpuStr);
        StorageUtils.log("sdcardMemory:" + sdcardStr);
        StorageUtils.log("rom:" + osVersion);
        // Analytics gets these values before the empty-string checks, so gpu_type can be null.
        // screen_resolution is width*height, the reverse of the resolution field in the header
        // strings.
        Analytics.setProperty(context.getApplicationContext(), "cpu_type", cpuStr);
        Analytics.setProperty(context.getApplicationContext(), "gpu_type", gpuStr);
        Analytics.setProperty(context.getApplicationContext(), "screen_resolution", getScreenWidth() + "*" + getScreenHeight());
        Analytics.setProperty(context.getApplicationContext(), "ram", "" + totalMemory);
        Analytics.setProperty(context.getApplicationContext(), "storage_space", "" + sdcardStr);
        Analytics.setProperty(context.getApplicationContext(), "rd_storage", "" + rdStorage);
        LogUtils.e("  " + cpuStr + "  " + gpuStr + "  " + totalMemory + "  " + sdcardStr);
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            appVersionName = info.versionName;
            appVersionCode = info.versionCode;
            channelName = XiaoYApplication.getChannelName();
            appVersionCodeText = String.valueOf(appVersionCode);
        } catch (PackageManager.NameNotFoundException e) {
            throw new RuntimeException("Can't find our own package", e);
        } finally {
            headers.put("User-Agent", "User-Agent");
            String head = "";
            // These checks turn null or empty values into empty strings before they reach
            // URLEncoder.encode.
            try {
                if (TextUtils.isEmpty(imei))
                    imei = "";
                if (TextUtils.isEmpty(model))
                    model = "";
                if (TextUtils.isEmpty(platform))
                    platform = "";
                if (TextUtils.isEmpty(appVersionName)) {
                    appVersionName = "";
                }
                if (TextUtils.isEmpty(appVersionCodeText)) {
                    appVersionCodeText = "";
                }
                if (TextUtils.isEmpty(network[0]))
                    network[0] = "";
                if (TextUtils.isEmpty(network[1]))
                    network[1] = "";
                if (TextUtils.isEmpty(channelName))
                    channelName = "";
                if (TextUtils.isEmpty(gpuStr))
                    gpuStr = "";
                if (TextUtils.isEmpty(cpuStr))
                    cpuStr = "";
                if (TextUtils.isEmpty(osVersion + ""))
                    osVersion = 0;
                if (TextUtils.isEmpty(sdcardStr))
                    sdcardStr = "";
                if (TextUtils.isEmpty(cpuStr_Hz))
                    cpuStr_Hz = "";
                // Both builders receive the same URL-encoded arguments; the full result goes to
                // HEAD and authHead, the short one to encodedHead. Memory is passed as a number
                // without encoding.
                head = buildFullHeader(URLEncoder.encode(imei, "UTF-8"), URLEncoder.encode(macAddr, "UTF-8"), URLEncoder.encode(model, "UTF-8"),
                        URLEncoder.encode(platform, "UTF-8"), URLEncoder.encode(appVersionName, "UTF-8"), URLEncoder.encode(appVersionCodeText, "UTF-8"),
                        URLEncoder.encode(network[0], "UTF-8"), URLEncoder.encode(network[1], "UTF-8"), URLEncoder.encode(channelName, "UTF-8"),
                        URLEncoder.encode(gpuStr, "UTF-8"), URLEncoder.encode(cpuStr, "UTF-8"), totalMemory,
                        URLEncoder.encode(osVersion + "", "UTF-8"), URLEncoder.encode(sdcardStr, "UTF-8"), URLEncoder.encode(cpuStr_Hz, "UTF-8"));
                encodedHead = buildAuthHeader(URLEncoder.encode(imei, "UTF-8"), URLEncoder.encode(macAddr, "UTF-8"), URLEncoder.encode(model, "UTF-8"),
                        URLEncoder.encode(platform, "UTF-8"), URLEncoder.encode(appVersionName, "UTF-8"), URLEncoder.encode(appVersionCodeText, "UTF-8"),
                        URLEncoder.encode(network[0], "UTF-8"), URLEncoder.encode(network[1], "UTF-8"), URLEncoder.encode(channelName, "UTF-8"),
                        URLEncoder.encode(gpuStr, "UTF-8"), URLEncoder.encode(cpuStr, "UTF-8"), totalMemory,
                        URLEncoder.encode(osVersion + "", "UTF-8"), URLEncoder.encode(sdcardStr, "UTF-8"), URLEncoder.encode(cpuStr_Hz, "UTF-8"));
            } catch (UnsupportedEncodingException e) {
                LogUtils.info("init header fail-->" + e.getMessage());
                e.printStackTrace();
            }
            // The head is stored even when encoding failed part way
            headers.put("HEAD", head);
            LogUtils.info("apptv ApiContext.initHeaders head=" + head);
            authHead = head;
        }
        // Reached only when the package lookup succeeded.
        ApiClient.getInstance().setHeaders(headers);
    }

    /**
     * Produces "{key=value&key=value...}". For a portrait 1080x1920 screen it writes sw=1080,
     * sh=1920 and resolution=1920*1080. imei and mac also pass through StringUtils.encode on top
     * of the caller's URL-encoding, and the ISP name is URL-encoded here. osName fills rom, appId
     * appears as both appId and syhdAppId, and the version code as both verInt and vCode.
     */
    private String buildFullHeader(String imei, String macAddr, String model, String platform, String appVerUrl, String appVercode, String network, String networkInfo, String channel, String gpuStr, String cpuStr, Long memoryStr, String osName, String sdcardStr, String cpuHzStr) throws UnsupportedEncodingException {
        imei = StringUtils.encode(imei);
        macAddr = StringUtils.encode(macAddr);
        String sw = String.valueOf(getScreenWidth());
        String sh = String.valueOf(getScreenHeight());

        String isp = "";
        isp = IspUtils.getIsp(context);
        // Height comes first here, unlike the width-first Analytics property.
        String sr = getScreenHeight() + "*" + getScreenWidth();
        StringBuilder sb = new StringBuilder();
        sb.append("{")
                .append("AUTH_NO=YOUR_AUTH_NO")
                .append("&")
                .append("auth_no=YOUR_AUTH_NO")
                .append("&")
                .append("imei=")
                .append(imei)
                .append("&")
                .append("mac=")
                .append(macAddr)
                .append("&")
                .append("sw=")
                .append(sw)
                .append("&")
                .append("sh=")
                .append(sh)
                .append("&")
                .append("resolution=")
                .append(sr)
                .append("&")
                .append("md=")
                .append(model)
                .append("&")
                .append("manufacturer=")
                .append(Build.MANUFACTURER)
                .append("&")
                .append("os=")
                .append("android")
                .append("&")
                .append("osVersion=")
                .append(Build.VERSION.RELEASE)
                .append("&")
                .append("platform=")
                .append(platform)
                .append("&")
                .append("sdk=")
                .append(Build.VERSION.SDK_INT)
                .append("&")
                .append("netType=")
                .append(network)
                .append("&")
                .append("netExtra=")
                .append(networkInfo)
                .append("&")
                .append("ver=")
                .append(appVerUrl)
                .append("&")
                .append("verInt=")
                .append(appVercode)
                .append("&")
                .append("channel=")
                .append(channel)
                .append("&")
                .append("appId=")
                .append(appId)
                .append("&")
                .append("cpu=")
                .append(cpuStr)
                .append("&")
                .append("gpu=")
                .append(gpuStr)
                .append("&")
                .append("memory=")
                .append(memoryStr)
                .append("&")
                .append("rom=")
                .append(osName)
                .append("&")
                .append("cpuHz=")
                .append(cpuHzStr)
                .append("&")
                .append("deviceType=")
                .append("1")
                .append("&")
                .append("syhdAppId=")
                .append(appId)
                .append("&")
                .append("vCode=")
                .append(appVercode)
                .append("&")
                .append("isp=")
                .append(URLEncoder.encode(isp, "UTF-8"))
                .append("&")
                .append("xyCount=")
                .append("")
                .append("&")
                .append("appName=")
                .append("JYKT_TV")
                .append("&")
                .append("sdcardMemory=")
                .append(sdcardStr)
                .append("}");
        return sb.toString();
    }

    /**
     * Holds the full header from the latest build; getHeadOrDefault reads it.
     */
    String authHead = "";

    /**
     * Uses the same brace-and-ampersand format with a shorter key set: auth_no, imei, mac,
     * resolution, md, os, sdk, ver, verInt, channel and appId. The string ends in "&}".
     */
    public String buildAuthHeader(String imei, String macAddr, String model, String platform, String appVerUrl, String appVercode, String network, String networkInfo, String channel, String gpuStr, String cpuStr, Long memoryStr, String osName, String sdcardStr, String cpuHzStr) throws UnsupportedEncodingException {
        imei = StringUtils.encode(imei);
        macAddr = StringUtils.encode(macAddr);

        String sr = getScreenHeight() + "*" + getScreenWidth();
        StringBuilder sb = new StringBuilder();
        sb.append("{")
                .append("auth_no=YOUR_AUTH_NO")
                .append("&")
                .append("imei=")
                .append(imei)
                .append("&")
                .append("mac=")
                .append(macAddr)
                .append("&")
                .append("resolution=")
                .append(sr)
                .append("&")
                .append("md=")
                .append(model)
                .append("&")
                .append("os=")
                .append("android")
                .append("&")
                .append("sdk=")
                .append(Build.VERSION.SDK_INT)
                .append("&")
                .append("ver=")
                .append(appVerUrl)
                .append("&")
                .append("verInt=")
                .append(appVercode)
                .append("&")
                .append("channel=")
                .append(channel)
                .append("&")
                .append("appId=")
                .append(appId)
                .append("&}");
        return sb.toString();
    }

    /**
     * Returns the latest full header, or the fixed sample while no build has produced a non-empty
     * one.
     */
    public String getHeadOrDefault() {
        if (!TextUtils.isEmpty(authHead)) {
            return authHead;
        } else {
            // Fixed sample head used before the real one has been built
            return "{AUTH_NO=YOUR_AUTH_NO&imei=dbf5f8e5ce3f5cf842caa39fadf22a06&sw=1080&sh=1920&md=FUNBOX_1.0" +
                    "&manufacturer=ZTE&os=android&platform=android&sdk=18&netType=WIFI&netExtra=&ver=3.0.6.1&verInt=3061&channel=DemoChannel&appId=1&cpu=ARMv7 Processor rev 2 (v7l) ,4,1.8105GHz,51.0MHz" +
                    "&gpu=NVIDIA AP,NVIDIA Corporation,OpenGL ES-CM 1.1&memory=1985167360&rom=18&cpuHz=1810500&sdcardMemory=6008840192}";
        }
    }

    /**
     * Stores the sizes as if the device were held in portrait. In landscape the axes are swapped,
     * so a 1920x1080 landscape display gives screenWidth 1080 and screenHeight 1920. The locals
     * shadow the static fields, hence the class-qualified writes; density is cached as well.
     */
    private void initScreenSize() {
        Resources resources = context.getResources();
        DisplayMetrics dm = resources.getDisplayMetrics();
        density = dm.density;
        int screenWidth = dm.widthPixels;
        int screenHeight = dm.heightPixels;
        int orientation = resources.getConfiguration().orientation;
        if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            ApiHeaders.screenHeight = screenHeight;
            ApiHeaders.screenWidth = screenWidth;
        } else {
            ApiHeaders.screenWidth = screenHeight;
            ApiHeaders.screenHeight = screenWidth;
        }
    }

    /**
     * Measures only on the first call.
     */
    public int getScreenWidth() {
        if (screenWidth == -1) {
            initScreenSize();
        }
        return screenWidth;
    }

    /**
     * Shares the one-time measurement with getScreenWidth, so either getter fills both values.
     */
    public int getScreenHeight() {
        if (screenHeight == -1) {
            initScreenSize();
        }
        return screenHeight;
    }

    /**
     * Forces the singleton to be created so the channel is filled; once it exists, returns the
     * value from the latest build.
     */
    public static String getChannelName() {
        if (instance == null) {
            getInstance();
        }
        return channelName;
    }

    /**
     * Rebuilds only when the map is empty. The live map itself is returned, so callers see later
     * rebuilds, and any change a caller makes alters what ApiClient was given.
     */
    public Map<String, String> getHeaders() {
        if (headers.size() == 0) {
            initHeaders(context);
        }
        return headers;
    }

    /**
     * Short header from the latest build; stays "" until a build encodes successfully.
     */
    public String getEncodedHead() {
        return encodedHead;
    }
}
