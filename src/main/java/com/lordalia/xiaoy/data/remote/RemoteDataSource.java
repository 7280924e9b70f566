/*
 * Implements the app's data repository by turning each call into a remote request and returning an
 * RxJava Observable. The methods take one of two shapes. In the first, a request object, or null,
 * is passed to api.create, and the matching method is called on what it returns. In the second, an
 * ApiClient service call is wrapped in an anonymous CachedRequest whose loadFromCache,
 * shouldFetch, createCall and saveResult hooks asObservable turns into the returned stream. Every
 * shouldFetch override here answers true. The cache field is the one piece of state shared across
 * requests.
 */
package com.lordalia.xiaoy.data.remote;

import com.google.gson.JsonArray;
import com.google.gson.reflect.TypeToken;
import com.lordalia.xiaoy.XiaoYApplication;
import com.lordalia.xiaoy.data.local.request.AdConfigRequest;
import com.lordalia.xiaoy.data.local.request.AppConfigRequest;
import com.lordalia.xiaoy.data.local.request.CategoryRequest;
import com.lordalia.xiaoy.data.local.request.CinemasInfoRequest;
import com.lordalia.xiaoy.data.local.request.GameDetailRequest;
import com.lordalia.xiaoy.data.local.request.GameSearchRequest;
import com.lordalia.xiaoy.data.local.request.HomePickedRequest;
import com.lordalia.xiaoy.data.local.request.LoginUserRequest;
import com.lordalia.xiaoy.data.local.request.OnlineSearchRequest;
import com.lordalia.xiaoy.data.local.request.RecommendRequest;
import com.lordalia.xiaoy.data.local.request.SearchFileUpdateRequest;
import com.lordalia.xiaoy.data.local.request.ServerStatusRequest;
import com.lordalia.xiaoy.data.local.request.StartupConfigRequest;
import com.lordalia.xiaoy.data.local.request.StringByKeyRequest;
import com.lordalia.xiaoy.data.local.request.TopicRequest;
import com.lordalia.xiaoy.data.local.request.UpdateInfoRequest;
import com.lordalia.xiaoy.data.api.ApiClient;
import com.lordalia.xiaoy.data.remote.source.VideoRemoteSource;
import com.xy51.libcommon.utils.CacheManager;
import com.xy51.libcommon.util.JsonUtil;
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
 * Holds no per-call state. Each method builds a fresh request object or CachedRequest instance, so
 * two callers never share one.
 */
public class RemoteDataSource implements com.lordalia.xiaoy.data.repository.DataRepository {

    ///////////////////////////////////////////////////////////
    //Constructors 构造器
    ///////////////////////////////////////////////////////////

    public RemoteDataSource(VideoRemoteSource api) {
        // Kept as the factory for every api.create and api.createDefault call below. The
        // ApiClient-based methods further down go through ApiClient.getInstance() instead and do
        // not touch this field.
        this.api = api;
        // Looked up once from the application object and then reused by every CachedRequest
        // created later, so all persisted entries land in the same store.
        this.cache = CacheManager.getInstance(XiaoYApplication.get());
    }

    ///////////////////////////////////////////////////////////
    //Instance Fields
    ///////////////////////////////////////////////////////////

    private VideoRemoteSource api;

    /**
     * Only four requests read or write this: the recharge list, video home, video detail and play
     * record. It is the app's shared store, set in the constructor. An exception while reading is
     * caught and printed, but saveResult has no catch, so any exception it throws propagates.
     */
    CacheManager cache;

    ///////////////////////////////////////////////////////////
    //Public methods
    ///////////////////////////////////////////////////////////

    @Override
    public Observable<HomePicked> getHomePicked() {
        // Builds a new argument-free HomePickedRequest on each call and lets api.create produce
        // the service whose getHomePicked observable is returned.
        HomePickedRequest request = new HomePickedRequest();
        return api.create(request).getHomePicked();
    }

    /**
     * Same shape as getHomePicked with a StartupConfigRequest. The reply reaches the caller as the
     * String the service method returns, with no parsing here.
     */
    @Override
    public Observable<String> getStartupConfig() {
        StartupConfigRequest request = new StartupConfigRequest();
        return api.create(request).getStartupConfig();
    }

    /**
     * Same as getStartupConfig but with an AppConfigRequest. The String reply is handed on
     * untouched.
     */
    @Override
    public Observable<String> getAppConfig() {
        AppConfigRequest request = new AppConfigRequest();
        return api.create(request).getAppConfig();
    }

    /**
     * Builds an argument-free ServerStatusRequest and returns the String observable from
     * getServerStatus.
     */
    @Override
    public Observable<String> getServerStatus() {
        ServerStatusRequest request = new ServerStatusRequest();
        return api.create(request).getServerStatus();
    }

    /**
     * SearchFileUpdateRequest is built with no arguments. The params map reaches only the service
     * method getSearchFileUpdate.
     */
    @Override
    public Observable<IsUpdateSearchFile> getSearchFileUpdate(HashMap<String, String> params) {
        SearchFileUpdateRequest request = new SearchFileUpdateRequest();
        return api.create(request).getSearchFileUpdate(params);
    }

    /**
     * Same split as getSearchFileUpdate: LoginUserRequest takes nothing, and the params map goes
     * straight to getLoginUser.
     */
    @Override
    public Observable<YmUser> getLoginUser(HashMap<String, String> params) {
        LoginUserRequest request = new LoginUserRequest();
        return api.create(request).getLoginUser(params);
    }

    /**
     * Builds an argument-free UpdateInfoRequest. getUpdateInfoByPackage reaches update data
     * through createDefault instead.
     */
    @Override
    public Observable<UpdateInfo> getUpdateInfo(HashMap<String, String> params) {
        UpdateInfoRequest request = new UpdateInfoRequest();
        return api.create(request).getUpdateInfo(params);
    }

