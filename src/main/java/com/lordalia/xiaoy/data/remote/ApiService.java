/*
 * Every call is declared as an rx Observable, so callers get answers by subscribing and choose
 * threads with subscribeOn and observeOn. The earlier methods mostly emit app entities or plain
 * Strings and take HashMap parameters. The later ones emit the same types ServerApi declares,
 * mostly BaseResult envelopes. Adding a method here obliges RemoteDataSource to implement it as
 * well.
 */
package com.lordalia.xiaoy.data.remote;

import com.google.gson.JsonArray;
import com.xy51.libcommon.entity.BaseResult;
import com.xy51.libcommon.entity.PublishResult;
import com.xy51.libcommon.entity.UCIcon;
import com.xy51.libcommon.entity.VideoPriceList;
import com.xy51.libcommon.entity.VideoUserInfo;
import com.xy51.libcommon.entity.YmUser;
import com.xy51.libcommon.entity.category.Category;
import com.xy51.libcommon.entity.cinemas.Cinemas;
import com.xy51.libcommon.entity.cinemas.CinemasInfo;
import com.xy51.libcommon.entity.coupon.MineCoupon;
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
import com.xy51.libcommon.entity.pay.OrderInfo;
import com.xy51.libcommon.entity.pay.PayResult;
import com.xy51.libcommon.entity.pay.PrePay;
import com.xy51.libcommon.entity.recommend.Recommend;
import com.xy51.libcommon.entity.res.GameCategoryListPageNumRes;
import com.xy51.libcommon.entity.res.GameR;
import com.xy51.libcommon.entity.search.GameResultByOnlineSearch;
import com.xy51.libcommon.entity.topic.Topic;
import com.xy51.libcommon.entity.topic.TopicItem;
import com.xy51.libcommon.entity.update.UpdateInfo;
import com.xy51.libcommon.entity.user.LoginData;
import com.xy51.libcommon.entity.user.QRCodeInfo;
import com.xy51.libcommon.entity.user.UserData;
import com.xy51.libcommon.entity.user.UserInfoGame;
import com.xy51.libcommon.entity.user.XYBindInfo;
import com.xy51.libcommon.entity.video.FlashExitBean;
import com.xy51.libcommon.entity.video.GradeSubjectList;
import com.xy51.libcommon.entity.video.PlayRecordBean;
import com.xy51.libcommon.entity.video.TopBarItemBean;
import com.xy51.libcommon.entity.video.VideoBean;
import com.xy51.libcommon.entity.video.VideoDetailInfo;
import com.xy51.libcommon.entity.video.VideoHome;
import com.xy51.libcommon.entity.video.VideoOrderInfo;
import com.xy51.libcommon.entity.video.VideoPackageInfo;
import com.xy51.libcommon.entity.video.VideoTopicList;
import com.xy51.libcommon.entity.ycoin.WalletDetail;
import com.xy51.libcommon.entity.ycoin.YRecharge;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import rx.Observable;

/**
 * What the use cases ask the server for. RemoteDataSource answers every call. The first group goes
 * to the legacy endpoints of VideoRemoteSource, the second to ServerApi through ApiClient.
 */
public interface ApiService {

    /**
     * Takes nothing and emits a parsed HomePicked; the parameterless calls below follow the same
     * shape.
     */
    Observable<HomePicked> getHomePicked();

    /**
     * Emits a String, so any parsing of the config is left to the subscriber.
     */
    Observable<String> getStartupConfig();

    Observable<String> getAppConfig();

    Observable<String> getServerStatus();

    /**
     * Map parameters are passed on as given; this interface fixes neither their keys nor a rule
     * for null values.
     */
    Observable<IsUpdateSearchFile> getSearchFileUpdate(HashMap<String, String> params);

    Observable<YmUser> getLoginUser(HashMap<String, String> params);

    Observable<UpdateInfo> getUpdateInfo(HashMap<String, String> params);

    Observable<String> getAdConfig();

    Observable<String> getEmptyConfig();

    Observable<Recommend> getRecommendList();

    Observable<Topic> getTopicList();

    Observable<Category> getCategoryList();

    Observable<GameDetail> getGameDetail(String signStr);

    /**
     * Both values are text, so the caller has to turn a numeric version code into a String.
     */
    Observable<UpdateInfo> getUpdateInfoByPackage(String packageName, String versionCode);

    Observable<TopicItem> getTopicItem(String id);

    Observable<String> getStringByKey(String key);

    /**
     * getGameListByMap and getGameByMap both take a HashMap and emit Game, so only the name tells
     * them apart here.
     */
    Observable<Game> getGameListByMap(HashMap<String, String> params);

    Observable<String> getGameString(String s);

    Observable<Game> getGameByMap(HashMap<String, String> params);

    /**
     * The String-emitting map calls that follow likewise leave parsing to the subscriber.
     */
    Observable<String> getStringByMap(HashMap<String, String> params);

    Observable<FeedbackResult> getFeedbackResult(HashMap<String, String> params);

    Observable<GameHandle> getGameHandle();

    /**
     * The date goes in as text, and no format is fixed here.
     */
    Observable<GameCategoryListPageNumRes> getCategoryListPageNum(String currentDate);

    Observable<GameR> getGameResource(String gamePId);

    Observable<String> getStringByParams(HashMap<String, String> params);

    Observable<String> getStringByName(String name);

    Observable<InstallNecessaryGame> getInstallNecessaryGame(HashMap<String, String> params);

