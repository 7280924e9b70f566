/*
 * Loads one page at a time of a video category's topic list and posts each successful page to
 * topicList. The loading field marks a request as in flight for callers checking isLoading, while
 * loadingStatus is raised only for page 0. useCase must be assigned before loadTopicVideos runs;
 * onDestroy unsubscribes it and clears loading.
 */
package com.lordalia.xiaoy.ui.viewmodules;

import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.MutableLiveData;
import android.text.TextUtils;

import com.lordalia.xiaoy.data.remote.ApiService;
import com.lordalia.xiaoy.data.utils.LogUtils;
import com.lordalia.xiaoy.domain.interactor.SimpleCase;
import com.xy51.libcommon.base.BaseViewModel;
import com.xy51.libcommon.entity.BaseResult;
import com.xy51.libcommon.entity.video.VideoTopicList;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;
import rx.Subscriber;

public class VideoListViewModule extends BaseViewModel {
    private boolean loading = false;

    public SimpleCase useCase;
    private MutableLiveData<VideoTopicList> topicList = new MutableLiveData<>();

    public MutableLiveData<VideoTopicList> getTopicList() {
        return topicList;
    }

    public void loadTopicVideos(final int pageNum, String categoryId) {
        // A null or empty category id only logs an error; loading is left unchanged and no request
        // is sent.
        if (TextUtils.isEmpty(categoryId)) {
            LogUtils.error("videoList_id== null !!!");
            return;
        }
        loading = true;
        Map<String, String> params = new HashMap<>(3);
        params.put("videoCatageryId", categoryId);
        params.put("pageNum", pageNum + "");
        // Page size is fixed at 12. Example: pageNum 2 with category "c" sends {videoCatageryId=c,
        // pageNum=2, pageSize=12} and leaves loadingStatus alone, while pageNum 0 raises it.
        params.put("pageSize", "12");
        if (pageNum == 0) loadingStatus.postValue(true);
        useCase.setDecisionCase(apiService -> requestTopicVideos(params, apiService))
                .execute(new Subscriber<BaseResult<VideoTopicList>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.log("VideoListViewModule----" + e);
                        if (pageNum == 0) VideoListViewModule.this.loadingStatus.postValue(false);
                        // loading is cleared on error too, so a failed page can be requested
                        // again.
                        loading = false;
                    }

                    @Override
                    public void onNext(BaseResult<VideoTopicList> result) {
                        LogUtils.log("VideoListViewModule----" + result);
                        loading = false;
                        if (pageNum == 0) VideoListViewModule.this.loadingStatus.postValue(false);
                        // loadingStatus is lowered before the code check, so any reply ends it;
                        // only code 200 updates topicList.
                        if (result.getCode() == 200) topicList.postValue(result.getData());
                    }
                });

    }

    private static Observable requestTopicVideos(Map<String, String> params, ApiService apiService) {
        return apiService.getVideoTopicList(params);
    }


    public boolean isLoading() {
        return loading;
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
        loading = false;
    }
}