    /**
     * Builds an AdConfigRequest and returns the raw String reply from getAdConfig.
     */
    @Override
    public Observable<String> getAdConfig() {
        AdConfigRequest request = new AdConfigRequest();
        return api.create(request).getAdConfig();
    }

    /**
     * Passes null to api.create, so no request object is built. The parameter-driven game, cinema
     * and string lookups below use the same null form.
     */
    @Override
    public Observable<String> getEmptyConfig() {
        return api.create(null).getEmptyConfig();
    }

    /**
     * Builds a fresh RecommendRequest per call and returns the Recommend observable.
     */
    @Override
    public Observable<Recommend> getRecommendList() {
        RecommendRequest request = new RecommendRequest();
        return api.create(request).getRecommendList();
    }

    /**
     * Uses the argument-free TopicRequest constructor. getTopicItem uses the one-argument form of
     * the same class.
     */
    @Override
    public Observable<Topic> getTopicList() {
        TopicRequest request = new TopicRequest();
        return api.create(request).getTopicList();
    }

    /**
     * Builds a CategoryRequest per call. The paged count in getCategoryListPageNum passes null
     * instead.
     */
    @Override
    public Observable<Category> getCategoryList() {
        CategoryRequest request = new CategoryRequest();
        return api.create(request).getCategoryList();
    }

    /**
     * signStr is used twice: first to build the GameDetailRequest handed to api.create, then as
     * the argument of getGameDetail. Both receive the same value, null included.
     */
    @Override
    public Observable<GameDetail> getGameDetail(String signStr) {
        GameDetailRequest request = new GameDetailRequest(signStr);
        return api.create(request).getGameDetail(signStr);
    }

    /**
     * The only method in this class that calls api.createDefault rather than api.create, so no
     * request object exists. packageName and versionCode go straight to the service method in that
     * order.
     */
    @Override
    public Observable<UpdateInfo> getUpdateInfoByPackage(String packageName, String versionCode) {
          return api.createDefault().getUpdateInfoByPackage(packageName, versionCode);
    }

    /**
     * id goes both to the TopicRequest constructor and to getTopicItem, mirroring how
     * getGameDetail uses signStr.
     */
    @Override
    public Observable<TopicItem> getTopicItem(String id) {
        TopicRequest request = new TopicRequest(id);
        return api.create(request).getTopicItem(id);
    }

    /**
     * The StringByKeyRequest is built without the key. Only getStringByKey receives it.
     */
    @Override
    public Observable<String> getStringByKey(String key) {
        StringByKeyRequest request = new StringByKeyRequest();
        return api.create(request).getStringByKey(key);
    }

    /**
     * Null request. The map is forwarded unchanged to getGameListByMap.
     */
    @Override
    public Observable<Game> getGameListByMap(HashMap<String, String> params) {
        return api.create(null).getGameListByMap(params);
    }

    /**
     * Null request. s is handed straight to getGameString and the String reply is returned as is.
     */
    @Override
    public Observable<String> getGameString(String s) {
        return api.create(null).getGameString(s);
    }

    /**
     * Null request. The map goes unchanged to getGameByMap, which yields the same Game type as
     * getGameListByMap.
     */
    @Override
    public Observable<Game> getGameByMap(HashMap<String, String> params) {
        return api.create(null).getGameByMap(params);
    }

    /**
     * Null request. The map is forwarded to getStringByMap and the String reply is returned
     * untouched.
     */
    @Override
    public Observable<String> getStringByMap(HashMap<String, String> params) {
        return api.create(null).getStringByMap(params);
    }

    /**
     * Null request. The feedback parameters travel in the map to getFeedbackResult.
     */
    @Override
    public Observable<FeedbackResult> getFeedbackResult(HashMap<String, String> params) {
        return api.create(null).getFeedbackResult(params);
    }

    /**
     * Null request with no arguments. Returns the GameHandle observable from getGameHandle.
     */
    @Override
    public Observable<GameHandle> getGameHandle() {
        return api.create(null).getGameHandle();
    }


    /**
     * Null request. currentDate is passed as given to getCategoryListPageNum; no parsing or
     * formatting happens here.
     */
    @Override
    public Observable<GameCategoryListPageNumRes> getCategoryListPageNum(String currentDate) {
        return api.create(null).getCategoryListPageNum(currentDate);
    }

    /**
     * Null request. gamePId goes straight to getGameResource.
     */
    @Override
    public Observable<GameR> getGameResource(String gamePId) {
        return api.create(null).getGameResource(gamePId);
    }

    /**
     * Null request. The map is forwarded to getStringByParams.
     */
    @Override
    public Observable<String> getStringByParams(HashMap<String, String> params) {
        return api.create(null).getStringByParams(params);
    }

    /**
     * Reuses GameDetailRequest, built from name, for a String lookup. name is also the argument of
     * getStringByName.
     */
    @Override
    public Observable<String> getStringByName(String name) {
        GameDetailRequest request = new GameDetailRequest(name);
        return api.create(request).getStringByName(name);
    }

    /**
     * Null request. The map is forwarded to getInstallNecessaryGame.
     */
    @Override
    public Observable<InstallNecessaryGame> getInstallNecessaryGame(HashMap<String, String> params) {
        return api.create(null).getInstallNecessaryGame(params);
    }

    /**
     * Null request with no arguments. Returns the label observable from getGbaGameLabel.
     */
    @Override
    public Observable<GbaGameLabel> getGbaGameLabel() {
        return api.create(null).getGbaGameLabel();
    }

