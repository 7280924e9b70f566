/*
 * Loads one video's details and checks whether the signed-in user holds a package for a video,
 * publishing each result through LiveData that the screen observes. Both requests go through the
 * shared SimpleCase in useCase, which must be assigned before either method runs. Each passes
 * setDecisionCase a lambda that picks the ApiService call, and passes execute a Subscriber that
 * handles the reply. loadingStatus, inherited from BaseViewModel, is posted true before each
 * request and false when the reply or an error arrives. onDestroy calls unSubscribe on useCase
 * when the lifecycle owner is destroyed.
 */
package com.lordalia.xiaoy.ui.viewmodules;

import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.MutableLiveData;
import android.text.TextUtils;

import com.crash.report.ErrorReporter;
import com.lordalia.xiaoy.data.remote.ApiService;
import com.lordalia.xiaoy.domain.interactor.SimpleCase;
import com.lordalia.xiaoy.manager.UserManager;
import com.xy51.libcommon.base.BaseViewModel;
import com.xy51.libcommon.entity.BaseResult;
import com.xy51.libcommon.entity.video.VideoDetailInfo;
import com.xy51.libcommon.entity.video.VideoPackageInfo;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;
import rx.Subscriber;

public class VideoDetailViewModel extends BaseViewModel {
    public MutableLiveData<VideoDetailInfo> videoDetail = new MutableLiveData<>();
    public MutableLiveData<Boolean> vipFlag = new MutableLiveData<>();

    public MutableLiveData<Boolean> getVipFlag() {
        return vipFlag;
    }

    public MutableLiveData<VideoDetailInfo> getVideoDetail() {
        return videoDetail;
    }

    public SimpleCase useCase;

    public void loadVideoDetail(String id) {
        // unSubscribe runs on the shared useCase before the loading flag is raised;
        // checkVideoPackage does not make this call before reusing the same useCase.
        useCase.unSubscribe();
        loadingStatus.postValue(true);
        useCase.setDecisionCase(apiService -> requestVideoDetail(id, apiService))
                .execute(new Subscriber<BaseResult<VideoDetailInfo>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors go to ErrorReporter and lower the loading flag, but videoDetail
                        // keeps whatever value it held before.
                        ErrorReporter.report(e);
                        VideoDetailViewModel.this.loadingStatus.postValue(false);
                    }

                    @Override
                    public void onNext(BaseResult<VideoDetailInfo> result) {
                        loadingStatus.postValue(false);
                        // The data is posted whatever result code came back, unlike
                        // checkVideoPackage, which updates its LiveData only on code 200.
                        videoDetail.postValue(result.getData());
                    }
                });
    }

    private static Observable requestVideoDetail(String id, ApiService apiService) {
        return apiService.getVideoDetail(id);
    }

    /**
     * Without a logged-in user or a user token, no request is sent and the loading indicator is
     * never raised. vipFlag keeps its earlier value, or stays unset.
     */
    public void checkVideoPackage(String videoId) {
        if (UserManager.getInstance().getUserInfo() == null) return;
        String userTk = UserManager.getInstance().getUserInfo().getUserTk();
        if (TextUtils.isEmpty(userTk)) return;
        loadingStatus.postValue(true);
        // Example: userTk "abc" and videoId "42" send the map {userTk=abc, videoId=42}; HashMap
        // iteration order is not fixed.
        Map<String, String> params = new HashMap<>(2);
        params.put("userTk", userTk);
        params.put("videoId", videoId);
        useCase.setDecisionCase(apiService -> requestVideoPackage(params, apiService))
                .execute(new Subscriber<BaseResult<VideoPackageInfo>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        ErrorReporter.report(e);
                        VideoDetailViewModel.this.loadingStatus.postValue(false);
                    }

                    @Override
                    public void onNext(BaseResult<VideoPackageInfo> result) {
                        loadingStatus.postValue(false);
                        // A reply with any other code leaves vipFlag as it was; on code 200
                        // getData must be non-null, or calling isFlag throws a
                        // NullPointerException inside onNext.
                        if (result.getCode()==200) vipFlag.postValue(result.getData().isFlag());
                    }
                });

    }

    private static Observable requestVideoPackage(Map<String, String> params, ApiService apiService) {
        return apiService.getVideoPackageInfo(params);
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
