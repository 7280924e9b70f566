/*
 * Shows a paged list of wallet records in a vertical grid, fetched through CouponViewModule.
 * onCreate binds the views, injects the factory and obtains the view model, then sets up the
 * views, subscribes to the LiveData and requests page 1. Each delivered page goes to showList,
 * which builds the adapter on the first delivery and appends rows on later ones. When focus lands
 * near the end of the list, the next page is requested. An empty result shows an empty view whose
 * button leads to the recharge screen.
 */
package com.lordalia.xiaoy.ui.activity;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProvider;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.kt720.edu.R;
import com.lordalia.xiaoy.adapter.WalletDetailAdapter;
import com.lordalia.xiaoy.data.utils.LogUtils;
import com.lordalia.xiaoy.moduler.Utils.ActivityImageUtils;
import com.lordalia.xiaoy.moduler.ui.customwidget.YCoinDetailView;
import com.lordalia.xiaoy.moduler.ui.customwidget.v17.VerticalGridView;
import com.lordalia.xiaoy.ui.viewmodules.CouponViewModule;
import com.lordalia.xiaoy.ui.widget.EmptyView;
import com.xy51.libcommon.entity.ycoin.WalletDetail;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * 消费记录
 */

public class YCoinDetailActivity extends BaseActivity {

    public static void go(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, YCoinDetailActivity.class);
        context.startActivity(intent);
    }

    @BindView(R.id.gridview)
    VerticalGridView gridview;
    @BindView(R.id.main_mine_sdv)
    SimpleDraweeView mainMineSdv;
    @BindView(R.id.empty_view)
    EmptyView emptyView;
    @Inject
    public ViewModelProvider.Factory viewModelFactory;
    private CouponViewModule couponViewModule;

    /**
     * Page number last requested by focus paging. It stays 0 until the first next-page request,
     * because the first load passes 1 directly.
     */
    private int pageNum = 0;
    /**
     * True only when the last delivered page held exactly 10 records.
     */
    private boolean hasNextPage;
    /**
     * Backing list handed to the adapter. It is created on the first delivery and only added to or
     * cleared afterwards.
     */
    private ArrayList<WalletDetail> details;
    private WalletDetailAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ycoin_detaile);
        ButterKnife.bind(this);
        // Injection must run before the next line, because ViewModelProviders reads
        // viewModelFactory.
        getComponent().inject(this);
        couponViewModule = ViewModelProviders.of(this, viewModelFactory).get(CouponViewModule.class);
        getLifecycle().addObserver(couponViewModule);
        initViews();
        observeViewModel();
        loadFirstPage();
    }

    private void loadFirstPage() {
        couponViewModule.loadWalletDetails(1);
    }

    private void observeViewModel() {
        couponViewModule.getWalletDetails().observe(this, list -> {
            showList(list);
        });

        couponViewModule.getLoading().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean loading) {
                if (loading != null && loading) {
                    showLoadingDialog();
                } else {
                    dismissLoadingDialog();
                }
            }
        });
    }

    private void showList(List<WalletDetail> list) {
        // a full page (10 items) means there may be a next page
        hasNextPage = list.size() == 10;
        // First delivery: the records are copied into details and the adapter is built around that
        // list. Later pages are added to the same list and reported to the adapter.
        if (adapter == null) {
            details = new ArrayList<>();
            details.addAll(list);
            adapter = new WalletDetailAdapter(this, details);
            adapter.setFocusListener((itemView, isHasFocus, position, entity) -> {
                onItemFocused(itemView, isHasFocus, position, entity);
            });
            gridview.setAdapter(adapter);
        } else {
            if (pageNum == 1) {
                details.clear();
            }
            if (list.size() != 0) {
                details.addAll(list);
                // itemCount is read after addAll, so subtracting list.size() gives the first new
                // row. If the adapter counts details, 10 rows plus 10 new give itemCount 20, and
                // rows 10 to 19 are reported as inserted.
                adapter.notifyItemRangeInserted(adapter.getItemCount() - list.size(), list.size());
            }
        }

        // The empty view shows only when no records are held at all, for example when the first
        // page comes back empty.
        if (details.size() == 0) {
            emptyView.show();
            gridview.setVisibility(View.GONE);
        } else {

            emptyView.hide();
            gridview.setVisibility(View.VISIBLE);
        }

    }


    /**
     * Focus callback from each row. With 20 rows loaded, the load is triggered when a row whose
     * getPosition() returns 14 gains focus.
     */
    private void onItemFocused(YCoinDetailView itemView, boolean isHasFocus, int position, WalletDetail entity) {
        // load the next page once focus gets close to the end of the list
        if (isHasFocus && itemView.getPosition() == adapter.getItemCount() - 6) {
            // hasNextPage reflects only the last delivered page, so a short page (fewer than 10
            // records) stops all further requests.
            if (!hasNextPage) {
                LogUtils.log("YCoinDetailActitity " + "没有下一页了   ");
                return;
            }
            // Pages already held are counted as ceil(itemCount / 10), and one is added for the
            // next page. For example, 20 items gives 2 and then pageNum 3, while 25 items gives 3
            // and then 4.
            pageNum = adapter.getItemCount() % 10 == 0 ? adapter.getItemCount() / 10 : adapter.getItemCount() / 10 + 1;
            pageNum++;
            LogUtils.log("YCoinDetailActitity " + "要请求的页数" + "  pageNum = " + pageNum + "当前页数 = " + (pageNum - 1));
            // Skipped while a request is in flight, so focusing the same row again does not send a
            // duplicate load for the page.
            if (!couponViewModule.isLoading()) {
                LogUtils.log("YCoinDetailActitity " + "请求下一页" + "   ");
                couponViewModule.loadWalletDetails(pageNum);
            }
        }
    }

    private void initViews() {
        ActivityImageUtils.loadImage(this, mainMineSdv);
        gridview.setDescendantFocusability(ViewGroup.FOCUS_AFTER_DESCENDANTS);
        gridview.setSaveChildrenPolicy(2);
        gridview.setClipToPadding(false);
        gridview.setHasFixedSize(true);
        emptyView.setEmptyInfo("您还没有消费记录哦");
        emptyView.setNextButtonText("去充值y币");
        emptyView.setOnNextListener(this::goToRecharge);
    }

    /**
     * Opens the recharge list without the refresh flag and finishes this screen, so pressing back
     * does not return to the empty record list.
     */
    private void goToRecharge() {
        YCoinListActivity.go(this, false);
        finish();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        pageNum = 0;
        hasNextPage = false;
    }
}