    /**
     * Null request. The map goes to getCinemas.
     */
    @Override
    public Observable<Cinemas> getCinemas(HashMap<String, String> params) {
        return api.create(null).getCinemas(params);
    }

    /**
     * Returns the CinemasInfo observable from the service created with a null request. s is passed
     * straight to getCinemasInfo.
     */
    @Override
    public Observable<CinemasInfo> getCinemasInfo(String s) {
        new CinemasInfoRequest(s);
        return api.create(null).getCinemasInfo(s);
    }


    /**
     * Only the letters entry of params is read here, to build the GameSearchRequest. The whole
     * map, letters included, is still sent to getGameSearchResult. A map without that key gives
     * the request a null letters value, and a null params map throws NullPointerException at the
     * get call before any request exists.
     */
    @Override
    public Observable<GameResultByOnlineSearch> getGameSearchResult(HashMap<String, String> params) {
        String letters = params.get("letters");
        GameSearchRequest request = new GameSearchRequest(letters);
        return api.create(request).getGameSearchResult(params);
    }
    /**
     * Builds an argument-free OnlineSearchRequest. Unlike getGameSearchResult, no search terms are
     * passed.
     */
    @Override
    public Observable<GameResultByOnlineSearch> getOnlineSearchResult() {
        OnlineSearchRequest request = new OnlineSearchRequest();
        return api.create(request).getOnlineSearchResult();
    }

    /**
     * Null request. The map is forwarded to getTauntResult.
     */
    @Override
    public Observable<TauntResult> getTauntResult(HashMap<String, String> params) {
        return api.create(null).getTauntResult(params);
    }

    /**
     * Null request. The map is forwarded to getPackageMark.
     */
    @Override
    public Observable<PackageMark> getPackageMark(HashMap<String, String> params) {
        return api.create(null).getPackageMark(params);
    }

    /**
     * Declared with a raw Observable, so subscribers get elements typed as Object and must cast
     * them. getStringList, getStringByFilter and getStringByPage share this raw return type.
     */
    @Override
    public Observable getStringByQuery(HashMap<String, String> params) {
        return api.create(null).getStringByQuery(params);
    }

    /**
     * Raw Observable, null request and no arguments.
     */
    @Override
    public Observable getStringList() {
        return api.create(null).getStringList();
    }

    /**
     * Raw Observable. The filter map is forwarded unchanged to getStringByFilter.
     */
    @Override
    public Observable getStringByFilter(HashMap<String, String> params) {
        return api.create(null).getStringByFilter(params);
    }

    /**
     * Raw Observable. Paging values travel inside the map to getStringByPage.
     */
    @Override
    public Observable getStringByPage(HashMap<String, String> params) {
        return api.create(null).getStringByPage(params);
    }

    /**
     * Unlike the four raw methods above, this one is typed Observable<String>, so no cast is
     * needed.
     */
    @Override
    public Observable<String> getStringByExtra(HashMap<String, String> params) {
        return api.create(null).getStringByExtra(params);
    }


    /**
     * Wraps the accountReg service call in an anonymous CachedRequest built anew for each call and
     * turned into the returned observable by asObservable. The same pattern repeats through the
     * rest of the class. For most methods only createCall and the result type change, while the
     * other three hooks stay as written here.
     */
    @Override
    public Observable<BaseResult> registerAccount(HashMap<String, String> params) {
        return new CachedRequest<BaseResult>() {
            @Override
            protected BaseResult loadFromCache() {
                // readCache gets its generic type inferred from this hook's return type. Nothing
                // in this method writes an entry for it, because saveResult below is empty.
                return readCache();
            }

            @Override
            protected boolean shouldFetch(BaseResult result) {
                // Answers true for any input, including a null cached value, so the decision never
                // looks at what loadFromCache produced.
                return true;
            }

            @Override
            protected Observable<BaseResult> createCall() {
                // Uses ApiClient's singleton service, not the api field. params is captured by
                // reference from the enclosing method, so createCall reads the map as it stands
                // when this hook runs.
                return ApiClient.getInstance().getService().accountReg(params);
            }

            // Empty, so the registration reply is not stored anywhere by this class.
            @Override
            protected void saveResult(BaseResult result) {
            }
        }.asObservable();
    }

    /**
     * Same pass-through CachedRequest as registerAccount, calling the logout service with a Map
     * rather than a HashMap.
     */
    @Override
    public Observable<BaseResult> logout(Map<String, String> params) {
        return new CachedRequest<BaseResult>() {
            @Override
            protected BaseResult loadFromCache() {
                return readCache();
            }

            @Override
            protected boolean shouldFetch(BaseResult result) {
                return true;
            }

            @Override
            protected Observable<BaseResult> createCall() {
                return ApiClient.getInstance().getService().logout(params);
            }

            // Nothing is saved here. A logout reply is only delivered to subscribers.
            @Override
            protected void saveResult(BaseResult result) {
            }
        }.asObservable();
    }

    /**
     * Pass-through wrapper whose createCall calls upUserInfo. The reply is a plain BaseResult and
     * is not stored.
     */
    @Override
    public Observable<BaseResult> updateUserInfo(Map<String, String> params) {
        return new CachedRequest<BaseResult>() {
            @Override
            protected BaseResult loadFromCache() {
                return readCache();
            }

            @Override
            protected boolean shouldFetch(BaseResult result) {
                return true;
            }

            @Override
            protected Observable<BaseResult> createCall() {
                return ApiClient.getInstance().getService().upUserInfo(params);
            }

            @Override
            protected void saveResult(BaseResult result) {
            }
        }.asObservable();
    }

