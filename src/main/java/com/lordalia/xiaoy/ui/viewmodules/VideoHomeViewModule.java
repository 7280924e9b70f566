/*
 * Backs the video home screen by fetching the home page, the user's play record, a paged video
 * list, the grade and subject labels, and videos filtered by a grade and subject pair, posting
 * each reply to its own LiveData. Every request except the label filter runs on useCase; the label
 * filter runs on labelUseCase, so it can be unsubscribed and restarted apart from the others. Both
 * use cases must be assigned before their methods are called. Replies are posted only on result
 * code 200, except for the label filter, which posts whatever data arrives. onDestroy unsubscribes
 * both and resets the paging flag and the remembered label pair.
 */
package com.lordalia.xiaoy.ui.viewmodules;

import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.MutableLiveData;
import android.util.Log;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.lordalia.xiaoy.data.remote.ApiService;
import com.lordalia.xiaoy.data.utils.LogUtils;
import com.lordalia.xiaoy.domain.interactor.SimpleCase;
import com.lordalia.xiaoy.manager.UserManager;
import com.xy51.libcommon.base.BaseViewModel;
import com.xy51.libcommon.entity.BaseResult;
import com.xy51.libcommon.entity.user.UserData;
import com.xy51.libcommon.entity.video.GradeSubjectList;
import com.xy51.libcommon.entity.video.PlayRecordBean;
import com.xy51.libcommon.entity.video.VideoBean;
import com.xy51.libcommon.entity.video.VideoHome;

import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import rx.Observable;
import rx.Subscriber;

public class VideoHomeViewModule extends BaseViewModel {
    public SimpleCase useCase;
    private MutableLiveData<VideoHome> videoHome = new MutableLiveData<>();
    private MutableLiveData<PlayRecordBean> playRecord = new MutableLiveData<>();
    private MutableLiveData<List<VideoBean>> searchResults = new MutableLiveData<>();

    public MutableLiveData<PlayRecordBean> getPlayRecord() {
        return playRecord;
    }

    public MutableLiveData<List<VideoBean>> getSearchResults() {
        return searchResults;
    }

    public MutableLiveData<VideoHome> getVideoHome() {
        return videoHome;
    }

