package com.lordalia.xiaoy.data.repository;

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

import com.lordalia.xiaoy.data.remote.ApiService;
import com.lordalia.xiaoy.data.remote.RemoteDataSource;

import okhttp3.RequestBody;

import rx.Observable;

/**
 * The one ApiService the use cases get (AppComponent.getDataRepository). Every call goes to the
 * RemoteDataSource it was built with.
 */
public class DataRepository implements ApiService {

    private final RemoteDataSource remote;

    public DataRepository(RemoteDataSource remote) {
        this.remote = remote;
    }

    @Override
    public Observable<HomePicked> getHomePicked() {
        return remote.getHomePicked();
    }

    @Override
    public Observable<String> getStartupConfig() {
        return remote.getStartupConfig();
    }

    @Override
    public Observable<String> getAppConfig() {
        return remote.getAppConfig();
    }

    @Override
    public Observable<String> getServerStatus() {
        return remote.getServerStatus();
    }

    @Override
    public Observable<IsUpdateSearchFile> getSearchFileUpdate(HashMap<String, String> params) {
        return remote.getSearchFileUpdate(params);
    }

    @Override
    public Observable<YmUser> getLoginUser(HashMap<String, String> params) {
        return remote.getLoginUser(params);
    }

    @Override
    public Observable<UpdateInfo> getUpdateInfo(HashMap<String, String> params) {
        return remote.getUpdateInfo(params);
    }

    @Override
    public Observable<String> getAdConfig() {
        return remote.getAdConfig();
    }

    @Override
    public Observable<String> getEmptyConfig() {
        return remote.getEmptyConfig();
    }

    @Override
    public Observable<Recommend> getRecommendList() {
        return remote.getRecommendList();
    }

    @Override
    public Observable<Topic> getTopicList() {
        return remote.getTopicList();
    }

    @Override
    public Observable<Category> getCategoryList() {
        return remote.getCategoryList();
    }

    @Override
    public Observable<GameDetail> getGameDetail(String signStr) {
        return remote.getGameDetail(signStr);
    }

    @Override
    public Observable<UpdateInfo> getUpdateInfoByPackage(String packageName, String versionCode) {
        return remote.getUpdateInfoByPackage(packageName, versionCode);
    }

    @Override
    public Observable<TopicItem> getTopicItem(String id) {
        return remote.getTopicItem(id);
    }

    @Override
    public Observable<String> getStringByKey(String key) {
        return remote.getStringByKey(key);
    }

    @Override
    public Observable<Game> getGameListByMap(HashMap<String, String> params) {
        return remote.getGameListByMap(params);
    }

    @Override
    public Observable<String> getGameString(String s) {
        return remote.getGameString(s);
    }

    @Override
    public Observable<Game> getGameByMap(HashMap<String, String> params) {
        return remote.getGameByMap(params);
    }

    @Override
    public Observable<String> getStringByMap(HashMap<String, String> params) {
        return remote.getStringByMap(params);
    }

    @Override
    public Observable<FeedbackResult> getFeedbackResult(HashMap<String, String> params) {
        return remote.getFeedbackResult(params);
    }

    @Override
    public Observable<GameHandle> getGameHandle() {
        return remote.getGameHandle();
    }

    @Override
    public Observable<GameCategoryListPageNumRes> getCategoryListPageNum(String currentDate) {
        return remote.getCategoryListPageNum(currentDate);
    }

    @Override
    public Observable<GameR> getGameResource(String gamePId) {
        return remote.getGameResource(gamePId);
    }

    @Override
    public Observable<String> getStringByParams(HashMap<String, String> gamePId) {
        return remote.getStringByParams(gamePId);
    }

    @Override
    public Observable<String> getStringByName(String gameR) {
        return remote.getStringByName(gameR);
    }

    @Override
    public Observable<InstallNecessaryGame> getInstallNecessaryGame(HashMap<String, String> params) {
        return remote.getInstallNecessaryGame(params);
    }

    @Override
    public Observable<GbaGameLabel> getGbaGameLabel() {
        return remote.getGbaGameLabel();
    }

    @Override
    public Observable<Cinemas> getCinemas(HashMap<String, String> params) {
        return remote.getCinemas(params);
    }

    @Override
    public Observable<CinemasInfo> getCinemasInfo(String s) {
        return remote.getCinemasInfo(s);
    }

    @Override
    public Observable<GameResultByOnlineSearch> getGameSearchResult(HashMap<String, String> params) {
        return remote.getGameSearchResult(params);
    }

    @Override
    public Observable<GameResultByOnlineSearch> getOnlineSearchResult() {
        return remote.getOnlineSearchResult();
    }

    @Override
    public Observable<TauntResult> getTauntResult(HashMap<String, String> params) {
        return remote.getTauntResult(params);
    }

    @Override
    public Observable<PackageMark> getPackageMark(HashMap<String, String> params) {
        return remote.getPackageMark(params);
    }

    @Override
    public Observable getStringByQuery(HashMap<String, String> params) {
        return remote.getStringByQuery(params);
    }

    @Override
    public Observable getStringList() {
        return remote.getStringList();
    }

    @Override
    public Observable getStringByFilter(HashMap<String, String> params) {
        return remote.getStringByFilter(params);
    }

    @Override
    public Observable getStringByPage(HashMap<String, String> params) {
        return remote.getStringByPage(params);
    }

    @Override
    public Observable<String> getStringByExtra(HashMap<String, String> params) {
        return remote.getStringByExtra(params);
    }

    @Override
    public Observable<BaseResult> getBaseResult(HashMap<String, String> params) {
        return remote.getBaseResult(params);
    }

