/*
 * Fetches and uploads video-user data through one injected SimpleCase. Each request method
 * installs its own DecisionCase, which picks the ApiService call, then executes it with a
 * Subscriber whose state changes are gated on a code 200 result. Results leave through several
 * channels: LiveData for observers, UserManager and EventBus for VIP data, and CacheManager for
 * the splash bean and the top-bar tabs. Splash images are downloaded into
 * AppConstants.imageCacheDir, and the running download is held so that onDestroy can cancel it
 * while unsubscribing simpleCase.
 */
package com.lordalia.xiaoy.ui.viewmodules;

import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.MutableLiveData;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.liulishuo.okdownload.DownloadTask;
import com.liulishuo.okdownload.core.cause.EndCause;
import com.lordalia.xiaoy.AppConstants;
import com.lordalia.xiaoy.XiaoYApplication;
import com.lordalia.xiaoy.data.remote.ApiService;
import com.lordalia.xiaoy.data.utils.LogUtils;
import com.lordalia.xiaoy.domain.interactor.SimpleCase;
import com.lordalia.xiaoy.manager.UserManager;
import com.xy51.libcommon.base.BaseViewModel;
import com.xy51.libcommon.entity.BaseResult;
import com.xy51.libcommon.entity.VideoUserInfo;
import com.xy51.libcommon.entity.user.UserData;
import com.xy51.libcommon.entity.video.FlashExitBean;
import com.xy51.libcommon.entity.video.TopBarItemBean;
import com.xy51.libcommon.entity.video.VideoCollectBean;
import com.xy51.libcommon.entity.video.VideoVipData;
import com.xy51.libcommon.entity.video.VideoVipEvent;
import com.xy51.libcommon.utils.CacheManager;
import com.xy51.libcommon.utils.JsonUtils;
import com.xy51.libcommon.utils.VideoRecordHelper;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.lang.reflect.Type;
import java.net.URL;
import java.util.HashMap;
import java.util.List;

import rx.Observable;
import rx.Subscriber;

public class VideoUserViewModel extends BaseViewModel {

    /**
     * Holds the trimmed VIP data, written with postValue from loadVipInfo's subscriber.
     */
    private MutableLiveData<VideoVipData> vipInfo;

    /**
     * Shared by all request methods, each of which replaces its DecisionCase and executes it. It
     * stays null until injected, and onDestroy calls it unconditionally.
     */
    public SimpleCase simpleCase;
    /**
     * Set only when cacheSplash starts a download. It is kept so that onDestroy can cancel it and
     * then clear it to null.
     */
    DownloadTask downloadTask;


    /**
     * Filled by loadTopBar with setValue, which LiveData allows only on the main thread.
     */
    private MutableLiveData<List<TopBarItemBean>> topBarItems = new MutableLiveData<>();

    public MutableLiveData<List<TopBarItemBean>> getTopBarItems() {
        return topBarItems;
    }


    public VideoUserViewModel() {
        vipInfo = new MutableLiveData<>();
    }