    /**
     * Unlike loadVideoDetail, this does not call unSubscribe before reusing useCase.
     */
    public void loadVideoHome(String id) {
        loadingStatus.postValue(true);
        useCase.setDecisionCase(apiService -> requestVideoHome(id, apiService))
                .execute(new Subscriber<BaseResult<VideoHome>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors are only logged, not reported, and videoHome keeps its earlier
                        // value.
                        LogUtils.log("video----" + e);
                        VideoHomeViewModule.this.loadingStatus.postValue(false);
                    }

                    @Override
                    public void onNext(BaseResult<VideoHome> result) {
                        if (result.getCode() == 200) {
                            videoHome.postValue(result.getData());
                        }
                        // Lowered after the code check, so the flag drops for any reply code, even
                        // when videoHome is left unchanged.
                        VideoHomeViewModule.this.loadingStatus.postValue(false);
                    }
                });
    }

    private static Observable requestVideoHome(String id, ApiService apiService) {
        return apiService.getVideoHome(id);
    }

    /**
     * The user is read once and captured by the lambda, so the request uses the account present at
     * call time; with no user data nothing is sent. No loading flag is raised, and errors are
     * dropped without a trace.
     */
    public void loadPlayRecord() {
        UserData activeUser = UserManager.getInstance().getUserData();
        if (activeUser == null) return;
        useCase.setDecisionCase(apiService -> requestPlayRecord(activeUser, apiService))
                .execute(new Subscriber<BaseResult<PlayRecordBean>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(BaseResult<PlayRecordBean> result) {
                        if (result.getCode() == 200) {
                            playRecord.postValue(result.getData());
                        }
                    }

                });
    }

    private static Observable requestPlayRecord(UserData activeUser, ApiService apiService) {
        return apiService.getPlayRecord(activeUser.getXyAccount());
    }

    /**
     * loadingMore marks a page request as in flight so callers can read isLoadingMore and avoid
     * asking for the next page twice. It is cleared in onNext and onError but not in onCompleted.
     */
    public void loadSearchResults(int pageNum, int pageSize) {
        if (UserManager.getInstance().getUserData() == null) return;
        loadingMore = true;
        useCase.setDecisionCase(apiService -> requestSearchResults(pageNum, pageSize, apiService))
                .execute(new Subscriber<BaseResult<List<VideoBean>>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        loadingMore = false;
                    }

                    @Override
                    public void onNext(BaseResult<List<VideoBean>> result) {
                        loadingMore = false;
                        if (result.getCode() == 200) {
                            searchResults.postValue(result.getData());
                        }
                    }
                });
    }

    /**
     * The token is read when the lambda runs, not when loadSearchResults is called. Page numbers
     * travel as strings: pageNum 3 and pageSize 20 become "3" and "20".
     */
    private static Observable requestSearchResults(int pageNum, int pageSize, ApiService apiService) {
        String userTk = UserManager.getInstance().getUserInfo().getUserTk();
        return apiService.getVideoList(userTk, pageNum + "", pageSize + "");
    }

    private boolean loadingMore = false;

    public boolean isLoadingMore() {
        return loadingMore;
    }

    /**
     * Filled by loadVideosByLabel.
     */
    private MutableLiveData<List<VideoBean>> videoList = new MutableLiveData<>();

    public MutableLiveData<List<VideoBean>> getVideoList() {
        return videoList;
    }

    Subscriber videoListSubscriber = new Subscriber<BaseResult<List<VideoBean>>>() {

        @Override
        public void onCompleted() {
        }

        @Override
        public void onError(Throwable e) {
        }

        @Override
        public void onNext(BaseResult<List<VideoBean>> result) {
            Log.d("tester", "--------------0000000---");
            videoList.postValue(result.getData());
        }
    };

    private MutableLiveData<GradeSubjectList> gradeSubjects = new MutableLiveData<>();

    public MutableLiveData<GradeSubjectList> getGradeSubjects() {
        return gradeSubjects;
    }

    /**
     * 加载年级、科目数据
     */
    public void loadGradeSubjects() {
        // Both label groups are fetched in one call by passing the JSON array ["GRADE","SUBJECT"]
        // to getGradeSubjectList; errors are dropped and gradeSubjects keeps its earlier value.
        JsonArray array = new JsonArray();
        array.add("GRADE");
        array.add("SUBJECT");
        useCase.setDecisionCase(apiService -> requestGradeSubjects(array, apiService))
                .execute(new Subscriber<BaseResult<GradeSubjectList>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(BaseResult<GradeSubjectList> result) {
                        if (result.getCode() == 200) {
                            GradeSubjectList data = result.getData();
                            gradeSubjects.postValue(data);
                        }
                    }
                });

    }

    private static Observable requestGradeSubjects(JsonArray array, ApiService apiService) {
        return apiService.getGradeSubjectList(array);
    }

    public SimpleCase labelUseCase;
    /**
     * Only subjectId gets the initializer; gradeId starts as null, so the first call to
     * loadVideosByLabel never matches and sends a request.
     */
    private String gradeId, subjectId = "";

    public void loadVideosByLabel(String gradeId, String subjectId) {
        // Both arguments must be non-null because equals is called on them. Example: calling with
        // ("g1", "s2") again after that pair was sent and did not fail returns here with no
        // request.
        if (gradeId.equals(this.gradeId) && subjectId.equals(this.subjectId)) return;
        // The pair is stored before the request is sent; a failed request clears it, so the same
        // pair can be asked for again.
        this.gradeId = gradeId;
        this.subjectId = subjectId;
        // Calling unSubscribe on labelUseCase rather than useCase touches only the label request
        // and leaves the other loads on useCase alone.
        labelUseCase.unSubscribe();
        JsonArray array = new JsonArray();
        JsonObject grade = new JsonObject();
        grade.addProperty("labelToThingRelationIdentification", "GRADE");
        grade.addProperty("labelId", gradeId);
        array.add(grade);
        JsonObject subject = new JsonObject();
        subject.addProperty("labelToThingRelationIdentification", "SUBJECT");
        subject.addProperty("labelId", subjectId);
        array.add(subject);
        // Example: gradeId "g1" and subjectId "s2" give the body
        // [{"labelToThingRelationIdentification":"GRADE","labelId":"g1"},{"labelToThingRelationIdentification":"SUBJECT","labelId":"s2"}],
        // sent as application/json.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), array.toString());
        labelUseCase.setDecisionCase(apiService -> requestVideosByLabel(requestBody, apiService))
                .execute(new Subscriber<BaseResult<List<VideoBean>>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        VideoHomeViewModule.this.gradeId = null;
                    }

                    @Override
                    public void onNext(BaseResult<List<VideoBean>> result) {
                        // Posts the data without checking the result code, so a non-200 reply
                        // still replaces videoList.
                        videoList.postValue(result.getData());
                    }
                });

    }

    private static Observable requestVideosByLabel(RequestBody requestBody, ApiService apiService) {
        return apiService.getVideoListByBody(requestBody);
    }

    @Override
    public void onLifecycleChanged(LifecycleOwner owner, Lifecycle.Event event) {

    }

    @Override
    public void onCreate(LifecycleOwner owner) {

    }

    @Override
    public void onDestroy(LifecycleOwner owner) {
        // With both ids reset to the empty string, a later call with ("", "") is skipped, while
        // any other pair is sent.
        useCase.unSubscribe();
        labelUseCase.unSubscribe();
        loadingMore = false;
        gradeId = "";
        subjectId = "";
    }
}
