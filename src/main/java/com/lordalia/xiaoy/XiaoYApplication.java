/*
 * Sets up the whole app when its process starts, then serves as a process-wide singleton reached
 * through get(). onCreate stores the instance and builds the dependency component. It reads the
 * distribution channel from manifest metadata, starts analytics, storage, image-loading and player
 * libraries, and starts a background service. logDeviceInfo measures the screen once and stores
 * landscape-normalized sizes and 1920x1080-relative scale factors in static fields, which
 * int4scalX, int4scalY and px2sp read later, so those helpers return 0 before onCreate runs. A
 * LocalBroadcastManager wrapper handles in-process broadcasts, and the object also holds shared
 * state such as update info, a one-entry play list and room lists.
 */
package com.lordalia.xiaoy;

import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Rect;
import android.os.Build;
import android.os.Handler;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;

import com.bumptech.glide.Glide;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.huawei.android.hms.agent.HMSAgent;
import com.shuyu.gsyvideoplayer.player.PlayerFactory;
import com.lordalia.xiaoy.di.AppComponent;
import com.lordalia.xiaoy.di.AppComponentImpl;
import com.lordalia.xiaoy.di.module.AppModule;
import com.lordalia.xiaoy.initializer.ComponentInitializer;
import com.lordalia.xiaoy.data.utils.LogUtils;
import com.lordalia.xiaoy.mgr.domain.AppInfo;
import com.lordalia.xiaoy.moduler.Utils.FileCacheManager;
import com.lordalia.xiaoy.moduler.Utils.StorageUtils;
import com.lordalia.xiaoy.moduler.Utils.PreferenceInitializer;
import com.lordalia.xiaoy.moduler.mission.MissionController;
import com.lordalia.xiaoy.service.XYService;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.xy51.libcommon.utils.CacheManager;
import com.xy51.libcommon.utils.VideoRecordHelper;
import com.xy51.libcommon.base.BaseApplication;
import com.xy51.libcommon.entity.kklive.RoomList;
import com.xy51.libcommon.entity.update.UpdateInfo;
import com.xy51.libcommon.entity.video.VideoEpisodes;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import tv.danmaku.ijk.media.exo2.Exo2PlayerManager;

public class XiaoYApplication extends BaseApplication {


	/**
	 * Built in onCreate from an AppModule wrapping this application; null before that.
	 */
	private AppComponent applicationComponent;
	/**
	 * Wall-clock milliseconds taken at the start of onCreate, used only for the final timing log.
	 */
	long startTime;
	private Handler handler;
	private List<AppInfo> installedApps = new ArrayList<>();
	private Rect btnUnCheckedRect;
	/**
	 * The only rect created eagerly, so getBtnAddHeight can read its fields without a null check;
	 * the other rects start null.
	 */
	private Rect btnCheckedRect = new Rect();
	private Rect viewFocusBorderRect;
	private Rect viewProjectionUnselectedRect;
	private Rect viewProjectionSelectedRect;
	private UpdateInfo xiaoYUpdateInfo;
	private String processName;

	private LocalBroadcastManager localBroadcastManager;

	/**
	 * Short screen side divided by 1920, set in logDeviceInfo; a 1080-pixel short side gives
	 * 0.5625.
	 */
	public static double fontScaled;
	public static String mountPath;
	@Deprecated
	public static boolean hasSomatic;
	public static boolean hasGba;
	public static boolean isAppBack2Stack;
	public static boolean detail_vedio_pause = true;
	public static boolean needRefreshMineFragment = true;
	/**
	 * Null until the first addVideoEpisodesPlayList call, and after that it holds at most one
	 * entry.
	 */
	private HashMap<String, VideoEpisodes> playList;

	public static boolean isTest = true;
	public static final int START_CHECK = 0;
	public static final int FINISH_CHECK = 1;
	/**
	 * Created near the end of onCreate; clearRoomLists checks for null so it can run earlier.
	 */
	private List<RoomList> roomLists;
	private static String versionName;
	private static int versionCode;
	private static XiaoYApplication instance;

