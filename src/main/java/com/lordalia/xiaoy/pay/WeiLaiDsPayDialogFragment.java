/*
 * Full-screen dialog, reusing the tcl_pay_dialogfragment layout, that pays a PayInfo from the
 * "orderInfo" argument through the NewtvSdk Pay object. onCreateView requests a scan-pay order on
 * an io thread; when the answer has errorCode 0 and a data object, it loads qrcode_url into qrImg
 * with Glide and starts pollPayStatus. Polling queries the order every 3.5 seconds until
 * pay_status 2 is seen, then shows a toast, posts VideoBuyEvent and dismisses. All subscriptions
 * live in disposables, which onDestroyView disposes to stop work once the view is gone.
 */
package com.lordalia.xiaoy.pay;

import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.kt720.edu.R;
import com.lordalia.xiaoy.XiaoYApplication;
import com.lordalia.xiaoy.manager.UserManager;
import com.lordalia.xiaoy.moduler.Utils.ToastUtils;
import com.lordalia.xiaoy.moduler.ui.customwidget.v17.VerticalGridView;
import com.xy51.libcommon.entity.pay.PayInfo;
import com.xy51.libcommon.event.VideoBuyEvent;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

import tv.newtv.ottsdk.NewtvSdk;
import tv.newtv.ottsdk.module.Pay;

public class WeiLaiDsPayDialogFragment extends DialogFragment {
    Unbinder unbinder;
    @BindView(R.id.gridview)
    VerticalGridView gridview;
    @BindView(R.id.qr_img)
    ImageView qrImg;

    private Handler handler = new Handler();
    private PayInfo payInfo;
    /**
     * Created in onCreateView and holding both the order request and the poll loop; disposing it
     * cancels them.
     */
    CompositeDisposable disposables;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.Dialog_FullScreen);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.tcl_pay_dialogfragment, container, false);

        payInfo = (PayInfo) getArguments().getSerializable("orderInfo");
        unbinder = ButterKnife.bind(this, view);

        disposables = new CompositeDisposable();
        // The blocking SDK calls run inside Observable.create so subscribeOn can move them to
        // Schedulers.io, while observeOn brings the QR result back to the main thread for Glide.
        Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> e) throws Exception {
                Pay payObj = NewtvSdk.getInstance().getPayObj();
                Map requestMap = new HashMap<>();
                requestMap.put("out_trade_no", "" + payInfo.getOrderId());
                requestMap.put("body", "" + payInfo.getBody());
                requestMap.put("user_id", "" + UserManager.getInstance().getUserInfo().getXyAccount());
                requestMap.put("product_id", "" + payInfo.getGoodsId());
                // Fee times 100, truncated, e.g. 12.5 becomes "1250".
                requestMap.put("fee", String.valueOf((int) (payInfo.getCashFee() * 100)));
                requestMap.put("notify_url", "http://pay.gateway.example/syhd-pay-gateway/demonotifyaction_weilaitvnotifier.action");
                StringBuffer sb = payObj.scanPay(2, requestMap);

                Log.d("WeiLaiDSPay", "stringBuffer = " + sb.toString() + "--订单号===" + payInfo.getOrderId());
                JSONObject object = new JSONObject(sb.toString());
                int errorCode = object.optInt("errorCode");
                // optInt returns 0 for a missing errorCode, so that case also passes. Otherwise
                // nothing is emitted and nothing completes, so no QR code appears and polling
                // never starts. A missing qrcode_url emits an empty string, which still starts
                // polling.
                if (errorCode == 0) {
                    JSONObject data = object.optJSONObject("data");
                    if (data != null) {
                        e.onNext(data.optString("qrcode_url"));
                    }
                }
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(String s) {
                        Glide.with(WeiLaiDsPayDialogFragment.this).load(s).into(qrImg);
                        // The source emits at most once, so only one poll loop is started.
                        pollPayStatus();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("WeiLaiDsPay", "error" + e.toString());
                    }

                    @Override
                    public void onComplete() {
                    }
                });

        return view;
    }

    // 每隔3.5秒查询一次订单，支付成功后关闭对话框
    private void pollPayStatus() {
        Pay payObj = NewtvSdk.getInstance().getPayObj();
        Map params = new HashMap<>();
        params.put("out_trade_no", payInfo.getOrderId());
        // Each subscription makes one blocking queryOrder call, emits the parsed reply and
        // completes; repeatWhen below turns this single query into a loop.
        Disposable disposable = Observable.create(new ObservableOnSubscribe<JSONObject>() {
            @Override
            public void subscribe(ObservableEmitter<JSONObject> e) throws Exception {
                StringBuffer stringBuffer = payObj.queryOrder(params);
                JSONObject jsonObject = new JSONObject(stringBuffer.toString());
                e.onNext(jsonObject);
                e.onComplete();
            }
        })
                .filter(new Predicate<JSONObject>() {
                    @Override
                    public boolean test(JSONObject jsonObject) throws Exception {
                        // Only replies with errorCode 0 and data.pay_status 2 pass; the rest are
                        // dropped and the loop simply continues.
                        if (jsonObject.optInt("errorCode") != 0)
                            return false;
                        JSONObject data = jsonObject.optJSONObject("data");
                        return data != null && data.optInt("pay_status") == 2;
                    }
                })
                .repeatWhen(new Function<Observable<Object>, ObservableSource<?>>() {
                    @Override
                    public ObservableSource<?> apply(Observable<Object> objectObservable) throws Exception {
                        // Each completion resubscribes 3500 ms later, so queries repeat for as
                        // long as the subscription lives, even after a paid reply. Adding it to
                        // disposables below is what lets onDestroyView end the loop.
                        return objectObservable.delay(3500, TimeUnit.MILLISECONDS);
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<JSONObject>() {
                    @Override
                    public void accept(JSONObject jsonObject) throws Exception {
                        // Repeats the filter's conditions, so every value reaching here is a paid
                        // reply.
                        if (jsonObject.optInt("errorCode") != 0)
                            return;
                        JSONObject data = jsonObject.optJSONObject("data");
                        if (data != null && data.optInt("pay_status") == 2) {
                            ToastUtils.getInstance(XiaoYApplication.get()).showMessageShort("支付成功");
                            EventBus.getDefault().post(new VideoBuyEvent());
                            // dismissAllowingStateLoss also works after state has been saved; the
                            // dismissal ends in onDestroyView, whose dispose stops the repeating
                            // query.
                            dismissAllowingStateLoss();
                        }
                    }
                });

        disposables.add(disposable);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        handler.removeCallbacksAndMessages(null);
        handler = null;
        unbinder.unbind();
        // Disposing stops both the scan-pay request and the poll loop, after the views have been
        // unbound.
        disposables.dispose();
    }
}