    @Override
    public Observable<BaseResult> getBaseResultByMap(Map<String, String> params) {
        return remote.getBaseResultByMap(params);
    }

    @Override
    public Observable<BaseResult> getBaseResultByMapAlt(Map<String, String> params) {
        return remote.getBaseResultByMapAlt(params);
    }

    @Override
    public Observable<BaseResult<LoginData>> getLoginData(HashMap<String, String> params) {
        return remote.getLoginData(params);
    }

    @Override
    public Observable<BaseResult<LoginData>> getLoginDataAlt(HashMap<String, String> params) {
        return remote.getLoginDataAlt(params);
    }

    @Override
    public Observable<BaseResult<UserData>> getUserData(HashMap<String, String> params) {
        return remote.getUserData(params);
    }

    @Override
    public Observable<UserInfoGame> getUserInfoGame(Map<String, String> params) {
        return remote.getUserInfoGame(params);
    }

    @Override
    public Observable<QRCodeInfo> getQRCodeInfo(Map<String, String> params) {
        return remote.getQRCodeInfo(params);
    }

    @Override
    public Observable<PrePay> getPrePay(RequestBody requestBody) {
        return remote.getPrePay(requestBody);
    }

    @Override
    public Observable<PayResult> getPayResult(RequestBody requestBody) {
        return remote.getPayResult(requestBody);
    }

    @Override
    public Observable<BaseResult<OrderInfo>> getOrderInfo(Map<String, String> params) {
        return remote.getOrderInfo(params);
    }

    @Override
    public Observable<PublishResult> getPublishResult(Map<String, String> params) {
        return remote.getPublishResult(params);
    }

    @Override
    public Observable<UserInfoGame> getUserInfoGameAlt(Map<String, String> params) {
        return remote.getUserInfoGameAlt(params);
    }

    @Override
    public Observable<BaseResult> getBaseResultV(HashMap<String, String> params) {
        return remote.getBaseResultV(params);
    }

    @Override
    public Observable<BaseResult> getBaseResultW(HashMap<String, String> params) {
        return remote.getBaseResultW(params);
    }

    @Override
    public Observable<BaseResult<List<YRecharge>>> getRechargeList(Map<String, String> params) {
        return remote.getRechargeList(params);
    }

    @Override
    public Observable<BaseResult<List<MineCoupon>>> getMineCoupons(HashMap<String, String> params) {
        return remote.getMineCoupons(params);
    }

    @Override
    public Observable<BaseResult<List<UCIcon>>> getUcIcons(HashMap<String, String> params) {
        return remote.getUcIcons(params);
    }

    @Override
    public Observable<PublishResult> getPublishResultList(HashMap<String, String> params) {
        return remote.getPublishResultList(params);
    }

    @Override
    public Observable<BaseResult> getBaseResultA(HashMap<String, String> params) {
        return remote.getBaseResultA(params);
    }

    @Override
    public Observable<BaseResult> getBaseResultB(HashMap<String, String> params) {
        return remote.getBaseResultB(params);
    }

    @Override
    public Observable<BaseResult<List<WalletDetail>>> getWalletDetails(HashMap<String, String> params) {
        return remote.getWalletDetails(params);
    }

    @Override
    public Observable<BaseResult<XYBindInfo>> getXYBindInfo(HashMap<String, String> params) {
        return remote.getXYBindInfo(params);
    }

    @Override
    public Observable<BaseResult<VideoTopicList>> getVideoTopicList(Map<String, String> params) {
        return remote.getVideoTopicList(params);
    }

    @Override
    public Observable<BaseResult<VideoHome>> getVideoHome(String categoryID) {
        return remote.getVideoHome(categoryID);
    }

    @Override
    public Observable<BaseResult> getBaseResultJ(Map<String, String> params) {
        return remote.getBaseResultJ(params);
    }

    @Override
    public Observable<BaseResult<FlashExitBean>> getFlashExit(String id, String extra) {
        return remote.getFlashExit(id, extra);
    }

    @Override
    public Observable<BaseResult<VideoDetailInfo>> getVideoDetail(String id) {
        return remote.getVideoDetail(id);
    }

    @Override
    public Observable<BaseResult<List<TopBarItemBean>>> getTopBarItems() {
        return remote.getTopBarItems();
    }

    @Override
    public Observable<BaseResult<VideoUserInfo>> getVideoUserInfo(String mobileNo) {
        return remote.getVideoUserInfo(mobileNo);
    }

    @Override
    public Observable<BaseResult<VideoPriceList>> getVideoPriceList() {
        return remote.getVideoPriceList();
    }

    @Override
    public Observable<BaseResult<VideoOrderInfo>> getVideoOrderInfo(Map<String, String> params) {
        return remote.getVideoOrderInfo(params);
    }

    @Override
    public Observable<BaseResult<VideoPackageInfo>> getVideoPackageInfo(Map<String, String> params) {
        return remote.getVideoPackageInfo(params);
    }

    @Override
    public Observable<BaseResult<PlayRecordBean>> getPlayRecord(String id) {
        return remote.getPlayRecord(id);
    }

    @Override
    public Observable<BaseResult<List<VideoBean>>> getVideoList(String order, String orderType, String grades) {
        return remote.getVideoList(order, orderType, grades);
    }

    @Override
    public Observable<BaseResult<GradeSubjectList>> getGradeSubjectList(JsonArray array) {
        return remote.getGradeSubjectList(array);
    }

    @Override
    public Observable<BaseResult<List<VideoBean>>> getVideoListByBody(RequestBody requestBody) {
        return remote.getVideoListByBody(requestBody);
    }
}