    @Override
    public Observable<BaseResult<LoginData>> getLoginData(HashMap<String, String> params) {
        // Same pass-through shape as registerAccount, typed to LoginData. The login response is not
        // persisted here.
        return new CachedRequest<BaseResult<LoginData>>() {
            @Override
            protected BaseResult<LoginData> loadFromCache() {
                return readCache();
            }

            @Override
            protected boolean shouldFetch(BaseResult<LoginData> result) {
                return true;
            }

            @Override
            protected Observable<BaseResult<LoginData>> createCall() {
                // The caller's HashMap goes unchanged to the login service method.
                return ApiClient.getInstance().getService().login(params);
            }

            @Override
            protected void saveResult(BaseResult<LoginData> result) {
            }
        }.asObservable();
    }

    /**
     * Typed BaseResult<LoginData> even though it sends an SMS code through sendMessage. createCall
     * must return that exact type, so the service method is declared with it.
     */
    @Override
    public Observable<BaseResult<LoginData>> sendSmsCode(HashMap<String, String> params) {
        return new CachedRequest<BaseResult<LoginData>>() {
            @Override
            protected BaseResult<LoginData> loadFromCache() {
                return readCache();
            }

            @Override
            protected boolean shouldFetch(BaseResult<LoginData> result) {
                return true;
            }

            @Override
            protected Observable<BaseResult<LoginData>> createCall() {
                return ApiClient.getInstance().getService().sendMessage(params);
            }

            @Override
            protected void saveResult(BaseResult<LoginData> result) {
            }
        }.asObservable();
    }

    /**
     * Wraps getUserInfo. The reply is typed BaseResult<UserData>, and the empty saveResult means
     * it is not stored.
     */
    @Override
    public Observable<BaseResult<UserData>> getUserData(HashMap<String, String> params) {
        return new CachedRequest<BaseResult<UserData>>() {
            @Override
            protected BaseResult<UserData> loadFromCache() {
                return readCache();
            }

            @Override
            protected boolean shouldFetch(BaseResult<UserData> result) {
                return true;
            }

            @Override
            protected Observable<BaseResult<UserData>> createCall() {
                return ApiClient.getInstance().getService().getUserInfo(params);
            }

            @Override
            protected void saveResult(BaseResult<UserData> result) {
            }
        }.asObservable();
    }

    /**
     * Returns UserInfoGame directly rather than inside a BaseResult, unlike most wrappers in this
     * class.
     */
    @Override
    public Observable<UserInfoGame> getUserInfoGame(Map<String, String> params) {
        return new CachedRequest<UserInfoGame>() {
            @Override
            protected UserInfoGame loadFromCache() {
                return readCache();
            }

            @Override
            protected boolean shouldFetch(UserInfoGame game) {
                return true;
            }

            @Override
            protected Observable<UserInfoGame> createCall() {
                return ApiClient.getInstance().getService().getUserInfoGame(params);
            }

            @Override
            protected void saveResult(UserInfoGame game) {
            }
        }.asObservable();
    }

    /**
     * Wraps getWebChatPublicQrCode. Like getUserInfoGame, the result type is not wrapped in
     * BaseResult.
     */
    @Override
    public Observable<QRCodeInfo> getQRCodeInfo(Map<String, String> params) {
        return new CachedRequest<QRCodeInfo>() {
            @Override
            protected QRCodeInfo loadFromCache() {
                return readCache();
            }

            @Override
            protected boolean shouldFetch(QRCodeInfo info) {
                return true;
            }

            @Override
            protected Observable<QRCodeInfo> createCall() {
                return ApiClient.getInstance().getService().getWebChatPublicQrCode(params);
            }

            @Override
            protected void saveResult(QRCodeInfo info) {
            }
        }.asObservable();
    }

    /**
     * Takes a ready-built okhttp RequestBody instead of a map, so the caller chooses the body's
     * content and encoding. The body reference is captured and passed to prePay.
     */
    @Override
    public Observable<PrePay> getPrePay(RequestBody requestBody) {
        return new CachedRequest<PrePay>() {
            @Override
            protected PrePay loadFromCache() {
                return readCache();
            }

            @Override
            protected boolean shouldFetch(PrePay pay) {
                return true;
            }

            @Override
            protected Observable<PrePay> createCall() {
                return ApiClient.getInstance().getService().prePay(requestBody);
            }

            @Override
            protected void saveResult(PrePay pay) {
            }
        }.asObservable();
    }

    /**
     * Same RequestBody shape as getPrePay but calls queryPayResult. This class keeps nothing
     * between the pre-pay and result calls.
     */
    @Override
    public Observable<PayResult> getPayResult(RequestBody requestBody) {
        return new CachedRequest<PayResult>() {
            @Override
            protected PayResult loadFromCache() {
                return readCache();
            }

            @Override
            protected boolean shouldFetch(PayResult result) {
                return true;
            }

            @Override
            protected Observable<PayResult> createCall() {
                return ApiClient.getInstance().getService().queryPayResult(requestBody);
            }

            @Override
            protected void saveResult(PayResult result) {
            }
        }.asObservable();
    }

    /**
     * Wraps getFundOrder with the caller's Map. The order reply is not stored.
     */
    @Override
    public Observable<BaseResult<OrderInfo>> getOrderInfo(Map<String, String> params) {
        return new CachedRequest<BaseResult<OrderInfo>>() {
            @Override
            protected BaseResult<OrderInfo> loadFromCache() {
                return readCache();
            }

            @Override
            protected boolean shouldFetch(BaseResult<OrderInfo> result) {
                return true;
            }

            @Override
            protected Observable<BaseResult<OrderInfo>> createCall() {
                return ApiClient.getInstance().getService().getFundOrder(params);
            }

            @Override
            protected void saveResult(BaseResult<OrderInfo> result) {
            }
        }.asObservable();
    }

