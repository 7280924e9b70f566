/*
 * Shows a full-screen payment dialog with one QR code that switches between two payment types as
 * focus moves between the weixin and zhifubao labels. Creating the view reads a PayInfo from the
 * "orderInfo" argument and requests a "wxnative" code for that order: a signed XML request goes to
 * unifiedOrder, and a SUCCESS reply is drawn as a QR code and starts polling. Polling runs on one
 * Handler every 3 seconds against the order id payInfo currently holds; when paid, it shows a
 * toast, opens the page for the order's page type, posts VideoBuyEvent and dismisses. The "alipay"
 * code needs its own order, created through buyVideo the first time its label gains focus, and
 * payInfo's order id is swapped between the two orders as the user switches. onDestroyView cancels
 * polling and nulls the handler so that late callbacks stop.
 */
package com.lordalia.xiaoy.pay;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.zxing.WriterException;
import com.huawei.android.hms.agent.pay.PaySignUtil;
import com.kt720.edu.R;
import com.lordalia.xiaoy.Main2Activity;
import com.lordalia.xiaoy.data.api.ApiClient;
import com.lordalia.xiaoy.moduler.Utils.QrCodeUtils;
import com.lordalia.xiaoy.moduler.Utils.ToastUtils;
import com.lordalia.xiaoy.ui.activity.VideoDetailsActivity;
import com.lordalia.xiaoy.user.UserManager;
import com.xy51.libcommon.entity.BaseResult;
import com.xy51.libcommon.entity.pay.PayInfo;
import com.xy51.libcommon.entity.video.VideoOrderInfo;
import com.xy51.libcommon.event.VideoBuyEvent;
import com.xy51.libcommon.utils.OrderIdUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;
import java.util.Map;

