/*
 * View model that posts play records through one public SimpleCase. addPlayRecord remembers each
 * episode's flag in a map, and updatePlayRecord looks it up so the second record for that episode
 * repeats it. Both then go through sendPlayRecord, which builds the form params and fires the
 * request; the outcome reaches nobody beyond a log line. onDestroy unsubscribes the case.
 */
package com.lordalia.xiaoy.ui.viewmodules;

import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleOwner;
import android.text.TextUtils;

import com.lordalia.xiaoy.data.remote.ApiService;
import com.lordalia.xiaoy.data.utils.LogUtils;
import com.lordalia.xiaoy.domain.interactor.SimpleCase;
import com.lordalia.xiaoy.manager.UserManager;
import com.xy51.libcommon.base.BaseViewModel;
import com.xy51.libcommon.entity.BaseResult;
import com.xy51.libcommon.entity.video.VideoCollectBean;
import com.xy51.libcommon.utils.JsonUtils;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;
import rx.Subscriber;

/**
 * Sends the player's play history to the server: a record when an episode starts and another when
 * the player leaves it. A record is the play record's JSON (VideoCollectBean) under "data", for the
 * logged-in account, with the time under "time". Nothing is sent while nobody is logged in.
 */
public class PlayRecordViewModel extends BaseViewModel {
    /**
     * Public and assigned from outside; every send and onDestroy need it to be set.
     */
    public SimpleCase useCase;

    /**
     * Episode flags by episode id, kept from addPlayRecord for the record sent when the episode
     * is left.
     */
    private Map<String, Integer> episodeFlags = new HashMap<>();

    public void addPlayRecord(String videoId, String episodeId, long timeMillis, int episodeFlag) {
        // Stored even when nobody is logged in, so a later update still finds the flag.
        episodeFlags.put(episodeId, episodeFlag);
        sendPlayRecord(videoId, episodeId, timeMillis, episodeFlag);
    }

    public void updatePlayRecord(String videoId, String episodeId, long timeMillis) {
        Integer episodeFlag = episodeFlags.get(episodeId);
        // An episode never added, or added in another instance, falls back to flag 0.
        sendPlayRecord(videoId, episodeId, timeMillis, episodeFlag == null ? 0 : episodeFlag);
    }

    private void sendPlayRecord(String videoId, String episodeId, long timeMillis, int episodeFlag) {
        String account = UserManager.getInstance().getXyAccount();
        // A missing account drops the record silently; nothing is queued for later.
        if (TextUtils.isEmpty(account)) return;
        VideoCollectBean record = new VideoCollectBean(videoId, episodeId, episodeFlag);
        record.setAccount(account);
        Map<String, String> params = new HashMap<>(2);
        // The record is sent as one JSON string in a form field, rather than as separate fields.
        params.put("data", JsonUtils.toJson(record));
        // timeMillis is sent as its decimal digits, unchanged.
        params.put("time", String.valueOf(timeMillis));
        useCase.setDecisionCase(apiService -> requestPlayRecord(params, apiService))
                .execute(new Subscriber<BaseResult>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.log("PlayRecordViewModel----" + e);
                    }

                    @Override
                    public void onNext(BaseResult result) {
                        LogUtils.log("PlayRecordViewModel----" + result);
                    }
                });
    }

    /**
     * Returns the raw Observable from postPlayRecord, which the case subscribes with the
     * BaseResult subscriber above.
     */
    private static Observable requestPlayRecord(Map<String, String> params, ApiService apiService) {
        return apiService.postPlayRecord(params);
    }

    @Override
    public void onLifecycleChanged(LifecycleOwner owner, Lifecycle.Event event) {

    }

    @Override
    public void onCreate(LifecycleOwner owner) {

    }

    @Override
    public void onDestroy(LifecycleOwner owner) {
        useCase.unSubscribe();
    }
}