    /**
     * Wraps the exchange service call. The PublishResult reply is passed through without being
     * saved.
     */
    @Override
    public Observable<PublishResult> exchange(Map<String, String> params) {
        return new CachedRequest<PublishResult>() {
            @Override
            protected PublishResult loadFromCache() {
                return readCache();
            }

            @Override
            protected boolean shouldFetch(PublishResult result) {
                return true;
            }

            @Override
            protected Observable<PublishResult> createCall() {
                return ApiClient.getInstance().getService().exchange(params);
            }

            @Override
            protected void saveResult(PublishResult result) {
            }
        }.asObservable();
    }

    /**
     * Calls userWXLogin and yields the same UserInfoGame type as getUserInfoGame, so both login
     * paths return one shape.
     */
    @Override
    public Observable<UserInfoGame> weChatLogin(Map<String, String> params) {
        return new CachedRequest<UserInfoGame>() {
            @Override
            protected UserInfoGame loadFromCache() {
                return readCache();
            }

            @Override
            protected boolean shouldFetch(UserInfoGame game) {
                return true;
            }

            @Override
            protected Observable<UserInfoGame> createCall() {
                return ApiClient.getInstance().getService().userWXLogin(params);
            }

            @Override
            protected void saveResult(UserInfoGame game) {
            }
        }.asObservable();
    }

    /**
     * Wraps checkSmsCode. The verification reply is a plain BaseResult and is not stored.
     */
    @Override
    public Observable<BaseResult> checkSmsCode(HashMap<String, String> params) {
        return new CachedRequest<BaseResult>() {
            @Override
            protected BaseResult loadFromCache() {
                return readCache();
            }

            @Override
            protected boolean shouldFetch(BaseResult result) {
                return true;
            }

            @Override
            protected Observable<BaseResult> createCall() {
                return ApiClient.getInstance().getService().checkSmsCode(params);
            }

            @Override
            protected void saveResult(BaseResult result) {
            }
        }.asObservable();
    }

    /**
     * Wraps setNewPassword with the caller's HashMap. Nothing is saved.
     */
    @Override
    public Observable<BaseResult> setNewPassword(HashMap<String, String> params) {
        return new CachedRequest<BaseResult>() {
            @Override
            protected BaseResult loadFromCache() {
                return readCache();
            }

            @Override
            protected boolean shouldFetch(BaseResult result) {
                return true;
            }

            @Override
            protected Observable<BaseResult> createCall() {
                return ApiClient.getInstance().getService().setNewPassword(params);
            }

            @Override
            protected void saveResult(BaseResult result) {
            }
        }.asObservable();
    }

    /**
     * One of the persisting requests: after a successful save, the JSON of the latest reply stays
     * in the cache under a key that does not depend on params.
     */
    @Override
    public Observable<BaseResult<List<YRecharge>>> getRechargeList(Map<String, String> params) {
        return new CachedRequest<BaseResult<List<YRecharge>>>() {
            @Override
            protected BaseResult<List<YRecharge>> loadFromCache() {
                try {
                    // The key is only the YRecharge class name, so replies for different params
                    // share one entry and the last save wins. loadFromCache cannot tell which
                    // params produced the stored text.
                    String json = cache.get(YRecharge.class.getName());
                    // The empty-bodied anonymous TypeToken subclass records the full generic type
                    // BaseResult<List<YRecharge>>. Erasure would otherwise drop it, so this lets
                    // the JSON parser see the element type of the list.
                    return JsonUtil.fromJson(json, new TypeToken<BaseResult<List<YRecharge>>>() {
                    });
                } catch (Exception ex) {
                    // A failure in either the cache read or the parse is printed and swallowed,
                    // and control falls through to return null. A broken entry therefore yields
                    // null instead of an exception.
                    ex.printStackTrace();
                }
                return null;
            }

            @Override
            protected boolean shouldFetch(BaseResult<List<YRecharge>> result) {
                return true;
            }

            @Override
            protected Observable<BaseResult<List<YRecharge>>> createCall() {
                // getWalletInfo is the service call that supplies the recharge list.
                return ApiClient.getInstance().getService().getWalletInfo(params);
            }

            @Override
            protected void saveResult(BaseResult<List<YRecharge>> obj) {
                // Writes under the same fixed key that loadFromCache reads. The two key
                // expressions must change together, or saved data is never found again.
                cache.put(YRecharge.class.getName(), JsonUtil.toJson(obj));
            }
        }.asObservable();
    }

    /**
     * Wraps getMyCoupon. The coupon list is returned and not stored.
     */
    @Override
    public Observable<BaseResult<List<MineCoupon>>> getMineCoupons(HashMap<String, String> params) {
        return new CachedRequest<BaseResult<List<MineCoupon>>>() {
            @Override
            protected BaseResult<List<MineCoupon>> loadFromCache() {
                return readCache();
            }

            @Override
            protected boolean shouldFetch(BaseResult<List<MineCoupon>> result) {
                return true;
            }

            @Override
            protected Observable<BaseResult<List<MineCoupon>>> createCall() {
                return ApiClient.getInstance().getService().getMyCoupon(params);
            }

            @Override
            protected void saveResult(BaseResult<List<MineCoupon>> result) {
            }
        }.asObservable();
    }

    /**
     * Wraps listImg. The extra spaces in the type arguments change nothing, because both spellings
     * name BaseResult<List<UCIcon>>.
     */
    @Override
    public Observable<BaseResult<List<UCIcon>>> getUcIcons(HashMap<String, String> params) {
        return new CachedRequest<BaseResult<List<UCIcon> >>() {
            @Override
            protected BaseResult<List<UCIcon>> loadFromCache() {
                return readCache();
            }

            @Override
            protected boolean shouldFetch(BaseResult<List<UCIcon>> result) {
                return true;
            }

            @Override
            protected Observable<BaseResult<List<UCIcon> >> createCall() {
                return ApiClient.getInstance().getService().listImg(params);
            }

            @Override
            protected void saveResult(BaseResult<List<UCIcon>> result) {
            }
        }.asObservable();
    }