    Observable<GbaGameLabel> getGbaGameLabel();

    Observable<Cinemas> getCinemas(HashMap<String, String> params);

    Observable<CinemasInfo> getCinemasInfo(String s);

    Observable<GameResultByOnlineSearch> getGameSearchResult(HashMap<String, String> params);

    /**
     * Same result type as getGameSearchResult, but takes no parameters.
     */
    Observable<GameResultByOnlineSearch> getOnlineSearchResult();

    Observable<TauntResult> getTauntResult(HashMap<String, String> params);

    Observable<PackageMark> getPackageMark(HashMap<String, String> params);

    /**
     * Raw Observable with no type argument, as are the next three: subscribers receive Object and
     * must cast, which the compiler only warns about.
     */
    Observable getStringByQuery(HashMap<String, String> params);

    Observable getStringList();

    Observable getStringByFilter(HashMap<String, String> params);

    Observable getStringByPage(HashMap<String, String> params);

    Observable<String> getStringByExtra(HashMap<String, String> params);

    /**
     * Raw BaseResult: the envelope's data has no declared type, so callers get no typed data from
     * it.
     */
    Observable<BaseResult> registerAccount(HashMap<String, String> params);

    /**
     * logout and updateUserInfo accept any Map, unlike most calls here, which need a HashMap.
     */
    Observable<BaseResult> logout(Map<String, String> params);

    Observable<BaseResult> updateUserInfo(Map<String, String> params);

    /**
     * The envelope's data is typed as LoginData, and sendSmsCode below shares that type.
     */
    Observable<BaseResult<LoginData>> getLoginData(HashMap<String, String> params);

    Observable<BaseResult<LoginData>> sendSmsCode(HashMap<String, String> params);

    Observable<BaseResult<UserData>> getUserData(HashMap<String, String> params);

    /**
     * UserInfoGame, QRCodeInfo, PrePay, PayResult and PublishResult are whole answers, not
     * BaseResult envelopes, matching ServerApi's declarations.
     */
    Observable<UserInfoGame> getUserInfoGame(Map<String, String> params);

    Observable<QRCodeInfo> getQRCodeInfo(Map<String, String> params);

    /**
     * Takes a ready-built OkHttp RequestBody, so the caller does the encoding.
     */
    Observable<PrePay> getPrePay(RequestBody requestBody);

    Observable<PayResult> getPayResult(RequestBody requestBody);

    Observable<BaseResult<OrderInfo>> getOrderInfo(Map<String, String> params);

    Observable<PublishResult> exchange(Map<String, String> params);

    Observable<UserInfoGame> weChatLogin(Map<String, String> params);

    Observable<BaseResult> checkSmsCode(HashMap<String, String> params);

    Observable<BaseResult> setNewPassword(HashMap<String, String> params);

    Observable<BaseResult<List<YRecharge>>> getRechargeList(Map<String, String> params);

    Observable<BaseResult<List<MineCoupon>>> getMineCoupons(HashMap<String, String> params);

    Observable<BaseResult<List<UCIcon>>> getUcIcons(HashMap<String, String> params);

    /**
     * Declared with HashMap, where ServerApi's getUserIDCardInfo takes any Map.
     */
    Observable<PublishResult> getUserIdCardInfo(HashMap<String, String> params);

    Observable<BaseResult> bindPhone(HashMap<String, String> params);

    Observable<BaseResult> updatePasswordByXYAccount(HashMap<String, String> params);

    Observable<BaseResult<List<WalletDetail>>> getWalletDetails(HashMap<String, String> params);

    Observable<BaseResult<XYBindInfo>> getXYBindInfo(HashMap<String, String> params);

    Observable<BaseResult<VideoTopicList>> getVideoTopicList(Map<String, String> params);

    Observable<BaseResult<VideoHome>> getVideoHome(String categoryID);

    Observable<BaseResult> postPlayRecord(Map<String, String> params);

    /**
     * Two Strings in the order id, extra; swapping them still compiles.
     */
    Observable<BaseResult<FlashExitBean>> getFlashExit(String id, String extra);

    Observable<BaseResult<VideoDetailInfo>> getVideoDetail(String id);

    Observable<BaseResult<List<TopBarItemBean>>> getTopBarItems();

    Observable<BaseResult<VideoUserInfo>> getVideoUserInfo(String mobileNo);

    /**
     * No parameters; the envelope's data is typed VideoPriceList.
     */
    Observable<BaseResult<VideoPriceList>> getVideoPriceList();

    Observable<BaseResult<VideoOrderInfo>> getVideoOrderInfo(Map<String, String> params);

    Observable<BaseResult<VideoPackageInfo>> getVideoPackageInfo(Map<String, String> params);

    Observable<BaseResult<PlayRecordBean>> getPlayRecord(String id);

    /**
     * Three String parameters of one type, so nothing but the caller checks their order.
     */
    Observable<BaseResult<List<VideoBean>>> getVideoList(String order, String orderType, String grades);

    /**
     * Takes a Gson JsonArray, the same type ServerApi's getScreenLabelList sends as its body.
     */
    Observable<BaseResult<GradeSubjectList>> getGradeSubjectList(JsonArray array);

    /**
     * Emits a list of VideoBean like getVideoList, but the criteria travel as a prebuilt
     * RequestBody.
     */
    Observable<BaseResult<List<VideoBean>>> getVideoListByBody(RequestBody requestBody);
}
