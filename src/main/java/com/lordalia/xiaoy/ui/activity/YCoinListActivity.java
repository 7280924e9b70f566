/*
 * Shows the user's yCoin balance and a three-column grid of recharge options, loaded through
 * YCoinViewModule, and starts payment through PayViewModule. onCreate injects the factory, creates
 * both view models and subscribes to their LiveData, then builds the grid, which sends the first
 * recharge load. Choosing an item asks PayViewModule to create an order, and a non-null PayInfo
 * opens the payment screen. When an existing instance receives an intent with refresh_ycoin set,
 * it reloads, updates the saved balance and the shown value, and leaves the grid items alone.
 */
package com.lordalia.xiaoy.ui.activity;

import android.arch.lifecycle.ViewModelProvider;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.kt720.edu.R;
import com.lordalia.xiaoy.adapter.RechargeItemAdapter;
import com.lordalia.xiaoy.moduler.Utils.ActivityImageUtils;
import com.lordalia.xiaoy.moduler.ui.customwidget.v17.VerticalGridView;
import com.lordalia.xiaoy.ui.viewmodules.PayViewModule;
import com.lordalia.xiaoy.ui.viewmodules.YCoinViewModule;
import com.lordalia.xiaoy.user.UserManager;
import com.xy51.libcommon.Analytics;
import com.xy51.libcommon.entity.pay.PayInfo;
import com.xy51.libcommon.entity.user.UserData;
import com.xy51.libcommon.entity.ycoin.YRecharge;
import com.xy51.libcommon.entity.ycoin.YRechargeItem;
import com.xy51.libcommon.utils.MoneyFormatter;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import me.jessyan.autosize.utils.AutoSizeUtils;

/*
    y币首页面
 */
public class YCoinListActivity extends BaseActivity {
    @BindView(R.id.tv_my_ycoin)
    TextView tvMyYcoin;
    @BindView(R.id.ycoin_view)
    VerticalGridView ycoinView;
    @BindView(R.id.main_mine_sdv)
    SimpleDraweeView mainMineSdv;
    @Inject
    public ViewModelProvider.Factory viewModelFactory;

    @BindView(R.id.btn_ycoin_detail)
    Button btnYcoinDetail;

    private YCoinViewModule ycoinViewModel;
    private PayViewModule payViewModel;
    private RechargeItemAdapter adapter;
    private List<YRechargeItem> rechargeItems = new ArrayList<>();
    /**
     * Set only in onNewIntent. While false, a delivered YRecharge replaces the grid items; while
     * true, it updates the saved user data instead.
     */
    private boolean refreshYCoin;

    public static void go(Context context) {
        go(context, false);
    }

    /**
     * The extra is read only in onNewIntent. onCreate ignores it, so a newly created instance
     * always takes the item-list path of onRechargeLoaded.
     */
    public static void go(Context context, boolean freshYCoin) {
        Intent intent = new Intent();
        intent.putExtra("refresh_ycoin", freshYCoin);
        intent.setClass(context, YCoinListActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ycoin_list);
        ButterKnife.bind(this);
        getComponent().inject(this);
        ycoinViewModel = ViewModelProviders.of(this, viewModelFactory).get(YCoinViewModule.class);
        getLifecycle().addObserver(ycoinViewModel);
        payViewModel = ViewModelProviders.of(this, viewModelFactory).get(PayViewModule.class);
        getLifecycle().addObserver(payViewModel);
        // Observers are attached before initViews, because setupGrid sends the first load.
        observeViewModels();
        initViews();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A missing extra reads as false. A null intent leaves the previous flag as it was.
        if (intent != null) {
            refreshYCoin = intent.getBooleanExtra("refresh_ycoin", false);
            if (refreshYCoin) {
                ycoinViewModel.loadYRecharge();
            }
        }
    }

    private void observeViewModels() {
        ycoinViewModel.getYRecharge().observe(this, recharge -> onRechargeLoaded(recharge));
        payViewModel.getPayInfo().observe(this, payInfo -> onPayInfo(payInfo));
        payViewModel.getLoading().observe(this, loading -> onLoadingChanged(loading));

    }

    private void onRechargeLoaded(YRecharge recharge) {
        // A null value is ignored, leaving the grid and the balance text as they were.
        if (recharge == null) {
            return;
        }

        // on a refresh only the stored balance is updated, the item list is kept
        if (!refreshYCoin) {
            rechargeItems.clear();
            rechargeItems.addAll(recharge.getItems());
            adapter.notifyDataSetChanged();
        } else {
            // Saves the new balance, converted to a string, in the user data held by UserManager.
            UserData userData = UserManager.getInstance().getUserData();
            userData.setyCoin(String.valueOf(recharge.getyCoin()));
            UserManager.getInstance().saveUserData(userData);
        }

        showYCoin(recharge.getyCoin());
        // Focus moves to the grid after each non-null load, on both the refresh path and the
        // item-list path.
        ycoinView.requestFocus();
    }

    private void onPayInfo(PayInfo payInfo) {
        if (payInfo != null) {
            PayMainActivity.go(this, payInfo);
        }
    }

    private void onLoadingChanged(Boolean loading) {
        if (loading != null && loading) {
            showLoadingDialog();
        } else {
            dismissLoadingDialog();
        }

    }

    private void showYCoin(double yCoin) {
        tvMyYcoin.setText("我的y币：" + MoneyFormatter.format(yCoin));
    }

    private void initViews() {
        setupGrid();
        ActivityImageUtils.loadImage(this, mainMineSdv);
    }

    private void setupGrid() {
        // Sizes are converted from dp with AutoSizeUtils, giving 13 dp gaps between 178 dp columns
        // across 3 columns.
        ycoinView.setHorizontalMargin(AutoSizeUtils.dp2px(this, 13));
        ycoinView.setSaveChildrenPolicy(2);
        ycoinView.setClipChildren(false);
        ycoinView.setClipToPadding(false);
        ycoinView.setColumnWidth(AutoSizeUtils.dp2px(this, 178));
        ycoinView.setNumColumns(3);
        adapter = new RechargeItemAdapter(this, rechargeItems);
        ycoinView.setAdapter(adapter);
        adapter.setItemClickListener(rechargeItem -> {
            onRechargeItemClicked(rechargeItem);
        });
        // The first load is sent only after the adapter exists, because onRechargeLoaded calls
        // adapter.notifyDataSetChanged on the item-list path.
        ycoinViewModel.loadYRecharge();
    }

    private void onRechargeItemClicked(YRechargeItem rechargeItem) {
        // Creates an order from the chosen item's code. The result comes back through getPayInfo
        // to onPayInfo, and a loading flag drives the dialog meanwhile.
        payViewModel.createOrder(1, rechargeItem.getCode());
    }

    @OnClick({R.id.btn_ycoin_detail})
    public void onViewClicked() {
        // Opens the record list and reports the click to Analytics under the
        // personal_detailed_click event.
        YCoinDetailActivity.go(this);
        Analytics.onEvent(this, "personal_detailed_click");
    }
}
