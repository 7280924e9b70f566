/*
 * Full-screen dialog that takes a PayInfo from the "orderInfo" argument and runs a three-step
 * server flow: submitBackupExchange registers the order, and on a "success" flag requestQrCode
 * asks for a payment code URL, which showQrCode draws as a QR image. scheduleQueryPayment and
 * queryPayment then poll the payment status every 3 seconds, one request after another, until
 * status "0" arrives. Success shows a toast, may open a follow-up screen, posts VideoBuyEvent and
 * dismisses. The handler field is the shared lifetime flag: onDestroyView nulls it and every
 * callback returns early once it is null.
 */
package com.lordalia.xiaoy.pay;

import android.arch.lifecycle.ViewModelProvider;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.os.Build;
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

import com.google.zxing.WriterException;
import com.kt720.edu.R;
import com.lordalia.xiaoy.Main2Activity;
import com.lordalia.xiaoy.XiaoYApplication;
import com.lordalia.xiaoy.moduler.Utils.QrCodeUtils;
import com.lordalia.xiaoy.moduler.Utils.DeviceTokenReader;
import com.lordalia.xiaoy.moduler.Utils.ToastUtils;
import com.lordalia.xiaoy.moduler.ui.customwidget.v17.VerticalGridView;
import com.lordalia.xiaoy.revised.utils.UserManager;
import com.lordalia.xiaoy.ui.activity.BaseActivity;
import com.lordalia.xiaoy.ui.activity.VideoDetailsActivity;
import com.lordalia.xiaoy.ui.viewmodules.VideoPriceViewModule;
import com.xy51.libcommon.utils.JsonUtils;
import com.xy51.libcommon.utils.OrderIdUtils;
import com.xy51.libcommon.entity.PublishResult;
import com.xy51.libcommon.entity.pay.PayInfo;
import com.xy51.libcommon.event.VideoBuyEvent;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import me.jessyan.autosize.utils.AutoSizeUtils;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class TclPayDialogFragment extends DialogFragment {

    Unbinder unbinder;
    @BindView(R.id.gridview)
    VerticalGridView gridview;
    @BindView(R.id.qr_img)
    ImageView qrImg;

    /**
     * Set by the inject call in onCreateView, which must run before ViewModelProviders reads it.
     */
    public ViewModelProvider.Factory viewModelFactory;
    VideoPriceViewModule priceViewModel;

    /**
     * Runs the delayed status queries; non-null only while the view exists, so callbacks treat
     * null as "view gone" and drop their result.
     */
    private Handler handler = new Handler();
    private String pendingUrl = "";
    /**
     * Read from the "orderInfo" argument in onCreateView; every request takes its order ids, price
     * and body from it.
     */
    private PayInfo payInfo;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL , R.style.Dialog_FullScreen);
    }

    private int pageFlag = 0;
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.tcl_pay_dialogfragment, container, false);
        ((BaseActivity)getActivity()).getComponent().inject(this);
        priceViewModel = ViewModelProviders.of(this, viewModelFactory).get(VideoPriceViewModule.class);
        getLifecycle().addObserver(priceViewModel);
        priceViewModel.loadVipPackages();

        // The arguments must hold "orderInfo" as the providers put it; without it payInfo is null
        // and the exchange request below throws a NullPointerException.
        payInfo = (PayInfo) getArguments().getSerializable("orderInfo");

        submitBackupExchange();
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    //先提交给备发交换关联订单，如果提交交换成功，请求二维码
    private void submitBackupExchange() {
        // Both the full order id and its OrderIdUtils.shorten form are sent, pairing the long id
        // with the short one that the QR and status requests use.
        Map<String,String> parames = new HashMap<>();
        parames.put("longOrderNo",payInfo.getOrderId());
        parames.put("shortOrderNo", OrderIdUtils.shorten(payInfo.getOrderId()));
        parames.put("appNo","YOUR_APP_NO");
        parames.put("channel", XiaoYApplication.getChannelName());
        parames.put("loginUserName", UserManager.getInstance().getUserName());
        parames.put("tvOrPhone", "TV");
        parames.put("attach", UserManager.getInstance().getXyAccount());
        parames.put("playerName","demo");
        // playerId is new on every call: "xiaoy" followed by a shortened random UUID.
        parames.put("playerId","xiaoy"+OrderIdUtils.shorten(UUID.randomUUID().toString()));
        parames.put("serverId","demo");
        Log.d("jdoe",parames.toString());
        OkHttpUtils.post()
                .url("https://pay.gateway.example/syhd-pay-gateway/backupAction_exchange")
                .params(parames)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A failed exchange is only logged, so no QR code is requested or shown.
                        Log.d("jdoe--",e.toString());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.d("jdoe---backup success ",response);
                        // 视图销毁后不再处理应答
                        if (handler == null) {
                            return;
                        }
                        //处理backupAction_exchange
                        PublishResult result = JsonUtils.fromJson(response,PublishResult.class);
                        // Only a parsed result whose flag equals "success" continues; a null parse
                        // or any other flag ends the flow here.
                        if(result!=null  && "success".equals(result.getFlag())){
                            //获取二维码地址
                            requestQrCode();
                        }

                    }
                });
    }


    private void requestQrCode() {

        Map<String,String> params = new HashMap<>();
        // The shortened order id, matching shortOrderNo from the exchange step and the orderId
        // header in queryPayment.
        params.put("orderId", OrderIdUtils.shorten(payInfo.getOrderId()));
        params.put("productId", "demo");
        // Fee truncated to whole units, e.g. 12.9 becomes "12".
        params.put("price", String.valueOf((int)payInfo.getCashFee()));
        params.put("productName", payInfo.getBody());
        params.put("productDesc",payInfo.getBody());
        params.put("notifyUrl", "http://pay.gateway.example/syhd-pay-gateway/demonotifyaction_tclnotifier.action");
        params.put("roleName","demo");
        params.put("serverId","demo");
        params.put("roleId","demo");
        params.put("serverName","demo");
        params.put("dnum", DeviceTokenReader.readDeviceToken(getContext().getContentResolver()));
        params.put("modelType",""+Build.MODEL);
        Log.d("jdoe",params.toString());
        OkHttpUtils.post()
                .url("https://pay.gateway.example/syhd-pay-gateway/gatewayAction_tclQrcode.action")
                .params(params)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.d("jdoe....",e.toString());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.d("jdoe....er wema ",response);
                        // 视图销毁后不再处理应答
                        if (handler == null) {
                            return;
                        }
                        try {
                            JSONObject object = new JSONObject(response);
                            // optString gives an empty string for a missing key, so the check
                            // below ends the flow when no codeUrl came back.
                            String codeUrl = object.optString("codeUrl");
                            if(codeUrl!=null && !codeUrl.equals("")){
                                showQrCode(qrImg,codeUrl);
                                // Polling starts only once a QR code is shown, with the first
                                // query 3 seconds later.
                                scheduleQueryPayment();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Draws url as a 90 dp QR code, passing QrCodeUtils.createQrCode the icon_xiaoy_phone bitmap
     * scaled to 10 by 10 dp; a WriterException is printed and leaves the image unchanged.
     */
    private void showQrCode(ImageView view, String url) {
        try {
            view.setImageBitmap(QrCodeUtils.createQrCode(url,AutoSizeUtils.dp2px(getContext(),90), QrCodeUtils.loadScaledBitmap(getResources(), R.mipmap.icon_xiaoy_phone,AutoSizeUtils.dp2px(getContext(),10),AutoSizeUtils.dp2px(getContext(),10))));
        } catch (WriterException e) {
            e.printStackTrace();
        }
    }


    /**
     * Queues one queryPayment 3000 ms later; every query outcome calls this again, so queries run
     * one after another rather than overlapping.
     */
    private void scheduleQueryPayment() {
        // 视图销毁后不再轮询
        if (handler == null) {
            return;
        }
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                queryPayment();
            }
        }, 3000);
    }

    /**
     * Asks for the status of the shortened order id, sent as a header: network and JSON errors
     * reschedule, status "0" ends with success, any other status reschedules, and a null response
     * stops polling.
     */
    private void queryPayment() {
        OkHttpUtils.post()
                .url("https://pay.gateway.example/syhd-pay-gateway/gatewayAction_tclQuery.action")
                .addHeader("orderId", OrderIdUtils.shorten(payInfo.getOrderId()))
                .build()
                .execute(new StringCallback() {

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.d("jdoe===",e.toString());
                        scheduleQueryPayment();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.d("jdoe===",response);
                        // 视图销毁后不再处理应答
                        if (handler == null) {
                            return;
                        }
                        if(response!=null){
                            try {
                                JSONObject object = new JSONObject(response);
                                String s= object.optString("status");
                                // A missing status reads as "", which counts as unpaid and is
                                // retried.
                                if(s.equals("0")){
                                    ToastUtils.getInstance(getContext()).showMessageShort("支付成功");
                                    // pageType 2 opens Main2Activity, 1 opens
                                    // VideoDetailsActivity, and any other value opens nothing
                                    // before the event and dismiss.
                                    if(payInfo.getPageType()== 2){
                                        getContext().startActivity(new Intent(getContext(), Main2Activity.class));
                                    }else if(payInfo.getPageType() == 1){
                                        VideoDetailsActivity.go(getContext(), "VideoDetailId");
                                    }
                                    EventBus.getDefault().post(new VideoBuyEvent());
                                    // Dismissing leads to onDestroyView, which clears the handler
                                    // so no further query runs.
                                    dismiss();
                                }else {
                                    scheduleQueryPayment();
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                                scheduleQueryPayment();
                            }
                        }
                    }
                });

    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pending queries are removed and the handler nulled before unbinding; callbacks still in
        // flight then see null and return, and scheduleQueryPayment refuses to queue more.
        handler.removeCallbacksAndMessages(null);
        handler = null;
        unbinder.unbind();
    }

}