    /**
     * Wraps getUserIDCardInfo and returns its PublishResult without saving it.
     */
    @Override
    public Observable<PublishResult> getUserIdCardInfo(HashMap<String, String> params) {
        return new CachedRequest<PublishResult>() {
            @Override
            protected PublishResult loadFromCache() {
                return readCache();
            }

            @Override
            protected boolean shouldFetch(PublishResult result) {
                return true;
            }

            @Override
            protected Observable<PublishResult> createCall() {
                return ApiClient.getInstance().getService().getUserIDCardInfo(params);
            }

            @Override
            protected void saveResult(PublishResult result) {
            }
        }.asObservable();
    }

    /**
     * Wraps phoneBind with the caller's HashMap. Nothing is persisted.
     */
    @Override
    public Observable<BaseResult> bindPhone(HashMap<String, String> params) {
        return new CachedRequest<BaseResult>() {
            @Override
            protected BaseResult loadFromCache() {
                return readCache();
            }

            @Override
            protected boolean shouldFetch(BaseResult result) {
                return true;
            }

            @Override
            protected Observable<BaseResult> createCall() {
                return ApiClient.getInstance().getService().phoneBind(params);
            }

            @Override
            protected void saveResult(BaseResult result) {
            }
        }.asObservable();
    }

    /**
     * Wraps the service method of the same name. The reply is a plain BaseResult and is not saved.
     */
    @Override
    public Observable<BaseResult> updatePasswordByXYAccount(HashMap<String, String> params) {
        return new CachedRequest<BaseResult>() {
            @Override
            protected BaseResult loadFromCache() {
                return readCache();
            }

            @Override
            protected boolean shouldFetch(BaseResult result) {
                return true;
            }

            @Override
            protected Observable<BaseResult> createCall() {
                return ApiClient.getInstance().getService().updatePasswordByXYAccount(params);
            }

            @Override
            protected void saveResult(BaseResult result) {
            }
        }.asObservable();
    }

    /**
     * Wraps getUserConsume. The wallet detail list is not cached by this wrapper, unlike
     * getRechargeList.
     */
    @Override
    public Observable<BaseResult<List<WalletDetail>>> getWalletDetails(HashMap<String, String> params) {
        return new CachedRequest<BaseResult<List<WalletDetail>>>() {
            @Override
            protected BaseResult<List<WalletDetail>> loadFromCache() {
                return readCache();
            }

            @Override
            protected boolean shouldFetch(BaseResult<List<WalletDetail>> result) {
                return true;
            }

            @Override
            protected Observable<BaseResult<List<WalletDetail>>> createCall() {
                return ApiClient.getInstance().getService().getUserConsume(params);
            }

            @Override
            protected void saveResult(BaseResult<List<WalletDetail>> result) {
            }
        }.asObservable();
    }

    /**
     * Wraps getPhoneBindByXYAccount and returns its BaseResult<XYBindInfo> unchanged.
     */
    @Override
    public Observable<BaseResult<XYBindInfo>> getXYBindInfo(HashMap<String, String> params) {
        return new CachedRequest<BaseResult<XYBindInfo>>() {
            @Override
            protected BaseResult<XYBindInfo> loadFromCache() {
                return readCache();
            }

            @Override
            protected boolean shouldFetch(BaseResult<XYBindInfo> result) {
                return true;
            }

            @Override
            protected Observable<BaseResult<XYBindInfo>> createCall() {
                return ApiClient.getInstance().getService().getPhoneBindByXYAccount(params);
            }

            @Override
            protected void saveResult(BaseResult<XYBindInfo> result) {
            }
        }.asObservable();
    }

    /**
     * Wraps searchVDramasByTopicId. Any topic id must travel inside params.
     */
    @Override
    public Observable<BaseResult<VideoTopicList>> getVideoTopicList(Map<String, String> params) {
        return new CachedRequest<BaseResult<VideoTopicList>>() {
            @Override
            protected BaseResult<VideoTopicList> loadFromCache() {
                return readCache();
            }

            @Override
            protected boolean shouldFetch(BaseResult<VideoTopicList> result) {
                return true;
            }

            @Override
            protected Observable<BaseResult<VideoTopicList>> createCall() {
                return ApiClient.getInstance().getService().searchVDramasByTopicId(params);
            }

            @Override
            protected void saveResult(BaseResult<VideoTopicList> result) {
            }
        }.asObservable();
    }

    /**
     * Persists one entry per category, so switching categories does not overwrite another
     * category's saved page.
     */
    @Override
    public Observable<BaseResult<VideoHome>> getVideoHome(String categoryID) {

        // categoryID is captured by the anonymous class and used by loadFromCache, createCall and
        // saveResult alike.
        return new CachedRequest<BaseResult<VideoHome>>() {
            @Override
            protected BaseResult<VideoHome> loadFromCache() {
                try {
                    // The key is the VideoHome class name with categoryID appended. For example,
                    // categoryID "3" gives com.xy51.libcommon.entity.video.VideoHome3, and a null
                    // categoryID gives a key ending in "null" through string concatenation.
                    String json = cache.get(VideoHome.class.getName()+categoryID);
                    return JsonUtil.fromJson(json, new TypeToken<BaseResult<VideoHome>>() {
                    });
                } catch (Exception ex) {
                    // Read or parse failures are printed and turned into a null return, as in
                    // getRechargeList.
                    ex.printStackTrace();
                }
                return null;
            }

            @Override
            protected boolean shouldFetch(BaseResult<VideoHome> result) {
                return true;
            }

            @Override
            protected Observable<BaseResult<VideoHome>> createCall() {
                // categoryID is the second argument. The first is a fixed empty string.
                return ApiClient.getInstance().getService().getFirstPageList("",categoryID);
            }

            @Override
            protected void saveResult(BaseResult<VideoHome> obj) {
                // Builds the same concatenated key as loadFromCache, so an entry saved for one
                // categoryID is read back only under that same categoryID.
                cache.put(VideoHome.class.getName()+categoryID, JsonUtil.toJson(obj));
            }
        }.asObservable();
    }