import me.jessyan.autosize.utils.AutoSizeUtils;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class JianGuoPayDialogFragment extends DialogFragment implements View.OnFocusChangeListener {
    @BindView(R.id.qr_img1)
    ImageView qrImg1;
    Unbinder unbinder;
    private PayInfo payInfo;
    @BindView(R.id.weixin)
    TextView weixin;
    @BindView(R.id.zhifubao)
    TextView zhifubao;
    /**
     * The single handler for all order checks; onDestroyView sets it to null, and
     * scheduleOrderCheck treats null as stop.
     */
    private Handler handler = new Handler();
    /**
     * Sent both in the signed field map and in the XML body, so both places read this one field.
     */
    String notifyUrl = "http://pay.example/pay-gateway/jianguo_notify.action";
    /**
     * Order id for the "wxnative" code, captured in initPay; onFocusChange compares payInfo's
     * current id with it to tell whether the other order is showing.
     */
    String orderId = "";
    /**
     * code_url for each payment type, cached by requestPayCode so that refocusing a label redraws
     * its code without a new request.
     */
    String wechatQrUrl = "";
    /**
     * Order created through buyVideo for the "alipay" code; empty until that call succeeds.
     */
    String alipayOrderId = "";
    String alipayQrUrl = "";

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.Dialog_FullScreen);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.jianguo_pay_dialogfragment, container, false);
        unbinder = ButterKnife.bind(this, view);
        // The arguments must hold a serialized PayInfo under "orderInfo", and it has to be read
        // before initPay, which uses it at once.
        payInfo = (PayInfo) getArguments().getSerializable("orderInfo");
        initPay();
        return view;
    }


    private void initPay() {
        orderId = payInfo.getOrderId();
        // Only the wxnative code is requested up front; the other is fetched on demand when its
        // label gains focus.
        requestPayCode("wxnative");
        weixin.setOnFocusChangeListener(this);
        zhifubao.setOnFocusChangeListener(this);
    }

    /**
     * Builds the signature from paramsMap, then posts the same values as an XML document. The
     * reply is handled on the main thread, so onNext can draw into qrImg1 directly.
     */
    private void requestPayCode(final String payType) {

        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("appid", "YOUR_APP_ID");// 应用ID
        paramsMap.put("nonce_str", payInfo.getOrderId());
        paramsMap.put("subject", payInfo.getBody());// 商品描述
        paramsMap.put("out_trade_no", payInfo.getOrderId());// 订单号
        // Amount in the smallest currency unit, truncated by intValue; a cash fee of 12.5 gives
        // 1250.
        paramsMap.put("total_fee", (new Double(payInfo.getCashFee() * 100)).intValue());// 商品总额,单位分
        paramsMap.put("pay_str", payType);// 支付方式
        paramsMap.put("notify_url", this.notifyUrl);// 后台通知地址

        // The unsigned parameter string from PaySignUtil.getNoSign gets "&key=" and the key
        // appended, and its MD5, upper-cased, becomes the sign.
        String stringA = PaySignUtil.getNoSign(paramsMap, false);

        String stringSignTemp = stringA + "&key=YOUR_API_KEY";
        // 获取签名
        String strSign = OrderIdUtils.md5(stringSignTemp).toUpperCase();

        StringBuilder posString = new StringBuilder();
        posString.append("<xml>");
        // Each element carries the same value that went into the signature, so a field changed in
        // one place must change in the other.
        posString.append("    <appid>" + "YOUR_APP_ID" + "</appid>");
        posString.append("    <nonce_str>" + payInfo.getOrderId() + "</nonce_str>");
        posString.append("    <notify_url>" + this.notifyUrl + "</notify_url>");
        posString.append("    <out_trade_no>" + payInfo.getOrderId() + "</out_trade_no>");
        posString.append("    <pay_str>" + payType + "</pay_str>");
        posString.append("    <sign>" + strSign + "</sign>");
        posString.append("    <subject>" + payInfo.getBody() + "</subject>");
        posString.append("    <total_fee>" + (new Double(payInfo.getCashFee() * 100)).intValue() + "</total_fee>");
        posString.append(" </xml>");

        Log.d("PayLog", posString.toString());
        RequestBody rb = RequestBody.create(MediaType.parse("application/xml"), posString.toString());

        ApiClient.getInstance().getApiService().unifiedOrder(rb).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<JsonObject>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                Log.d("PayLog", "-error--" + e.toString());
            }

            @Override
            public void onNext(JsonObject result) {
                Log.d("PayLog", "-onNext--" + result.toString());
                // Any return_code other than SUCCESS leaves the current QR code in place and
                // starts no polling; request errors are only logged.
                if (result.get("return_code").getAsString().equals("SUCCESS")) {
                    // payType chooses both the logo drawn in the centre of the code and which
                    // cache field receives code_url.
                    if (payType.equals("wxnative")) {
                        showQrCode(qrImg1, result.get("code_url").getAsString(), R.drawable.pay_icon_wechat);
                        wechatQrUrl = result.get("code_url").getAsString();
                    } else {
                        showQrCode(qrImg1, result.get("code_url").getAsString(), R.drawable.pay_icon_ali);
                        alipayQrUrl = result.get("code_url").getAsString();
                    }
                    scheduleOrderCheck();
                }
            }


        });
    }


    private void showQrCode(ImageView qrView, String qrUrl, int resId) {
        try {
            // The logo is decoded at 10 dp square and placed in a 90 dp code; a WriterException is
            // printed and leaves the image unchanged.
            Bitmap logoBitmap = QrCodeUtils.decodeBitmap(getResources(), resId, AutoSizeUtils.dp2px(getContext(), 10), AutoSizeUtils.dp2px(getContext(), 10));
            qrView.setImageBitmap(QrCodeUtils.createQrCode(qrUrl, AutoSizeUtils.dp2px(getContext(), 90), logoBitmap));
        } catch (WriterException e) {
            e.printStackTrace();
        }
    }

    private void scheduleOrderCheck() {
        // the view may already be destroyed when a pending request returns
        if (handler == null) {
            return;
        }
        // Clearing every pending message first keeps a single check chain alive, so switching
        // labels or receiving a new code restarts the 3-second wait instead of adding a second
        // poller.
        handler.removeCallbacksAndMessages(null);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                checkOrderStatus();
            }
        }, 3000);
    }

    private void checkOrderStatus() {
        Map<String, String> params = new HashMap<>();
        // Uses payInfo's current order id, so the check follows whichever order's code is on
        // screen.
        params.put("xiaoyTradeNo", payInfo.getOrderId());
        params.put("xyAccount", UserManager.getInstance().getUserInfo().getXyAccount());
        OkHttpUtils.post().url("https://unified.example//edu-video/video/getOrderInfo").params(params).build().execute(new
                StringCallback() {

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A failed request is only logged and schedules no further check.
                        Log.d("PayLog....", e.toString());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.d("PayLog....er wema ", response);
                        try {
                            JsonParser parser = new JsonParser();
                            JsonObject jsonObject = parser.parse(response).getAsJsonObject();
                            // spay_status "2" counts as paid. Any other value schedules the next
                            // check, so polling repeats every 3 seconds until payment or until the
                            // view is destroyed. A reply that cannot be parsed, or has no data,
                            // lands in the catch and also ends polling.
                            if (jsonObject != null && jsonObject.getAsJsonObject("data").get("spay_status").getAsString().equals("2")) {
                                ToastUtils.getInstance(getContext()).showMessageShort("支付成功");
                                // Page type 2 opens Main2Activity and 1 opens
                                // VideoDetailsActivity; any other value opens nothing before the
                                // event is posted and the dialog closes.
                                if (payInfo.getPageType() == 2) {
                                    getContext().startActivity(new Intent(getContext(), Main2Activity.class));
                                } else if(payInfo.getPageType() == 1){
                                    VideoDetailsActivity.go(getContext(),"VideoDetailId");
                                }
                                EventBus.getDefault().post(new VideoBuyEvent());
                                dismiss();
                            } else {
                                scheduleOrderCheck();
                            }
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }

                    }
                });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.orderId = "";
        this.alipayOrderId = "";
        // Drops queued checks, then nulls the handler so that later network callbacks return early
        // in scheduleOrderCheck; the views are unbound last.
        handler.removeCallbacksAndMessages(null);
        handler = null;
        unbinder.unbind();
    }


    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        if (hasFocus) {
            view.setBackgroundColor(Color.parseColor("#EB6101"));

        } else {
            view.setBackgroundColor(Color.TRANSPARENT);
        }
        if (view == weixin) {
            // A differing id means the alipay order was showing, so this restores the original
            // order id, redraws the cached wechatQrUrl and restarts polling; if the ids already
            // match, nothing is redrawn.
            if (!payInfo.getOrderId().equals(this.orderId)) {
                payInfo.setOrderId(this.orderId);
                showQrCode(qrImg1, this.wechatQrUrl, R.drawable.pay_icon_wechat);
                scheduleOrderCheck();
            }
        } else if (view == zhifubao) {
            // 发起支付宝订单 然后展示
            if (!TextUtils.isEmpty(alipayOrderId) && !TextUtils.isEmpty(alipayQrUrl)) {
                payInfo.setOrderId(this.alipayOrderId);
                showQrCode(qrImg1, this.alipayQrUrl, R.drawable.pay_icon_ali);
                scheduleOrderCheck();
            } else {
                // createOrder
                Map<String, String> orderParams = new HashMap<>(4);
                orderParams.put("category", payInfo.getVipOrPackage());// vip/package
                orderParams.put("goods_id", payInfo.getGoodsId());// 商品id
                orderParams.put("xiaoy_account", UserManager.getInstance().getUserInfo().getXyAccount());// 用户账号
                orderParams.put("price", payInfo.getCashFee() + "");// 商品价格
                orderParams.put("videoId", "" + 1);
                orderParams.put("discountPrice", "" + payInfo.getCashFee());// 折扣价
                ApiClient.getInstance().getApiService().buyVideo(orderParams).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<BaseResult<VideoOrderInfo>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.d("PayLog", "-error--" + e.toString());
                    }

                    @Override
                    public void onNext(BaseResult<VideoOrderInfo> result) {
                        // On code 200 the new trade number becomes both alipayOrderId and
                        // payInfo's order id before requestPayCode("alipay") runs, so the code and
                        // the checks that follow use the new order. Other codes and errors leave
                        // the previous code on screen.
                        if (result.getCode() == 200) {
                            VideoOrderInfo.OrderInfoBean bean = result.getData().getOrderInfo();
                            alipayOrderId = bean.getXiaoy_trade_no();
                            payInfo.setOrderId(bean.getXiaoy_trade_no());
                            //createPayQrCode
                            requestPayCode("alipay");
                        }
                    }

                });
            }
        }
    }
}
