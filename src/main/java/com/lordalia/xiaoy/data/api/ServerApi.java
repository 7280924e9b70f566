/*
 * Retrofit interface of the server's calls. ApiClient turns it into a proxy whose methods return
 * rx Observables, and each of these sends its request only when subscribed, again on every
 * subscription. Paths starting with a slash are resolved against the host of ApiClient's base URL,
 * while full URLs name their own host. ApiClient's interceptor adds its headers to both kinds and
 * can send both to the api.server host. Gson maps each answer onto the declared type: most wrap
 * their data in BaseResult, while some, like PrePay or UserInfoGame, are the whole body.
 */
package com.lordalia.xiaoy.data.api;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.xy51.libcommon.entity.BaseResult;
import com.xy51.libcommon.entity.PublishResult;
import com.xy51.libcommon.entity.UCIcon;
import com.xy51.libcommon.entity.VideoPriceList;
import com.xy51.libcommon.entity.VideoUserInfo;
import com.xy51.libcommon.entity.coupon.MineCoupon;
import com.xy51.libcommon.entity.pay.OrderInfo;
import com.xy51.libcommon.entity.pay.PayResult;
import com.xy51.libcommon.entity.pay.PrePay;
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

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

import rx.Observable;

public interface ServerApi {

    /**
     * A POST with no parameters, for which Retrofit sends an empty body.
     */
    @POST("https://unified.example/edu-video/video/getNavList")
    Observable<BaseResult<List<TopBarItemBean>>> getNavList();

    /**
     * The Gson converter writes the JsonArray as the JSON request body.
     */
    @POST("https://unified.example/edu-video/screen/screenLabelList")
    Observable<BaseResult<GradeSubjectList>> getScreenLabelList(@Body JsonArray obj);

    @FormUrlEncoded
    @POST("https://unified.example/edu-video/video/searchVideoDetail")
    Observable<BaseResult<VideoDetailInfo>> getVideoDetail(@Field("videoId") String videoId);

    @FormUrlEncoded
    @POST("https://unified.example/edu-video/video/firstPageList")
    Observable<BaseResult<VideoHome>> getFirstPageList(@Field("videoId") String videoId, @Field("navId") String navId);

    /**
     * The values go in the URL query, not the body, which stays empty; a null one is left out.
     */
    @POST("https://unified.example/edu-video/video/getVideoPermissionList")
    Observable<BaseResult<List<VideoBean>>> getVideoPermissionList(@Query("userTk") String userTk, @Query("pageNum") String pageNum, @Query("pageSize") String pageSize);

