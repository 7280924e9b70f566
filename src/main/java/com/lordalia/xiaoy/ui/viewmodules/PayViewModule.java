/*
 * View model that drives a Y-coin recharge in three requests, each on its own injected SimpleCase
 * field. createOrder turns the fund order into a PayInfo, prePay posts that PayInfo as JSON to get
 * the code to scan, and queryPayResult asks for an order's state. Callers chain them: the PayInfo
 * observed from getPayInfo is what prePay sends. The inherited loadingStatus covers the first two
 * calls only; queryPayResult leaves it alone. onDestroy unsubscribes the three cases in use.
 */
package com.lordalia.xiaoy.ui.viewmodules;

import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;

import com.google.gson.Gson;
import com.lordalia.xiaoy.XiaoYApplication;
import com.lordalia.xiaoy.manager.UserManager;
import com.lordalia.xiaoy.moduler.Utils.ToastUtils;
import com.xy51.libcommon.base.BaseViewModel;
import com.xy51.libcommon.entity.BaseResult;
import com.xy51.libcommon.entity.pay.OrderInfo;
import com.xy51.libcommon.entity.pay.PayInfo;
import com.xy51.libcommon.entity.pay.PayResult;
import com.xy51.libcommon.entity.pay.PrePay;
import com.lordalia.xiaoy.domain.interactor.SimpleCase;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import rx.Subscriber;

/**
 * The app's own pay gateway: creates a fund order (Y-coin recharge) as a PayInfo, asks the gateway
 * for the code to scan (prePay) and for the order's state (queryPayResult).
 */
public class PayViewModule extends BaseViewModel {
    // Set by PayViewModuleFactory. caseA: the fund order, caseB: the pre-pay, caseC: the pay result;
    // caseD is not used.
    SimpleCase caseA;
    SimpleCase caseB;
    SimpleCase caseC;
    SimpleCase caseD;

    /**
     * prePay and payResult receive null when their request fails, so their observers must handle
     * null.
     */
    private MutableLiveData<PayInfo> payInfo = new MutableLiveData<>();
    private MutableLiveData<PrePay> prePay = new MutableLiveData<>();
    private MutableLiveData<PayResult> payResult = new MutableLiveData<>();

    public LiveData<PayInfo> getPayInfo() {
        return payInfo;
    }

    public LiveData<Boolean> getLoading() {
        return loadingStatus;
    }

    public LiveData<PrePay> getPrePay() {
        return prePay;
    }

    public LiveData<PayResult> getPayResult() {
        return payResult;
    }

    /**
     * 创建充值订单. Logged out, it only asks to log in.
     */
    public void createOrder(int goodsType, String productCode) {
        // Checks getLoginData rather than the token; no request is made and loadingStatus is not
        // touched.
        if (UserManager.getInstance().getLoginData() == null) {
            ToastUtils.getInstance(XiaoYApplication.get()).showMessageShort("请您先登录");
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("userTk", UserManager.getInstance().getUserTk());
        params.put("xyAccount", UserManager.getInstance().getXyAccount());
        params.put("productCode", productCode);
        // The product type is fixed, so this only creates recharge orders. goodsType is not sent;
        // it is copied into the PayInfo afterwards.
        params.put("productType", "Y_COIN_RECHARGE");
        // Set before execute and cleared in both onError and onNext.
        loadingStatus.postValue(true);
        caseA.setDecisionCase(apiService -> apiService.getOrderInfo(params))
                .execute(new Subscriber<BaseResult<OrderInfo>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        loadingStatus.postValue(false);
                        ToastUtils.getInstance(XiaoYApplication.get()).showMessageShort("下单失败");
                    }

                    @Override
                    public void onNext(BaseResult<OrderInfo> result) {
                        loadingStatus.postValue(false);
                        // A non-200 code and a missing order both end in the same failure toast as
                        // a network error, and no PayInfo is posted.
                        if (result.getCode() != 200 || result.getData() == null) {
                            ToastUtils.getInstance(XiaoYApplication.get()).showMessageShort("下单失败");
                            return;
                        }
                        OrderInfo data = result.getData();
                        PayInfo info = new PayInfo();
                        // Maps the server's field names onto PayInfo; the trade number becomes
                        // orderId.
                        info.setOrderId(data.getXiaoy_trade_no());
                        info.setGoodsType(goodsType);
                        // Total fee and cash fee are both the order's cashFee, and the order body
                        // fills both body and detail.
                        info.setTotalFee(data.getCashFee());
                        info.setCashFee(data.getCashFee());
                        info.setNotifyUrl(data.getNotifyUrl());
                        info.setBody(data.getBody());
                        info.setDetail(data.getBody());
                        // attach carries the account, and the device is always marked TV.
                        info.setAttach(UserManager.getInstance().getXyAccount());
                        info.setTvOrPhone("TV");
                        // payType starts at 0; prePay overwrites it with the chosen type.
                        info.setPayType(0);
                        info.setGoodsId(data.getGoods_id());
                        payInfo.postValue(info);
                    }
                });
    }

    /**
     * Sends the order with the chosen pay type to the gateway; prePay gets the code to scan.
     */
    public void prePay(PayInfo info, int payType) {
        // Changes the caller's PayInfo before serialising, so the same object keeps the chosen
        // type afterwards.
        info.setPayType(payType);
        // Gson serialises every PayInfo field to JSON, sent with the UTF-8 JSON content type; the
        // whole object becomes the request body.
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), new Gson().toJson(info));
        loadingStatus.postValue(true);
        caseB.setDecisionCase(apiService -> apiService.getPrePay(body))
                .execute(new Subscriber<PrePay>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        loadingStatus.postValue(false);
                        // Null marks a failed pre-pay for observers, since there is no separate
                        // error LiveData.
                        prePay.postValue(null);
                    }

                    @Override
                    public void onNext(PrePay result) {
                        loadingStatus.postValue(false);
                        prePay.postValue(result);
                    }
                });
    }

    /**
     * Asks the gateway for the order's state once; a failed request gives a null result.
     */
    public void queryPayResult(String orderId) {
        Map<String, String> params = new HashMap<>();
        params.put("orderId", orderId);
        // The order id is wrapped in a one-key JSON object, not sent as a form field.
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), new Gson().toJson(params));
        // No loading flag is set here, unlike the two calls above.
        caseC.setDecisionCase(apiService -> apiService.getPayResult(body))
                .execute(new Subscriber<PayResult>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        // Null stands for a failed request; a received PayResult is passed on as
                        // is, whatever state it reports.
                        payResult.postValue(null);
                    }

                    @Override
                    public void onNext(PayResult result) {
                        payResult.postValue(result);
                    }
                });
    }

    @Override
    public void onLifecycleChanged(LifecycleOwner owner, Lifecycle.Event event) {

    }

    @Override
    public void onCreate(LifecycleOwner owner) {

    }

    @Override
    public void onDestroy(LifecycleOwner owner) {
        // Cancels any request still running on each of the three cases.
        caseA.unSubscribe();
        caseB.unSubscribe();
        caseC.unSubscribe();
    }
}
