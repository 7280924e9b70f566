/*
 * View model for the coupon list and for the paged Y-coin consumption record; both are read
 * through one injected SimpleCase using the stored user token. The coupon load publishes the whole
 * list and, separately, the count of usable coupons. The record load publishes one page at a time.
 * Its loading flag is kept both as a plain field, for synchronous checks, and on the inherited
 * loadingStatus LiveData. onDestroy unsubscribes the case, dropping whichever request is still
 * running.
 */
package com.lordalia.xiaoy.ui.viewmodules;

import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;
import android.text.TextUtils;

import com.lordalia.xiaoy.data.utils.LogUtils;
import com.lordalia.xiaoy.domain.interactor.SimpleCase;
import com.lordalia.xiaoy.manager.UserManager;
import com.xy51.libcommon.base.BaseViewModel;
import com.xy51.libcommon.entity.BaseResult;
import com.xy51.libcommon.entity.coupon.MineCoupon;
import com.xy51.libcommon.entity.ycoin.WalletDetail;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import rx.Subscriber;

/**
 * 我的代金券 and the Y-coin consumption record of the logged-in user. Without a login both answer
 * empty.
 */
public class CouponViewModule extends BaseViewModel {
    /**
     * Rows per page of the consumption record.
     */
    static final int PAGE_SIZE = 10;

    /**
     * Package-private for CouponViewModuleInjector; must be set before any load.
     */
    SimpleCase simpleCase;

    private MutableLiveData<Integer> couponCount = new MutableLiveData<>();
    private MutableLiveData<List<MineCoupon>> coupons = new MutableLiveData<>();
    private MutableLiveData<List<WalletDetail>> walletDetails = new MutableLiveData<>();
    /**
     * Mirror of loadingStatus that isLoading can read at once, because postValue reaches observers
     * only later on the main thread.
     */
    private boolean loading;

    public LiveData<Integer> getCouponCount() {
        return couponCount;
    }

    public LiveData<List<MineCoupon>> getCoupons() {
        return coupons;
    }

    public LiveData<List<WalletDetail>> getWalletDetails() {
        return walletDetails;
    }

    /**
     * loadingStatus comes from BaseViewModel.
     */
    public LiveData<Boolean> getLoading() {
        return loadingStatus;
    }

    public boolean isLoading() {
        return loading;
    }

    /**
     * Counts the usable coupons (couponFlag "Y").
     */
    public void loadCoupons() {
        String userTk = UserManager.getInstance().getUserTk();
        if (TextUtils.isEmpty(userTk)) {
            // When logged out, both LiveData still get a value: an empty list and a count of 0.
            showCoupons(new ArrayList<>());
            return;
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("userTk", userTk);
        simpleCase.setDecisionCase(service -> service.getMineCoupons(params))
                .execute(new Subscriber<BaseResult<List<MineCoupon>>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed request is only logged; coupons and couponCount keep their
                        // previous values.
                        LogUtils.log("CouponViewModule", e.getMessage());
                    }

                    @Override
                    public void onNext(BaseResult<List<MineCoupon>> result) {
                        // A refused answer or null data is ignored in the same way, so the view
                        // sees no change.
                        if (result.getCode() == 200 && result.getData() != null) {
                            showCoupons(result.getData());
                        }
                    }
                });
    }

    /**
     * Uses equalsIgnoreCase, so "y" also counts and a null flag does not. For example, flags Y, N,
     * y give a count of 2.
     */
    private void showCoupons(List<MineCoupon> list) {
        int usable = 0;
        for (MineCoupon coupon : list) {
            if ("Y".equalsIgnoreCase(coupon.getCouponFlag())) {
                usable++;
            }
        }
        coupons.postValue(list);
        couponCount.postValue(usable);
    }

    /**
     * pageNum counts from 1; each page holds PAGE_SIZE rows. A failed or refused page answers an
     * empty list.
     */
    public void loadWalletDetails(int pageNum) {
        String userTk = UserManager.getInstance().getUserTk();
        // When logged out, an empty page is returned without touching the loading flag.
        if (TextUtils.isEmpty(userTk)) {
            walletDetails.postValue(new ArrayList<>());
            return;
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("userTk", userTk);
        // Both numbers are sent as strings; pageNum is passed on unchanged, with no check against
        // 0 or negative values.
        params.put("pageNum", String.valueOf(pageNum));
        params.put("pageSize", String.valueOf(PAGE_SIZE));
        // Set before execute, so isLoading already reads true for a caller that asks right after
        // this call.
        setLoading(true);
        simpleCase.setDecisionCase(service -> service.getWalletDetails(params))
                .execute(new Subscriber<BaseResult<List<WalletDetail>>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On both paths the field is cleared before the list is posted, so
                        // isLoading reads false by the time the page arrives.
                        setLoading(false);
                        walletDetails.postValue(new ArrayList<>());
                    }

                    @Override
                    public void onNext(BaseResult<List<WalletDetail>> result) {
                        setLoading(false);
                        // Any code other than 200, or null data, becomes an empty list, so
                        // observers are never given null.
                        List<WalletDetail> list = result.getCode() == 200 ? result.getData() : null;
                        walletDetails.postValue(list == null ? new ArrayList<>() : list);
                    }
                });
    }

    private void setLoading(boolean loading) {
        this.loading = loading;
        loadingStatus.postValue(loading);
    }

    @Override
    public void onDestroy(LifecycleOwner owner) {
        simpleCase.unSubscribe();
    }

    @Override
    public void onCreate(LifecycleOwner owner) {
    }

    @Override
    public void onLifecycleChanged(LifecycleOwner owner, Lifecycle.Event event) {
    }
}