    /**
     * Posting a play record stores nothing here. The persisted play record belongs to
     * getPlayRecord.
     */
    @Override
    public Observable<BaseResult> postPlayRecord(Map<String, String> params) {
        return new CachedRequest<BaseResult>() {
            @Override
            protected BaseResult loadFromCache() {
                return readCache();
            }

            @Override
            protected boolean shouldFetch(BaseResult result) {
                return true;
            }

            @Override
            protected Observable<BaseResult> createCall() {
                return ApiClient.getInstance().getService().videoPlayRecord(params);
            }

            @Override
            protected void saveResult(BaseResult result) {
            }
        }.asObservable();
    }

    /**
     * id and extra are forwarded to flashPicUpdate in that order.
     */
    @Override
    public Observable<BaseResult<FlashExitBean>> getFlashExit(String id, String extra) {
        return new CachedRequest<BaseResult<FlashExitBean>>() {
            @Override
            protected BaseResult<FlashExitBean> loadFromCache() {
                return readCache();
            }

            @Override
            protected boolean shouldFetch(BaseResult<FlashExitBean> result) {
                return true;
            }

            @Override
            protected Observable<BaseResult<FlashExitBean>> createCall() {
                return ApiClient.getInstance().getService().flashPicUpdate(id, extra);
            }

            @Override
            protected void saveResult(BaseResult<FlashExitBean> result) {
            }
        }.asObservable();
    }

    /**
     * Persists the detail reply, keyed by the video id alone.
     */
    @Override
    public Observable<BaseResult<VideoDetailInfo>> getVideoDetail(String id) {
        return new CachedRequest<BaseResult<VideoDetailInfo>>() {
            @Override
            protected BaseResult<VideoDetailInfo> loadFromCache() {
                try {
                    // Unlike the other persisting requests, the key has no class-name prefix, so
                    // an id of "42" is stored under the key "42" itself.
                    String json = cache.get(id);
                    return JsonUtil.fromJson(json, new TypeToken<BaseResult<VideoDetailInfo>>() {
                    });
                } catch (Exception ex) {
                    // A failed read or parse is printed and null is returned.
                    ex.printStackTrace();
                }
                return null;
            }

            @Override
            protected boolean shouldFetch(BaseResult<VideoDetailInfo> result) {
                return true;
            }

            @Override
            protected Observable<BaseResult<VideoDetailInfo>> createCall() {
                // The same id that forms the cache key selects the video on the server.
                return ApiClient.getInstance().getService().getVideoDetail(id);
            }

            @Override
            protected void saveResult(BaseResult<VideoDetailInfo> obj) {
                // Mirrors the bare-id key used in loadFromCache. Both hooks must build it the same
                // way.
                cache.put(id, JsonUtil.toJson(obj));
            }
        }.asObservable();
    }

    /**
     * Takes no arguments. The nav list from getNavList is returned and not stored.
     */
    @Override
    public Observable<BaseResult<List<TopBarItemBean>>> getTopBarItems() {
        return new CachedRequest<BaseResult<List<TopBarItemBean>>>() {
            @Override
            protected BaseResult<List<TopBarItemBean>> loadFromCache() {
                return readCache();
            }

            @Override
            protected boolean shouldFetch(BaseResult<List<TopBarItemBean>> result) {
                return true;
            }

            @Override
            protected Observable<BaseResult<List<TopBarItemBean>>> createCall() {
                return ApiClient.getInstance().getService().getNavList();
            }

            @Override
            protected void saveResult(BaseResult<List<TopBarItemBean>> result) {
            }
        }.asObservable();
    }

    /**
     * mobileNo is passed straight to getVideoUserInfo with no checks here.
     */
    @Override
    public Observable<BaseResult<VideoUserInfo>> getVideoUserInfo(String mobileNo) {
        return new CachedRequest<BaseResult<VideoUserInfo>>() {
            @Override
            protected BaseResult<VideoUserInfo> loadFromCache() {
                return readCache();
            }

            @Override
            protected boolean shouldFetch(BaseResult<VideoUserInfo> result) {
                return true;
            }

            @Override
            protected Observable<BaseResult<VideoUserInfo>> createCall() {
                return ApiClient.getInstance().getService().getVideoUserInfo(mobileNo);
            }

            @Override
            protected void saveResult(BaseResult<VideoUserInfo> result) {
            }
        }.asObservable();
    }

    /**
     * Wraps getVipPackageList with no arguments. The price list is not saved.
     */
    @Override
    public Observable<BaseResult<VideoPriceList>> getVideoPriceList() {
        return new CachedRequest<BaseResult<VideoPriceList>>() {
            @Override
            protected BaseResult<VideoPriceList> loadFromCache() {
                return readCache();
            }

            @Override
            protected boolean shouldFetch(BaseResult<VideoPriceList> result) {
                return true;
            }

            @Override
            protected Observable<BaseResult<VideoPriceList>> createCall() {
                return ApiClient.getInstance().getService().getVipPackageList();
            }

            @Override
            protected void saveResult(BaseResult<VideoPriceList> result) {
            }
        }.asObservable();
    }