    public void loadVipInfo() {
        final String userTk = UserManager.getInstance().getUserTk();
        // Without a user token nothing is requested, so vipInfo keeps its previous value.
        if (TextUtils.isEmpty(userTk)) {
            return;
        }
        simpleCase.setDecisionCase(new SimpleCase.DecisionCase() {
            @Override
            public Observable buildObservable(ApiService service) {
                return service.getVideoUserInfo(userTk);
            }
        }).execute(new Subscriber() {
            @Override
            public void onNext(Object o) {
                // The raw Subscriber receives untyped items, so this cast assumes getVideoUserInfo
                // emits BaseResult<VideoUserInfo>.
                handleResult((BaseResult<VideoUserInfo>) o);
            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // Errors are only printed; vipInfo and the stored VIP state are left as they were.
                e.printStackTrace();
            }

            public void handleResult(BaseResult<VideoUserInfo> result) {
                // Other codes are ignored: nothing is posted, stored or broadcast.
                if (result.getCode() == 200) {
                    VideoUserInfo userInfo = result.getData();
                    VideoVipData vUserInfo = userInfo.getVUserInfo();
                    // Keeps only the text before the first space of the end time, so "A B" becomes
                    // "A"; a date without a time stays as it is. A null end time is stored as "".
                    if(!TextUtils.isEmpty(vUserInfo.getEndTime()) && vUserInfo.getEndTime().contains(" ")){
                        vUserInfo.setEndTime(vUserInfo.getEndTime().substring(0, vUserInfo.getEndTime().indexOf(" ")));
                    }else if (vUserInfo.getEndTime() == null)
                    {
                        vUserInfo.setEndTime("");
                    }
                    // postValue lets this run off the main thread. The same trimmed object is then
                    // saved in UserManager and broadcast as a VideoVipEvent, so all three
                    // consumers see identical data.
                    vipInfo.postValue(vUserInfo);
                    UserManager.getInstance().setVipData(vUserInfo);

                    EventBus.getDefault().post(new VideoVipEvent(vUserInfo));
                }
            }
        });
    }

