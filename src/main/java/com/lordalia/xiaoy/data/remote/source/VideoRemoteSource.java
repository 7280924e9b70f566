/*
 * Declares the legacy endpoint set that RemoteDataSource calls, in two steps. A caller first picks
 * an Endpoints with create(request) or createDefault(), then calls one of its methods.
 * VideoRemoteSourceImpl turns the request object's instance fields plus the call's arguments into
 * form fields. Every method returns an Observable that posts nothing until it is subscribed. The
 * Retrofit annotations are read by VideoRemoteSourceImpl's own reflection, and only @Field and
 * @FieldMap on parameters have any effect.
 */
package com.lordalia.xiaoy.data.remote.source;

import com.xy51.libcommon.entity.YmUser;
import com.xy51.libcommon.entity.category.Category;
import com.xy51.libcommon.entity.cinemas.Cinemas;
import com.xy51.libcommon.entity.cinemas.CinemasInfo;
import com.xy51.libcommon.entity.feedback.FeedbackResult;
import com.xy51.libcommon.entity.game.Game;
import com.xy51.libcommon.entity.gamedetail.GameDetail;
import com.xy51.libcommon.entity.gamedetail.PackageMark;
import com.xy51.libcommon.entity.gamedetail.TauntResult;
import com.xy51.libcommon.entity.gamelabel.GbaGameLabel;
import com.xy51.libcommon.entity.main.HomePicked;
import com.xy51.libcommon.entity.main.IsUpdateSearchFile;
import com.xy51.libcommon.entity.manage.GameHandle;
import com.xy51.libcommon.entity.necessary.InstallNecessaryGame;
import com.xy51.libcommon.entity.recommend.Recommend;
import com.xy51.libcommon.entity.res.GameCategoryListPageNumRes;
import com.xy51.libcommon.entity.res.GameR;
import com.xy51.libcommon.entity.search.GameResultByOnlineSearch;
import com.xy51.libcommon.entity.topic.Topic;
import com.xy51.libcommon.entity.topic.TopicItem;
import com.xy51.libcommon.entity.update.UpdateInfo;
import java.util.HashMap;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;

import rx.Observable;

/**
 * The legacy endpoints behind RemoteDataSource's first group of calls. create(request) gives the
 * endpoints for one request object (or none, null); createDefault() the ones that need none. The
 * annotations name the form field each argument is sent under.
 */
public interface VideoRemoteSource {

    /**
     * Returns a new Endpoints bound to this request for every method called on it. The request's
     * simple class name, not the method name, then picks the path, and its non-null instance
     * fields go with each call.
     */
    Endpoints create(Object request);

    /**
     * Equivalent to create(null): each method posts under its own method name, with only its
     * arguments as fields.
     */
    Endpoints createDefault();

    /**
     * A call collects its fields at once, but the post happens on each subscription, so
     * subscribing twice posts twice.
     */
    interface Endpoints {
        Observable<HomePicked> getHomePicked();

        Observable<String> getStartupConfig();

        Observable<String> getAppConfig();

        Observable<String> getServerStatus();

        /**
         * Each map entry becomes its own form field. A null map adds nothing, and a null entry
         * value is sent as the text "null".
         */
        Observable<IsUpdateSearchFile> getSearchFileUpdate(@FieldMap HashMap<String, String> params);

        Observable<YmUser> getLoginUser(@FieldMap HashMap<String, String> params);

        Observable<UpdateInfo> getUpdateInfo(@FieldMap HashMap<String, String> params);

        Observable<String> getAdConfig();

        Observable<String> getEmptyConfig();

        Observable<Recommend> getRecommendList();

        Observable<Topic> getTopicList();

        Observable<Category> getCategoryList();

        /**
         * If the request object also has a signStr field, this argument replaces its value,
         * because arguments are put after request fields.
         */
        Observable<GameDetail> getGameDetail(@Field("signStr") String signStr);

        Observable<UpdateInfo> getUpdateInfoByPackage(@Field("packageName") String packageName, @Field("versionCode") String versionCode);

        Observable<TopicItem> getTopicItem(@Field("id") String id);

        Observable<String> getStringByKey(@Field("key") String key);

        Observable<Game> getGameListByMap(@FieldMap HashMap<String, String> params);

        /**
         * Sent as field id. The parameter name s plays no part; only the annotation value does.
         */
        Observable<String> getGameString(@Field("id") String s);

        Observable<Game> getGameByMap(@FieldMap HashMap<String, String> params);

        Observable<String> getStringByMap(@FieldMap HashMap<String, String> params);

        Observable<FeedbackResult> getFeedbackResult(@FieldMap HashMap<String, String> params);

        Observable<GameHandle> getGameHandle();

        Observable<GameCategoryListPageNumRes> getCategoryListPageNum(@Field("currentDate") String currentDate);

        Observable<GameR> getGameResource(@Field("gamePId") String gamePId);

        Observable<String> getStringByParams(@FieldMap HashMap<String, String> params);

        Observable<String> getStringByName(@Field("name") String name);

        Observable<InstallNecessaryGame> getInstallNecessaryGame(@FieldMap HashMap<String, String> params);

        Observable<GbaGameLabel> getGbaGameLabel();

        Observable<Cinemas> getCinemas(@FieldMap HashMap<String, String> params);

        Observable<CinemasInfo> getCinemasInfo(@Field("id") String s);

        Observable<GameResultByOnlineSearch> getGameSearchResult(@FieldMap HashMap<String, String> params);

        Observable<GameResultByOnlineSearch> getOnlineSearchResult();

        Observable<TauntResult> getTauntResult(@FieldMap HashMap<String, String> params);

        Observable<PackageMark> getPackageMark(@FieldMap HashMap<String, String> params);

        /**
         * With a raw Observable the result type falls back to String, so subscribers receive the
         * body text.
         */
        Observable getStringByQuery(@FieldMap HashMap<String, String> params);

        Observable getStringList();

        Observable getStringByFilter(@FieldMap HashMap<String, String> params);

        Observable getStringByPage(@FieldMap HashMap<String, String> params);

        Observable<String> getStringByExtra(@FieldMap HashMap<String, String> params);
    }
}