    @GET("/syhd/user/login")
    Observable<BaseResult<LoginData>> login(@QueryMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("/syhd/user/logout")
    Observable<BaseResult> logout(@FieldMap Map<String, String> map);

    /**
     * The annotated Content-Type overrides the one the RequestBody carries, so the body has to be
     * JSON text already.
     */
    @Headers("Content-Type:application/json;charset=UTF-8")
    @POST("http://pay.example/syhd-pay-gateway/gatewayAction_prePay.action")
    Observable<PrePay> prePay(@Body RequestBody requestBody);


    /**
     * A GET with no parameters; the Gson converter reads the envelope with VideoPriceList as its
     * data.
     */
    @GET("https://unified.example/edu-video/video/getVipPackageList")
    Observable<BaseResult<VideoPriceList>> getVipPackageList();

    @FormUrlEncoded
    @POST("https://unified.example/edu-video/video/getVideoUserInfo")
    Observable<BaseResult<VideoUserInfo>> getVideoUserInfo(@Field("userTk") String userTk);

    @POST("https://unified.example/edu-video/video/flashPicUpdateV2")
    Observable<BaseResult<FlashExitBean>> flashPicUpdate(@Query("channel") String channel, @Query("positionCode") String positionCode);

    @GET("/syhd/user/getUserInfo")
    Observable<BaseResult<UserData>> getUserInfo(@QueryMap HashMap<String, String> hashMap);

    @FormUrlEncoded
    @POST("/syhd/user/upUserInfo")
    Observable<BaseResult> upUserInfo(@FieldMap Map<String, String> map);

    @Headers("Content-Type:application/json;charset=UTF-8")
    @POST("http://pay.example/syhd-pay-gateway/gatewayAction_query.action")
    Observable<PayResult> queryPayResult(@Body RequestBody requestBody);

    @POST("https://unified.example/edu-video/history/searchHistoryRecordList")
    Observable<BaseResult<PlayRecordBean>> getHistoryRecordList(@Query("accountId") String accountId);

    @FormUrlEncoded
    @POST("/syhd/user/accountReg")
    Observable<BaseResult> accountReg(@FieldMap HashMap<String, String> map);

    /**
     * Typed Map, so any Map implementation works; its entries become query parameters in the map's
     * iteration order.
     */
    @GET("/syhd/fund/order")
    Observable<BaseResult<OrderInfo>> getFundOrder(@QueryMap Map<String, String> map);

    /**
     * The RequestBody is sent as built, with the content type it carries.
     */
    @POST("https://unified.example/edu-video/screen/screenVideoListByMulLabel")
    Observable<BaseResult<List<VideoBean>>> screenVideoListByMulLabel(@Body RequestBody obj);

    @FormUrlEncoded
    @POST("/syhd/user/sendMessage")
    Observable<BaseResult<LoginData>> sendMessage(@FieldMap HashMap<String, String> map);

    @GET("/syhd/fund/getWalletInfo")
    Observable<BaseResult<List<YRecharge>>> getWalletInfo(@QueryMap Map<String, String> map);

    /**
     * The answer is kept as a Gson JsonObject for the caller to pick apart.
     */
    @POST("http://pay.holatek.cn/api/pay/unifiedorder")
    Observable<JsonObject> unifiedOrder(@Body RequestBody obj);

    @FormUrlEncoded
    @POST("/syhd/user/checkSmsCode")
    Observable<BaseResult> checkSmsCode(@FieldMap HashMap<String, String> map);

    @FormUrlEncoded
    @POST("https://unified.example/edu-video/video/searchVDramasByTopicId")
    Observable<BaseResult<VideoTopicList>> searchVDramasByTopicId(@FieldMap Map<String, String> obj);

    @FormUrlEncoded
    @POST("/syhd/user/setNewPassworByCode")
    Observable<BaseResult> setNewPassword(@FieldMap HashMap<String, String> map);

    @FormUrlEncoded
    @POST("https://unified.example/edu-video/video/videoPlayRecord")
    Observable<BaseResult> videoPlayRecord(@FieldMap Map<String, String> obj);

    @GET("/syhd/user/listImg")
    Observable<BaseResult<List<UCIcon>>> listImg(@QueryMap HashMap<String, String> params);

    /**
     * The map's entries become form fields in its iteration order, so a HashMap gives no fixed
     * order.
     */
    @FormUrlEncoded
    @POST("https://unified.example/edu-video/video/buy")
    Observable<BaseResult<VideoOrderInfo>> buyVideo(@FieldMap Map<String, String> obj);

    @GET("/syhd/fund/myCoupon")
    Observable<BaseResult<List<MineCoupon>>> getMyCoupon(@QueryMap HashMap<String, String> hashMap);

    @FormUrlEncoded
    @POST("https://unified.example/edu-video/video/getVideoPermissionInfo")
    Observable<BaseResult<VideoPackageInfo>> getVideoPermissionInfo(@FieldMap Map<String, String> obj);

    @FormUrlEncoded
    @POST("/syhd/user/phoneBind")
    Observable<BaseResult> phoneBind(@FieldMap HashMap<String, String> params);

    /**
     * The whole body is mapped onto PublishResult, with no BaseResult envelope.
     */
    @FormUrlEncoded
    @POST("http://pay.example/syhd-pay-gateway/backupAction_exchange")
    Observable<PublishResult> exchange(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("/syhd/user/updatePasswordByXYAccount")
    Observable<BaseResult> updatePasswordByXYAccount(@FieldMap HashMap<String, String> params);

    /**
     * Unlike the relative /syhd paths, this one names its host in full and so ignores the base
     * URL; UserInfoGame is the whole answer.
     */
    @FormUrlEncoded
    @POST("http://sdk.example/syhd-login/usDeviceInfoAction_userinfo")
    Observable<UserInfoGame> getUserInfoGame(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("/syhd/user/getPhoneBindByXYAccount")
    Observable<BaseResult<XYBindInfo>> getPhoneBindByXYAccount(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("https://sdk.example/syhd-login/weiXinAction_webChatPublicQrCode")
    Observable<QRCodeInfo> getWebChatPublicQrCode(@FieldMap Map<String, String> params);

    @GET("/syhd/fund/getUserConsume")
    Observable<BaseResult<List<WalletDetail>>> getUserConsume(@QueryMap HashMap<String, String> hashMap);


    @FormUrlEncoded
    @POST("https://sdk.example/syhd-login/usDeviceInfoAction_userWXLogin")
    Observable<UserInfoGame> userWXLogin(@FieldMap Map<String, String> params);


    /**
     * A GET with a full URL whose query comes from the map; the answer is mapped straight onto
     * PublishResult.
     */
    @GET("http://sdk.example/syhd-login/usDeviceInfoAction_getUserIDCardInfo")
    Observable<PublishResult> getUserIDCardInfo(@QueryMap Map<String, String> params);
}
