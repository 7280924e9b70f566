/*
 * Lists the VIP packages on offer and creates an order for a chosen one, turning the server's
 * order into a PayInfo that the screen observes through payInfo. Both calls run on useCase, a
 * package-private field that must be set before use; onDestroy unsubscribes it. Loading packages
 * raises no indicator, while creating an order posts loadingStatus true before the request and
 * false on reply or error.
 */
package com.lordalia.xiaoy.ui.viewmodules;

import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.MutableLiveData;
import android.text.TextUtils;

import com.lordalia.xiaoy.XiaoYApplication;
import com.lordalia.xiaoy.data.remote.ApiService;
import com.lordalia.xiaoy.domain.interactor.SimpleCase;
import com.lordalia.xiaoy.moduler.Utils.ToastUtils;
import com.xy51.libcommon.base.BaseViewModel;
import com.xy51.libcommon.entity.BaseResult;
import com.xy51.libcommon.entity.VideoPriceList;
import com.xy51.libcommon.entity.pay.PayInfo;
import com.xy51.libcommon.entity.video.VideoOrderInfo;

import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.Subscriber;

public class VideoPriceViewModule extends BaseViewModel {
    SimpleCase useCase;

    private MutableLiveData<List<VideoPriceList.VipPacListInfoBean>> vipPackages = new MutableLiveData<>();

    public MutableLiveData<List<VideoPriceList.VipPacListInfoBean>> getVipPackages() {
        return vipPackages;
    }

    private MutableLiveData<PayInfo> payInfo = new MutableLiveData<>();

    public MutableLiveData<PayInfo> getPayInfo() {
        return payInfo;
    }

    private static Observable requestVipPackages(ApiService apiService) {
        return apiService.getVideoPriceList();
    }

    public void loadVipPackages() {
        // Errors are only printed; on a non-200 reply vipPackages keeps its earlier value.
        useCase.setDecisionCase(VideoPriceViewModule::requestVipPackages)
                .execute(new Subscriber<BaseResult<VideoPriceList>>() {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(BaseResult<VideoPriceList> result) {
                        if (result.getCode() == 200) {
                            vipPackages.postValue(result.getData().getVipPacListInfo());
                        }
                    }
                });
    }

    /**
     * 创建订单
     *
     * @param params 订单参数
     */
    public void createOrder(Map<String, String> params, int videoType) {
        // The account entry in params serves as the login check: when it is missing or empty, a
        // login prompt toast is shown and neither a request nor the loading flag follows.
        if (TextUtils.isEmpty(params.get("xiaoy_account"))) {
            ToastUtils.getInstance(XiaoYApplication.get()).showMessageShort("请您先登录");
            return;
        }
        loadingStatus.postValue(true);
        // params goes to the order request unchanged and is read again in onNext for its category
        // entry.
        useCase.setDecisionCase(apiService -> requestOrder(params, apiService))
                .execute(new Subscriber<BaseResult<VideoOrderInfo>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        VideoPriceViewModule.this.loadingStatus.postValue(false);
                    }

                    @Override
                    public void onNext(BaseResult<VideoOrderInfo> result) {
                        try {
                            // The flag is lowered first, inside the try, so it drops even if
                            // building the PayInfo below throws.
                            VideoPriceViewModule.this.loadingStatus.postValue(false);
                            if (result.getCode() == 200) {
                                // getData and getOrderInfo must be non-null here; any exception
                                // while building PayInfo is caught below and only printed, so
                                // payInfo is not posted.
                                VideoOrderInfo.OrderInfoBean data = result.getData().getOrderInfo();

                                //给当前订单赋值
                                PayInfo payInfo = new PayInfo();
                                payInfo.setOrderId(data.getXiaoy_trade_no());
                                payInfo.setGoodsType(2);
                                payInfo.setTotalFee(data.getCashFee());
                                payInfo.setNotifyUrl(data.getNotifyUrl());
                                payInfo.setBody(data.getBody());
                                payInfo.setDetail(data.getBody());
                                // The attach value, goods type, pay type, CP name and TV-or-phone
                                // marker are fixed for every order; only the order fields, page
                                // type and category vary.
                                payInfo.setAttach("720");
                                payInfo.setCpName("示例传媒");
                                payInfo.setTvOrPhone("TV");
                                payInfo.setPayType(0);
                                payInfo.setGoodsId(data.getGoods_id());
                                // The order's cash fee fills both the total fee and the cash fee,
                                // just as its body fills both body and detail.
                                payInfo.setCashFee(data.getCashFee());
                                // videoType from the caller becomes the page type, and the
                                // category entry of params, which may be absent, becomes
                                // vipOrPackage.
                                payInfo.setPageType(videoType);
                                payInfo.setVipOrPackage(params.get("category"));
                                VideoPriceViewModule.this.payInfo.postValue(payInfo);
                            } else {
                                // A non-200 reply shows an order-failed toast and leaves payInfo
                                // unchanged.
                                ToastUtils.getInstance(XiaoYApplication.get()).showMessageShort("下单失败");
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    private static Observable requestOrder(Map<String, String> params, ApiService apiService) {
        return apiService.getVideoOrderInfo(params);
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
