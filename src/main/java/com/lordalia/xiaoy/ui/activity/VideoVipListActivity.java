/*
 * Sells VIP packages for a video type and shows who is logged in and whether they are a VIP.
 * onCreate reads the type id and page type from the intent, observes the package list, payment
 * info and loading state, and then asks the view model for the packages. Picking a package
 * requires login and makes the view model create an order. The resulting PayInfo is handed to
 * PayManager, and the payment result comes back through onActivityResult, where it is read
 * according to the app's channel name. A successful payment posts a VideoBuyEvent and closes the
 * screen.
 */
package com.lordalia.xiaoy.ui.activity;

import android.arch.lifecycle.ViewModelProvider;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v17.leanback.widget.HorizontalGridView;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.selnolix.tvpay.KKPayClient;
import com.kt720.edu.R;
import com.lordalia.xiaoy.XiaoYApplication;
import com.lordalia.xiaoy.adapter.VipListAdapter;
import com.lordalia.xiaoy.manager.UserManager;
import com.lordalia.xiaoy.pay.PayManager;
import com.lordalia.xiaoy.ui.viewmodules.VideoPriceViewModule;
import com.xy51.libcommon.Analytics;
import com.xy51.libcommon.util.PhoneUtils2;
import com.xy51.libcommon.entity.VideoPriceList;
import com.xy51.libcommon.entity.pay.PayInfo;
import com.xy51.libcommon.entity.user.UserData;
import com.xy51.libcommon.entity.video.VideoVipData;
import com.xy51.libcommon.event.VideoBuyEvent;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class VideoVipListActivity extends BaseActivity {
    /**
     * Intent extra key for the video type id; the page type uses the literal key "PAGE_TYPE".
     */
    public static final String VIDEO_TYPE_ID = "VIDEO_TYPE_ID";

    private VipListAdapter adapter;
    private String videoTypeId = "";
    /**
     * Read from the intent in onCreate, which gives -1 when the extra is missing, and passed
     * unchanged to createOrder.
     */
    private int pageType = 0;

    @Inject
    public ViewModelProvider.Factory viewModelFactory;
    @BindView(R.id.girdview)
    HorizontalGridView girdview;
    @BindView(R.id.head_img)
    CircleImageView headImg;
    @BindView(R.id.vip_icon)
    ImageView vipIcon;
    @BindView(R.id.tv_user_nickname)
    TextView tvUserNickname;
    @BindView(R.id.vip_tip)
    TextView vipTip;
    @BindView(R.id.logo)
    ImageView logo;
    VideoPriceViewModule viewModel;

    public static void go(Context context, String videoTypeId, int pageType) {
        Intent intent = new Intent();
        intent.putExtra(VIDEO_TYPE_ID, videoTypeId);
        intent.putExtra("PAGE_TYPE", pageType);
        intent.setClass(context, VideoVipListActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vip_list_new);
        ButterKnife.bind(this);

        // The view model factory is injected before it is used. The view model is registered as a
        // lifecycle observer so it follows this activity's lifecycle.
        getComponent().inject(this);
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(VideoPriceViewModule.class);
        getLifecycle().addObserver(viewModel);

        videoTypeId = getIntent().getStringExtra(VIDEO_TYPE_ID);
        pageType = getIntent().getIntExtra("PAGE_TYPE", -1);

        // The observers are registered before loadVipPackages, so the package list is received
        // when it is delivered.
        observeViewModel();
        viewModel.loadVipPackages();
        setUserInfo(UserManager.getInstance().getUserData());

    }

    /**
     * 设置用户信息
     */
    public void setUserInfo(UserData userData) {
        // The white 1dp border is applied whether or not a user is logged in.
        headImg.setBorderWidth(AutoSizeUtils.dp2px(this, 1));
        headImg.setBorderColor(Color.WHITE);
        if (userData != null) {
            // No fade animation; both the source and resized images are kept in Glide's disk
            // cache.
            com.bumptech.glide.request.RequestOptions requestOptions = new com.bumptech.glide.request.RequestOptions().dontAnimate().diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL);
            Glide.with(this).load(userData.getHeadPortrait()).apply(requestOptions).into(headImg);

            // The nickname is passed through PhoneUtils2.truncate with a limit of 12 before it is
            // shown.
            String name = PhoneUtils2.truncate(12, userData.getNickName());
            tvUserNickname.setText(name);

        } else {
            headImg.setImageResource(R.drawable.avatar_default);
            tvUserNickname.setText("未登录");
            // When logged out, the VIP tip is shown and the VIP icon hidden.
            vipTip.setVisibility(View.VISIBLE);
            setVipIconVisible(false);
        }

        // Runs after the login branch and overrides it when VIP data exists. A flag of 1 hides the
        // tip and shows the icon, and any other value does the opposite. When the data is null,
        // the views keep the state set above.
        VideoVipData vipData = UserManager.getInstance().getVipData();
        if (vipData != null) {
            if (vipData.getVipFlag() == 1) {
                vipTip.setVisibility(View.GONE);
            } else {
                vipTip.setVisibility(View.VISIBLE);
            }
            setVipIconVisible(vipData.getVipFlag() == 1);
        }

    }

    /**
     * 设置vip图标是否显示
     */
    private void setVipIconVisible(boolean isVisible) {
        vipIcon.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    private void observeViewModel() {
        viewModel.getVipPackages().observe(this, this::onPriceListLoaded);
        viewModel.getPayInfo().observe(this, this::startPay);
        viewModel.getLoadingState().observe(this, this::onLoadingChanged);
    }

    private void onPriceListLoaded(List<VideoPriceList.VipPacListInfoBean> priceList) {
        if (priceList != null) {
            // A new adapter is built on every delivery, replacing the old one; a null list leaves
            // the grid as it was.
            adapter = new VipListAdapter(this, priceList);
            adapter.setClickListener(this::onVipPackageClicked);
            girdview.setGravity(Gravity.CENTER_HORIZONTAL);
            girdview.setHorizontalSpacing(AutoSizeUtils.dp2px(this, 20));
            girdview.setAdapter(adapter);
        }
    }

    private void onVipPackageClicked(VideoPriceList.VipPacListInfoBean vipPackage) {
        // When logged out, the login dialog is shown and no order or analytics event is sent.
        if (UserManager.getInstance().getUserData() == null) {
            showLoginDialog();
            return;
        }
        // Order fields: category "1", the package id as goods_id, the member price as price, the
        // preferential price as discountPrice, and the video type id sent as videoId.
        Map<String, String> params = new HashMap<>(4);
        params.put("category", "1");
        params.put("goods_id", vipPackage.getId());
        params.put("xiaoy_account", UserManager.getInstance().getAccount().getXyAccount());
        params.put("price", vipPackage.getMemberPrice() + "");
        params.put("videoId", videoTypeId);
        params.put("discountPrice", "" + vipPackage.getPreferentialPrice());
        viewModel.createOrder(params, pageType);


        // The analytics event is recorded after the order request, with the package id and member
        // price.
        Map<String, String> eventMap = new HashMap<>();
        eventMap.put("goods_id",vipPackage.getId());
        eventMap.put("price", ""+vipPackage.getMemberPrice());
        Analytics.onEvent(this,"vip_btn_click",eventMap);

    }

    /**
     * Called whenever the view model publishes payment info, which follows a successful
     * createOrder.
     */
    private void startPay(PayInfo payInfo) {
        PayManager.getInstance().pay(this, payInfo);
    }

    private void onLoadingChanged(Boolean loading) {
        if (loading) {
            showLoadingDialog();
        } else {
            dismissLoadingDialog();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The kangjia channel hands the result to a KKPayClient.KKPayResult. Only its success
        // callback posts VideoBuyEvent and finishes; failure and cancel just log.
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
            // The huanwang channel reads only request code 0 with RESULT_OK. Its "state" extra is
            // 0 on failure, and a missing extra also counts as 0; any other value means success.
            if (requestCode == 0 && resultCode == RESULT_OK) {
                int call_state = data.getIntExtra("state", 0);
                if (call_state == 0) {
                    // 支付失败
                    Toast.makeText(VideoVipListActivity.this, "支付失败", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(VideoVipListActivity.this, "支付成功", Toast.LENGTH_SHORT).show();
                    // 支付成功
                    org.greenrobot.eventbus.EventBus.getDefault().post(new VideoBuyEvent());
                    finish();
                }
            }
        }
    }
}
