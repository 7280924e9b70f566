/*
 * Declares asynchronous data operations for games, topics, categories, cinemas, live rooms,
 * updates and feedback, each returning an RxJava 1 Observable that emits a typed result. Callers
 * pass no argument, a single string, or a HashMap of string keys and values, and no shared state
 * or required call order appears here, so each method stands alone.
 */
package com.lordalia.xiaoy.data.api;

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
import com.xy51.libcommon.entity.kklive.CateList;
import com.xy51.libcommon.entity.kklive.LiveAddress;
import com.xy51.libcommon.entity.kklive.RoomList;
import com.xy51.libcommon.entity.main.HomePicked;
import com.xy51.libcommon.entity.main.IsUpdateSearchFile;
import com.xy51.libcommon.entity.manage.GameHandle;
import com.xy51.libcommon.entity.necessary.InstallNecessaryGame;
import com.xy51.libcommon.entity.recommend.Recommend;
import com.xy51.libcommon.entity.res.GameCategoryListPageNumRes;
import com.xy51.libcommon.entity.res.GameR;
import com.xy51.libcommon.entity.search.GameResultByOnlineSearch;
import com.xy51.libcommon.entity.topic.Topic;
import com.xy51.libcommon.entity.update.UpdateInfo;

import java.util.HashMap;

import rx.Observable;

/**
 * Results and failures reach callers only through subscription to the returned Observable, not as
 * direct return values.
 */
public interface GameService {
    Observable<Topic> getTopicList();

    Observable<GameDetail> getGameDetail(String appId);

    /**
     * UpdateInfo is reachable two ways: this method takes one key and value as separate strings,
     * while checkUpdate takes a whole map.
     */
    Observable<UpdateInfo> getUpdateInfo(String key, String value);

    Observable<IsUpdateSearchFile> getSearchFileUpdateState(HashMap<String, String> map);

    Observable<HomePicked> getHomePicked();

    Observable<String> getStringByKey(String str);

    Observable<YmUser> getYmUser(HashMap<String, String> map);

    Observable<Category> getCategoryList();

    Observable<String> getStringByName(String str);

    Observable<UpdateInfo> checkUpdate(HashMap<String, String> map);

    Observable<Recommend> getRecommendList();

    Observable<GameCategoryListPageNumRes> getGameCategoryPageNum(String str);

    /**
     * getGameList and getGameInfo both emit Game and differ only by name, so the map contents a
     * caller sends decide what comes back.
     */
    Observable<Game> getGameList(HashMap<String, String> map);

    /**
     * The parameterless String getters here and below share one signature shape, so a caller must
     * pick the exact method by name.
     */
    Observable<String> getStringValue();

    Observable<GameR> getGameResource(String str);

    Observable<Game> getGameInfo(HashMap<String, String> map);

    Observable<String> getStringValueAlt();

    Observable<CinemasInfo> getCinemasInfo(String str);

    Observable<String> getStringResultByParams(HashMap<String, String> map);

    Observable<String> getStringValueSecond();

    Observable<FeedbackResult> submitFeedback(HashMap<String, String> map);

    Observable<String> getStringValueThird();

    Observable<String> getStringResultSecond(HashMap<String, String> map);

    Observable<String> getStringValueFourth();

    Observable<InstallNecessaryGame> getInstallNecessaryGame(HashMap<String, String> map);

    Observable<GameHandle> getGameHandle();

    Observable<Cinemas> getCinemas(HashMap<String, String> map);

    Observable<GbaGameLabel> getGbaGameLabelList();

    /**
     * searchGameOnline and getOnlineSearchResult emit the same result type; only this one accepts
     * parameters.
     */
    Observable<GameResultByOnlineSearch> searchGameOnline(HashMap<String, String> map);

    Observable<GameResultByOnlineSearch> getOnlineSearchResult();

    Observable<TauntResult> getTauntResult(HashMap<String, String> map);

    Observable<CateList> getCateList();

    /**
     * The Observable is raw, so emitted items are typed Object and subscribers must cast them
     * without a compile-time check.
     */
    Observable getRawData(HashMap<String, String> map);

    Observable<PackageMark> getPackageMark(HashMap<String,String>map);

    Observable<RoomList> getRoomList(HashMap<String, String> params);

    Observable<LiveAddress> getLiveAddress(HashMap<String, String> params);

    Observable<String> getStringResultThird(HashMap<String, String> map);
}