    /**
     * Wraps buyVideo with the caller's Map and returns the order reply unsaved.
     */
    @Override
    public Observable<BaseResult<VideoOrderInfo>> getVideoOrderInfo(Map<String, String> params) {
        return new CachedRequest<BaseResult<VideoOrderInfo>>() {
            @Override
            protected BaseResult<VideoOrderInfo> loadFromCache() {
                return readCache();
            }

            @Override
            protected boolean shouldFetch(BaseResult<VideoOrderInfo> result) {
                return true;
            }

            @Override
            protected Observable<BaseResult<VideoOrderInfo>> createCall() {
                return ApiClient.getInstance().getService().buyVideo(params);
            }

            @Override
            protected void saveResult(BaseResult<VideoOrderInfo> result) {
            }
        }.asObservable();
    }

    /**
     * Wraps getVideoPermissionInfo. The package info is passed through without caching.
     */
    @Override
    public Observable<BaseResult<VideoPackageInfo>> getVideoPackageInfo(Map<String, String> params) {
        return new CachedRequest<BaseResult<VideoPackageInfo>>() {
            @Override
            protected BaseResult<VideoPackageInfo> loadFromCache() {
                return readCache();
            }

            @Override
            protected boolean shouldFetch(BaseResult<VideoPackageInfo> result) {
                return true;
            }

            @Override
            protected Observable<BaseResult<VideoPackageInfo>> createCall() {
                return ApiClient.getInstance().getService().getVideoPermissionInfo(params);
            }

            @Override
            protected void saveResult(BaseResult<VideoPackageInfo> result) {
            }
        }.asObservable();
    }

    /**
     * Persists one play record entry per id.
     */
    @Override
    public Observable<BaseResult<PlayRecordBean>> getPlayRecord(String id) {
        return new CachedRequest<BaseResult<PlayRecordBean>>() {
            @Override
            protected BaseResult<PlayRecordBean> loadFromCache() {
                try {
                    // The key is the PlayRecordBean class name with id appended. For example, id
                    // "7" gives com.xy51.libcommon.entity.video.PlayRecordBean7.
                    String json = cache.get(PlayRecordBean.class.getName()+id);
                    return JsonUtil.fromJson(json, new TypeToken<BaseResult<PlayRecordBean>>() {
                    });
                } catch (Exception ex) {
                    // Failures are printed and swallowed, leaving null as this hook's result.
                    ex.printStackTrace();
                }
                return null;
            }

            @Override
            protected boolean shouldFetch(BaseResult<PlayRecordBean> result) {
                return true;
            }

            @Override
            protected Observable<BaseResult<PlayRecordBean>> createCall() {
                // getHistoryRecordList receives the same id that forms the cache key.
                return ApiClient.getInstance().getService().getHistoryRecordList(id);
            }


            @Override
            protected void saveResult(BaseResult<PlayRecordBean> obj) {
                // Uses the same concatenated key as loadFromCache, so a record saved for one id is
                // read back only for that id.
                cache.put(PlayRecordBean.class.getName()+id, JsonUtil.toJson(obj));
            }
        }.asObservable();
    }





    /**
     * order, orderType and grades go to getVideoPermissionList in that order. None of them reaches
     * a cache key, because nothing is saved.
     */
    @Override
    public Observable<BaseResult<List<VideoBean>>> getVideoList(String order, String orderType,String grades) {
        return new CachedRequest<BaseResult<List<VideoBean>>>() {
            @Override
            protected BaseResult<List<VideoBean>> loadFromCache() {
                return readCache();
            }

            @Override
            protected boolean shouldFetch(BaseResult<List<VideoBean>> result) {
                return true;
            }

            @Override
            protected Observable<BaseResult<List<VideoBean>>> createCall() {
                return ApiClient.getInstance().getService().getVideoPermissionList(order,orderType,grades);
            }

            @Override
            protected void saveResult(BaseResult<List<VideoBean>> result) {
            }
        }.asObservable();
    }

    /**
     * Takes a Gson JsonArray and hands it to getScreenLabelList as is. The array reference is
     * captured, so its contents are read when createCall runs.
     */
    @Override
    public Observable<BaseResult<GradeSubjectList>> getGradeSubjectList(JsonArray array) {

        return new CachedRequest<BaseResult<GradeSubjectList>>() {
            @Override
            protected BaseResult<GradeSubjectList> loadFromCache() {
                return readCache();
            }

            @Override
            protected boolean shouldFetch(BaseResult<GradeSubjectList> result) {
                return true;
            }

            @Override
            protected Observable<BaseResult<GradeSubjectList>> createCall() {
                return ApiClient.getInstance().getService().getScreenLabelList(array);
            }

            @Override
            protected void saveResult(BaseResult<GradeSubjectList> result) {
            }
        }.asObservable();
    }

    /**
     * Variant of getVideoList that takes a RequestBody and calls screenVideoListByMulLabel. It
     * yields the same BaseResult<List<VideoBean>> type and stores nothing.
     */
    @Override
    public Observable<BaseResult<List<VideoBean>>> getVideoListByBody(RequestBody requestBody) {
        return new CachedRequest<BaseResult<List<VideoBean>>>() {
            @Override
            protected BaseResult<List<VideoBean>> loadFromCache() {
                return readCache();
            }

            @Override
            protected boolean shouldFetch(BaseResult<List<VideoBean>> result) {
                return true;
            }

            @Override
            protected Observable<BaseResult<List<VideoBean>>> createCall() {
                return ApiClient.getInstance().getService().screenVideoListByMulLabel(requestBody);
            }

            @Override
            protected void saveResult(BaseResult<List<VideoBean>> result) {
            }
        }.asObservable();
    }
}