	public static String CHANNEL_GUAN = "guan";
	public static String CHANNEL_TEST = "test";
	public static String CHANNEL_LERONG = "LeRong";
	public static String CHANNEL_HAI_MEI_DI = "HaiMeiDi";
	public static String CHANNEL_MANG_GUO_TV = "MangGuoTV";
	public static String CHANNEL_JIMI = "JiMi";
	public static String CHANNEL_JIAN_GUO = "JianGuo";
	public static String CHANNEL_LENOVO = "LianXiang";
	public static String CHANNEL_SI_BO_FEI = "SiBoFei";
	public static String CHANNEL_LESHENGHUO_SHOUYE = "LeShengHuo_ShouYe";
	public static String CHANNEL_DIANSHIZHIJIA = "DianShiZhiJia";
	public static String CHANNEL_ZHONGXING = "ZhongXing";
	public static String CHANNEL_XUN_MA = "XunMa";
	public static String CHANNEL_XIAPU = "HongHaiXiaPu";

	public void clearRoomLists() {
		if (roomLists != null)
			this.roomLists.clear();
	}

	/**
	 * Set in onCreate; isGuanChannel and isLenovo call equals on it, so they must not run before
	 * onCreate.
	 */
	private static String channelName;

	@Override
	public void onCreate() {
		super.onCreate();
		// Paired with the log at the end of onCreate to measure how long startup takes.
		startTime = System.currentTimeMillis();
		// Set before anything that may call get() or getContext(), PreferenceInitializer first.
		instance = this;
		PreferenceInitializer.init();
		LogUtils.setDebugEnabled(false);
		applicationComponent = AppComponentImpl.builder()
				.setAppModule(new AppModule(this))
				.build();

		// onCreate runs once in every process of the app, so the current process name is found by
		// matching this pid in the running-process list.
		ActivityManager am = ((ActivityManager) getSystemService(ACTIVITY_SERVICE));
		List<ActivityManager.RunningAppProcessInfo> processInfoList = am.getRunningAppProcesses();

		for (ActivityManager.RunningAppProcessInfo appProcess : processInfoList) {
			if (appProcess.pid == android.os.Process.myPid()) {
				processName = appProcess.processName;
				LogUtils.logDebug("appProcess.processName--->" + appProcess.processName);
			}
		}
		try {
			ApplicationInfo ai = getPackageManager().getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA);
			channelName = ai.metaData.getString("CHANNEL");
			// The "XiaoYTest" metadata value is folded into CHANNEL_TEST, which isGuanChannel also
			// treats as the official channel.
			if (!TextUtils.isEmpty(channelName) && channelName.equals("XiaoYTest"))
				channelName = CHANNEL_TEST;
		} catch (PackageManager.NameNotFoundException e) {
			// CHANNEL_GUAN is used only when the package lookup itself fails, not when the CHANNEL
			// key is missing.
			channelName = CHANNEL_GUAN;
			e.printStackTrace();
		}
		UMConfigure.setLogEnabled(false);
		//正式初始化
		UMConfigure.init(this, "YOUR_UMENG_APP_KEY",channelName, UMConfigure.DEVICE_TYPE_PHONE,"");
		MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
		// Fills the static versionName and versionCode; if the lookup fails they stay null and 0.
		loadVersionInfo();
		StorageUtils.init(this);
		VideoRecordHelper.init(this);
		// A Handler built with no arguments binds to the looper of the thread running onCreate,
		// the main thread, so posted work runs there.
		handler = new Handler();
		// Must be set before any register or send wrapper is called, because those use it without
		// a null check.
		localBroadcastManager = LocalBroadcastManager.getInstance(getContext());
		// Fills the static display and scale fields that the scaling helpers depend on.
		logDeviceInfo(am);
		// MissionController is started only in the process with this exact name, not in the app's
		// other processes.
		if (!TextUtils.isEmpty(processName) && processName.equals("com.kt720.edu")){
			LogUtils.logDebug("MissionController.getInstance().init(this)");
			MissionController.getInstance().init(this);
		}
		Intent intent = new Intent(this, XYService.class);
		// From Android O, starting a service from the background requires startForegroundService,
		// and the service must then call startForeground promptly.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			startForegroundService(intent);
		} else {
			startService(intent);
		}
		ComponentInitializer.init(this);
		Fresco.initialize(this, FrescoConfigFactory.create(this));
		// Resets the new-version flag to false on every process start.
		CacheManager.getInstance(this).put("NEW_XIAOY_VERSION", false);
		FileCacheManager.getInstance().init(this.getApplicationContext());
		roomLists = new ArrayList<>();

		// HMSAgent is initialized only for the "huaweitv" channel.
		if (channelName.equals("huaweitv"))
			HMSAgent.init(this);
		PlayerFactory.setPlayManager(Exo2PlayerManager.class);
		android.util.Log.d("XiaoYApplication", "XiaoYApplication onCreate time----" + (System.currentTimeMillis() - startTime));
	}

	public AppComponent getApplicationComponent() {
		return applicationComponent;
	}

	public Handler getHandler() {
		return handler;
	}

	public void getInstalledApps(Handler handler) {
	}


	public static int displayWidth = 0;
	public static int displayHeight = 0;
	private static float scaleX = 0;
	private static float scaleY = 0;
	public static float density = 0;
	public static float scaledDensity = 0;


	private void logDeviceInfo(ActivityManager am) {
		Resources res = getContext().getResources();
		DisplayMetrics dm = res.getDisplayMetrics();

		// Orientation is normalized so the longer side is always width. A portrait 1080x1920
		// screen gives width 1920 and height 1080, so both scales are 1.
		displayHeight = dm.widthPixels > dm.heightPixels ? dm.heightPixels : dm.widthPixels;
		displayWidth = dm.widthPixels > dm.heightPixels ? dm.widthPixels : dm.heightPixels;
		// Scales are relative to a 1920x1080 layout; a 1280x720 screen gives about 0.667 on each
		// axis.
		scaleX = (float) displayWidth / 1920;
		scaleY = (float) displayHeight / 1080;
		density = dm.density;
		scaledDensity = dm.scaledDensity;
		fontScaled = displayHeight / 1920D;
		float xdpi = dm.xdpi;
		float ydpi = dm.ydpi;

		// This reads the flag that onCreate set to false earlier, so the block is skipped unless
		// logging is turned on again.
		if (LogUtils.debugEnabled) {
			LogUtils.logInfo("Device info:displayHeight=" + displayHeight + " displayWidth=" + displayWidth + " ");
			LogUtils.logInfo("Device scalX=" + scaleX + " scalY=" + scaleY + " ");
			LogUtils.logInfo("Device density=" + density + " scaledDensity=" + scaledDensity + " ");
			LogUtils.logInfo("Device xdpi = " + xdpi + " ydpi = " + ydpi);

			LogUtils.logInfo("Device mermory = " + am.getMemoryClass() + " M    LargeMemory =  " + am.getLargeMemoryClass() + " M");

			// maxMemory returns bytes; dividing by 1024 gives KB.
			int maxMemory = (int) (Runtime.getRuntime().maxMemory() / 1024);
			LogUtils.logInfo("Max memory is " + maxMemory + "KB");

		}
	}

	public float getScaledDensity() {
		return scaledDensity;
	}

	/**
	 * @return 屏幕宽度
	 */
	public int getDisplayWidth() {
		return displayWidth;
	}

	/**
	 * @return 屏幕高度
	 */
	public int getDisplayHeight() {
		return displayHeight;
	}

	/**
	 * @return 当前屏幕相对于1920*1080标准分辨率的缩放值
	 */
	public static double getScalX() {
		return scaleX;
	}

	/**
	 * @return 当前应用context
	 */
	public Context getContext() {
		// Goes through the static instance, so this works only after onCreate has assigned it.
		return instance.getApplicationContext();
	}

	/**
	 * @return 当前应用对象
	 */
	public static XiaoYApplication get() {
		return instance;
	}


	public void registerLocalReceiver(IntentFilter intentFilter, BroadcastReceiver broadcastReceiver) {
		localBroadcastManager.registerReceiver(broadcastReceiver, intentFilter);
	}

	public void unregisterLocalReceiver(BroadcastReceiver broadcastReceiver) {
		// Passing null is ignored instead of forwarded.
		if (broadcastReceiver != null)
			localBroadcastManager.unregisterReceiver(broadcastReceiver);
	}

	public void sendBroadcastSync(Intent intent) {
		// Runs matching receivers immediately on the calling thread before returning, while
		// sendBroadcastAsync queues delivery to the main thread.
		localBroadcastManager.sendBroadcastSync(intent);
	}

	public void sendBroadcastAsync(Intent intent) {
		localBroadcastManager.sendBroadcast(intent);
	}

	/**
	 * 适配分辨率
	 *
	 * @param x 标准分辨率下的数值
	 * @return 当前分辨率下的数值
	 */
	public static int int4scalX(int x) {
		// The result is truncated toward zero: with scaleX 0.5, int4scalX(7) gives 3.5, which
		// becomes 3.
		return (int) (scaleX * x);
	}

	/**
	 * 适配分辨率
	 *
	 * @param y 标准分辨率下的数值
	 * @return 当前分辨率下的数值
	 */
	public static int int4scalY(int y) {
		return (int) (scaleY * y);
	}

	/**
	 * px单位按纵向缩放后转换为 sp
	 */
	public static float px2sp(float sp) {
		// Scales a 1080-based vertical pixel value, then divides by scaledDensity. For example, 30
		// with scaleY 1 and scaledDensity 1.5 gives 20.
		return sp * scaleY / scaledDensity;
	}

	private void loadVersionInfo() {
		PackageManager pm = getPackageManager();
		// 获取指定包名的程序的PackageInfo (相当于一个清单)
		PackageInfo packageInfo = null;
		try {
			packageInfo = pm.getPackageInfo(getPackageName(), 0);
			versionName = packageInfo.versionName;
			versionCode = packageInfo.versionCode;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
	}

	public static String getChannelName() {
		return channelName;
	}

	public static String getVersionName() {
		return versionName;
	}

	public static int getVersionCode() {
		return versionCode;
	}

	public List<AppInfo> getInstalledApps() {
		return installedApps;
	}

	public UpdateInfo getXiaoYUpdateInfo() {
		return xiaoYUpdateInfo;
	}

	public void setXiaoYUpdateInfo(UpdateInfo xiaoYUpdateInfo) {
		this.xiaoYUpdateInfo = xiaoYUpdateInfo;
	}

	public String getXiaoYApkName() {
		String apkName = null;
		if (xiaoYUpdateInfo != null) {
			try {
				// The update URL is UTF-8 decoded first, so "%20" becomes a space in the name.
				// getFile keeps any query string, so "/d/app.apk?x=1" yields the name
				// "app.apk?x=1".
				URL url = new URL(URLDecoder.decode(xiaoYUpdateInfo.getUpdateUrl(), "UTF-8"));
				File file = new File(url.getFile());
				apkName = file.getName();
				if (!TextUtils.isEmpty(apkName)) {
					return apkName;
				}
			} catch (MalformedURLException | UnsupportedEncodingException e) {
				e.printStackTrace();
			}
		}
		// Returns null when there is no update info, the URL is malformed, or the last path
		// segment is empty.
		return null;
	}


	public Rect getBtnUnCheckedRect() {
		return btnUnCheckedRect;
	}

	public Rect getBtnCheckedRect() {
		return btnCheckedRect;
	}

	public Rect getViewFocusBorderRect() {
		return viewFocusBorderRect;
	}

	public Rect getViewProjectionUnselectedRect() {
		return viewProjectionUnselectedRect;
	}

	public Rect getViewProjectionSelectedRect() {
		return viewProjectionSelectedRect;
	}

	public int getWhiteBorder() {
		// A 6-pixel border at 1920 width, scaled horizontally; at 1280 width it becomes 4.
		return int4scalX(6);
	}

	public int getBtnAddHeight() {
		// The sum of the checked rect's top and bottom values is scaled vertically, so it is 0
		// while that rect is still empty.
		return int4scalY(btnCheckedRect.top + btnCheckedRect.bottom);
	}

	public static boolean isGuanChannel() {
		// The test channel, including the remapped "XiaoYTest" value, counts as official here.
		return getChannelName().equals(CHANNEL_GUAN)
				|| getChannelName().equals(CHANNEL_TEST);
	}

	public static boolean isLenovo() {
		return getChannelName().equals(CHANNEL_LENOVO);
	}

	public HashMap<String, VideoEpisodes> getPlayList() {
		return playList;
	}

	public void addVideoEpisodesPlayList(String key, VideoEpisodes videoEpisodes) {
		// The map is created lazily with capacity 1; otherwise it is cleared first, so a new key
		// replaces the previous episode list instead of adding to it.
		if (this.playList == null) {
			playList = new HashMap<>(1);
		} else {
			playList.clear();
		}
		playList.put(key, videoEpisodes);
	}

	@Override
	public void onTrimMemory(int level) {
		super.onTrimMemory(level);
		// Passes the system trim level on to Glide so its memory caches shrink along with the app.
		Glide.get(this).onTrimMemory(level);
	}

	@Override
	public void onLowMemory() {
		super.onLowMemory();
		Glide.get(this).onLowMemory();
	}
}