    public void uploadPlayRecord() {
        VideoCollectBean recordVideo = VideoRecordHelper.getRecord();
        // There is nothing to upload when no record is stored, which includes a call made after a
        // successful upload cleared it.
        if (recordVideo == null) {
            LogUtils.warn("video record is null");
            return;
        }

        UserData userInfo = UserManager.getInstance().getUserData();
        // A missing user is sent as an empty account instead of skipping the upload.
        recordVideo.setAccount(userInfo == null ? "" : userInfo.getXyAccount());

        // The whole record is sent as one JSON string under the single key "data"; a capacity of 1
        // fits that one entry.
        final HashMap map = new HashMap(1);
        final String json = JsonUtils.toJson(recordVideo);
        map.put("data", json);

        simpleCase.setDecisionCase(new SimpleCase.DecisionCase() {
            @Override
            public Observable buildObservable(ApiService service) {
                return buildRecordObservable(map, service);
            }
        }).execute(new Subscriber() {
            @Override
            public void onNext(Object o) {
                handleResult((BaseResult) o);
            }

            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
            }

            public void handleResult(BaseResult result) {
                LogUtils.debug(result.toString());
                // Only a 200 clears the record. On any other code, or on an error, it stays stored
                // and the next call sends it again.
                if (result.getCode() == 200) {
                    VideoRecordHelper.clearRecord();
                }
            }
        });

    }

    private static Observable buildRecordObservable(HashMap map, ApiService service) {
        return service.postPlayRecord(map);
    }

    public void loadFlashExit() {
        simpleCase.setDecisionCase(new SimpleCase.DecisionCase() {
            @Override
            public Observable buildObservable(ApiService service) {
                return buildFlashExitObservable(service);
            }
        }).execute(new Subscriber() {
            @Override
            public void onNext(Object o) {
                handleResult((BaseResult<FlashExitBean>) o);
            }

            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
            }

            public void handleResult(BaseResult<FlashExitBean> result) {
                LogUtils.debug(result.toString());
                // Only a 200 result reaches cacheSplash, and its data is passed on unchanged.
                if (result.getCode() == 200) {
                    cacheSplash(result.getData());
                }
            }
        });

    }

    private static Observable buildFlashExitObservable(ApiService service) {
        return service.getFlashExit("00000", "0001");
    }

    private void cacheSplash(FlashExitBean splash) {
        try {
            // An empty content URL means there is no image to cache, so neither the file nor the
            // stored bean changes.
            if (TextUtils.isEmpty(splash.getContentInfo()))
                return;
            URL url = new URL(splash.getContentInfo());
            File file = new File(url.getFile());
            // The local name is the last segment of the URL's path plus any query string. A path
            // of /a/b/pic.png gives pic.png and the cache path imageCacheDir/pic.png, while
            // /a/pic.png?v=2 gives pic.png?v=2.
            String fileName = file.getName();
            File cachedFile = new File(AppConstants.imageCacheDir + "/" + fileName);
            // The file's presence decides the branch. If it exists, only the stored bean may need
            // updating; otherwise the image is fetched first.
            boolean isCompleted = cachedFile.exists();
            Log.d("devlog", "  isCompleted = " + isCompleted);
            if (isCompleted) {//下载成功
                // The cached bean is kept as JSON under the key splash, the same key the download
                // branch writes.
                String remoteImage = CacheManager.getInstance(XiaoYApplication.get()).getString("splash", null);
                FlashExitBean localFlashExit = JsonUtils.fromJson(remoteImage, FlashExitBean.class);
                if (localFlashExit == null || !localFlashExit.equals(splash)) {//如果本地没数据或者有新数据，保存着
                    CacheManager.getInstance(XiaoYApplication.get()).putString("splash", JsonUtils.toJson(splash));
                }
            } else {
                // file is not cached yet: download it and save the bean once finished
                downloadTask = new DownloadTask.Builder(splash.getContentInfo(), AppConstants.imageCacheDir, fileName)
                        .setPassIfAlreadyCompleted(false)
                        .build();
                // setPassIfAlreadyCompleted(false) makes the task download again even if it was
                // recorded as done earlier. The overridden taskEnd saves the bean only when the
                // download ends with COMPLETED; any other end cause leaves the stored splash
                // untouched.
                downloadTask.enqueue(new com.liulishuo.okdownload.DownloadSerialQueue() {
                    @Override
                    public synchronized void taskEnd(DownloadTask task, EndCause cause, Exception e) {
                        super.taskEnd(task, cause, e);
                        Log.d("devlog", "cause = " + cause.toString() + "realCause== " + e);
                        if (cause == EndCause.COMPLETED) {
                            CacheManager.getInstance(XiaoYApplication.get()).putString("splash", JsonUtils.toJson(splash));
                        }
                        task.cancel();
                    }
                });
            }

        } catch (Exception e) {
            // A malformed URL or any other failure is only logged, and the cache is left as it
            // was.
            Log.d("devlog", "---e--" + e.toString());
            e.printStackTrace();
        }

    }


    public void loadTopBar() {
        simpleCase.setDecisionCase(new SimpleCase.DecisionCase() {
            @Override
            public Observable buildObservable(ApiService service) {
                return buildTopBarObservable(service);
            }
        }).execute(new Subscriber() {
            @Override
            public void onNext(Object o) {
                handleResult((BaseResult<List<TopBarItemBean>>) o);
            }

            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
            }

            public void handleResult(BaseResult<List<TopBarItemBean>> result) {
                // An empty or missing list, or a non-200 code, leaves both the cache and
                // topBarItems unchanged.
                if (result.getCode() == 200 && result.getData() != null && result.getData().size() > 0) {
                    List<TopBarItemBean> topBean = result.getData();
                    // The TypeToken gives Gson the full generic type List<TopBarItemBean> when
                    // serializing the list stored under tab_list.
                    Type type = new TypeToken<List<TopBarItemBean>>() {
                    }.getType();
                    String json = new Gson().toJson(topBean, type);
                    CacheManager.getInstance(XiaoYApplication.get()).putString("tab_list", json);
                    // Unlike the postValue in loadVipInfo, setValue must run on the main thread,
                    // so this relies on the subscriber being called there.
                    topBarItems.setValue(result.getData());
                }
            }
        });

    }

    private static Observable buildTopBarObservable(ApiService service) {
        return service.getTopBarItems();
    }

    @Override
    public void onDestroy(LifecycleOwner owner) {
        // Stops any pending request. An in-flight splash download is then cancelled and its
        // reference released.
        simpleCase.unSubscribe();
        if (downloadTask != null) {
            downloadTask.cancel();
            downloadTask = null;
        }
    }

    /**
     * No setup happens on creation; requests start only when a load method is called.
     */
    @Override
    public void onCreate(LifecycleOwner owner) {
    }

    @Override
    public void onLifecycleChanged(LifecycleOwner owner, Lifecycle.Event event) {
    }
}
