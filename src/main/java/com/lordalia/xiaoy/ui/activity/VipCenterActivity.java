/*
 * Sells a single video. It shows the current price, the original price and the saving taken from
 * the VideoBean passed in the intent, along with the logged-in user. onCreate fills in the price
 * text before the view model is created, then observes payment info and loading state. A click,
 * when logged in and the price is not zero, asks the view model to create an order. The PayInfo it
 * publishes goes to PayManager, and the channel-specific result in onActivityResult posts a
 * VideoBuyEvent and closes the screen on success.
 */
package com.lordalia.xiaoy.ui.activity;

import android.arch.lifecycle.ViewModelProvider;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.selnolix.tvpay.KKPayClient;
import com.kt720.edu.R;
import com.lordalia.xiaoy.XiaoYApplication;
import com.lordalia.xiaoy.manager.UserManager;
import com.lordalia.xiaoy.moduler.ui.customwidget.PriceTextView;
import com.lordalia.xiaoy.pay.PayManager;
import com.lordalia.xiaoy.ui.viewmodules.VideoPriceViewModule;
import com.xy51.libcommon.Analytics;
import com.xy51.libcommon.util.PhoneUtils2;
import com.xy51.libcommon.entity.pay.PayInfo;
import com.xy51.libcommon.entity.user.UserData;
import com.xy51.libcommon.entity.video.VideoBean;
import com.xy51.libcommon.event.VideoBuyEvent;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class VipCenterActivity extends BaseActivity {
    /**
     * Intent extra keys. The video is put in as a Serializable and read back with
     * getSerializableExtra.
     */
    public static final String VIDEOBEAN = "videoBean";
    public static final String PAGE_TYPE = "PAGE_TYPE";

    private VideoBean video;
    @Inject
    public ViewModelProvider.Factory viewModelFactory;
    @BindView(R.id.avatar_icon)
    CircleImageView avatarIcon;
    @BindView(R.id.old_price)
    PriceTextView oldPrice;
    @BindView(R.id.price)
    TextView price;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.tv_user_nickname)
    TextView tvUserNickname;
    @BindView(R.id.vip_icon)
    ImageView vipIcon;
    @BindView(R.id.ll_user_info)
    RelativeLayout llUserInfo;

    VideoPriceViewModule viewModel;

    /**
     * Comes from the intent, or -1 when the extra is missing, and is passed unchanged to
     * createOrder.
     */
    private int pageType;

    public static void go(Context context, VideoBean video, int pageType) {
        Intent intent = new Intent();
        intent.putExtra(VIDEOBEAN, video);
        intent.putExtra(PAGE_TYPE, pageType);
        intent.setClass(context, VipCenterActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vip_center);
        ButterKnife.bind(this);
        // Only the intent and views are needed here, so it runs before injection and the view
        // model.
        bindVideoInfo();
        getComponent().inject(this);
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(VideoPriceViewModule.class);
        getLifecycle().addObserver(viewModel);

        observeViewModel();
        Analytics.onEvent(this, "video_center_member_click");
        setUserInfo(UserManager.getInstance().getUserData());
    }

    private void bindVideoInfo() {
        // Any failure, such as a missing video extra, is caught and printed, leaving the price,
        // name and original price views as they were.
        try {
            video = (VideoBean) getIntent().getSerializableExtra(VIDEOBEAN);
            pageType = getIntent().getIntExtra(PAGE_TYPE, -1);
            String oldPri;
            // For example, a price of 9.9 becomes "9.9元" and 10.0 becomes "10元".
            String currentPri = div(String.valueOf(video.getPrice())) + "元";

            SpannableString currentPriSS = new SpannableString(currentPri);
            // The span covers only the last character, the "元" suffix, and sets it to 14sp.
            currentPriSS.setSpan(new AbsoluteSizeSpan(AutoSizeUtils.sp2px(this, 14)), currentPri.length() - 1, currentPri.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            price.setText(currentPriSS);

            name.setText(video.getTitle());
            // In decimal, so 19.9 - 9.9 shows as 10 and not as 9.999999999999998.
            double saving = java.math.BigDecimal.valueOf(video.getBeforeDiscoPrice()).subtract(java.math.BigDecimal.valueOf(video.getPrice())).doubleValue();

            // For example, an original price of 19.9 and a price of 9.9 give "（原价19.9元/节省10元）".
            oldPri = "（原价" + div(String.valueOf(video.getBeforeDiscoPrice())) + "元/节省" + div(String.valueOf(saving)) + "元）";
            oldPrice.setText(oldPri);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void observeViewModel() {
        viewModel.getPayInfo().observe(this, this::startPay);
        viewModel.getLoadingState().observe(this, this::onLoadingChanged);
    }

    private void startPay(PayInfo payInfo) {
        PayManager.getInstance().pay(this, payInfo);
    }

    private void onLoadingChanged(Boolean loading) {
        // The Boolean is unboxed directly, unlike VideoListActivity, which checks for null first.
        if (loading) {
            showLoadingDialog();
        } else {
            dismissLoadingDialog();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The kangjia channel passes the result to a KKPayClient.KKPayResult. Only its success
        // callback posts VideoBuyEvent and finishes; failure and cancel only log.
        if (XiaoYApplication.getChannelName().equals("kangjia")) {
            new KKPayClient.KKPayResult(requestCode, resultCode, data) {
                @Override
                public void onPaySucceed(String outTradeNo, String vendor) {
                    // 支付成功
                    Log.i("onActivityResult", "onPaySucceed");
                    org.greenrobot.eventbus.EventBus.getDefault().post(new VideoBuyEvent());
                    finish();
                }

                @Override
                public void onPayFailure(String outTradeNo, String vendor) {
                    // 支付失败
                    Log.i("onActivityResult", "onPayFailure " + outTradeNo + "--" + vendor );
                }

                @Override
                public void onPayCancel(String outTradeNo, String vendor) {
                    // 支付取消
                    Log.i("onActivityResult", "onPayCancel " + outTradeNo + "--" + vendor );
                }
            };
        } else if (XiaoYApplication.getChannelName().equals("huanwang")) {
            // For the huanwang channel, only request code 0 with RESULT_OK is read. A "state"
            // extra of 0, which is also the value when it is missing, means failure, and anything
            // else means success.
            if (requestCode == 0 && resultCode == RESULT_OK) {
                int call_state = data.getIntExtra("state", 0);
                if (call_state == 0) {
                    // 支付失败
                    Toast.makeText(this, "支付失败", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(this, "支付成功", Toast.LENGTH_SHORT).show();
                    // 支付成功
                    org.greenrobot.eventbus.EventBus.getDefault().post(new VideoBuyEvent());
                    finish();
                }
            }
        }
    }

    /**
     * 设置用户信息
     */
    public void setUserInfo(UserData userData) {
        // Unlike VideoVipListActivity, this only ever hides the VIP icon, never shows it, and
        // there is no VIP tip to update.
        if (userData != null) {
            com.bumptech.glide.request.RequestOptions requestOptions = new com.bumptech.glide.request.RequestOptions().dontAnimate().diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL);
            // The load uses the application context, so it is tied to the application's lifecycle
            // rather than this activity's.
            Glide.with(XiaoYApplication.get()).load(userData.getHeadPortrait()).apply(requestOptions).into(avatarIcon);

            String name = PhoneUtils2.truncate(12, userData.getNickName());
            tvUserNickname.setText(name);

        } else {
            avatarIcon.setImageResource(R.drawable.avatar_default);
            tvUserNickname.setText("未登录");
            setVipIconVisible(false);
        }
    }

    /**
     * 设置vip图标是否显示
     */
    private void setVipIconVisible(boolean isVisible) {
        // INVISIBLE keeps the icon's space in the layout, where the other VIP screen uses GONE.
        vipIcon.setVisibility(isVisible ? View.VISIBLE : View.INVISIBLE);
    }

    @OnClick
    public void onViewClicked() {
        if (UserManager.getInstance().getUserData() == null) {
            showLoginDialog();
            return;
        }
        // No order is created when the video is missing or free. The payment analytics event below
        // is still recorded for any logged-in click.
        if (video != null && video.getPrice() != 0) {
            Map<String, String> params = new HashMap<>(4);
            // Category "2" orders a single video: goods_id and videoId are both the video id, and
            // price and discountPrice are both its current price.
            params.put("category", "2");
            params.put("goods_id", video.getId());
            params.put("xiaoy_account", UserManager.getInstance().getAccount().getXyAccount());
            params.put("price", video.getPrice() + "");
            params.put("videoId", video.getId());
            params.put("discountPrice", "" + video.getPrice());
            viewModel.createOrder(params, pageType);
        }
        Analytics.onEvent(this, "video_payment_click");
    }

    /**
     * 去掉小数末尾多余的0和小数点
     */
    public static String div(String value) {
        // Only strings with a dot after their first character are trimmed. For example, "19.90"
        // becomes "19.9", "10.0" becomes "10." and then "10", while "100" is returned unchanged.
        if (value != null && value.indexOf(".") > 0) {
            //去掉多余的0
            value = value.replaceAll("0+?$", "");
            //如最后一位是.则去掉
            value = value.replaceAll("[.]$", "");
        }

        return value;
    }
}
