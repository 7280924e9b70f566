/*
 * Loads the user's coupons through CouponViewModule and shows them in a grid, or shows an empty
 * view when there are none. The adapter is built over a list that this activity owns. Each
 * LiveData update refills that list in place and notifies the adapter. Loading starts at the end
 * of onCreate, after the observer is attached. go() requires a logged-in user and otherwise shows
 * the login dialog.
 */
package com.lordalia.xiaoy.ui.activity;

import android.app.Activity;
import android.arch.lifecycle.ViewModelProvider;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.kt720.edu.R;
import com.lordalia.xiaoy.adapter.CouponAdapter;
import com.lordalia.xiaoy.manager.UserManager;
import com.lordalia.xiaoy.moduler.Utils.ActivityImageUtils;
import com.lordalia.xiaoy.moduler.dialog.LoginDialog;
import com.lordalia.xiaoy.ui.viewmodules.CouponViewModule;
import com.xy51.libcommon.entity.coupon.MineCoupon;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * 我的代金券: the logged-in user's coupons, three to a row, or a note that there are none.
 */
public class MineCouponActivity extends BaseActivity {
    @Inject
    ViewModelProvider.Factory viewModelFactory;

    /**
     * Final, so the adapter and this activity keep sharing the one list object.
     */
    private final List<MineCoupon> coupons = new ArrayList<>();
    private CouponAdapter adapter;
    private RecyclerView couponList;
    private View emptyView;

    public static void go(Activity activity) {
        if (UserManager.getInstance().getUserData() == null) {
            new LoginDialog(activity).show();
            return;
        }
        activity.startActivity(new Intent(activity, MineCouponActivity.class));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_coupon);
        getComponent().inject(this);
        ActivityImageUtils.loadImage(this, findViewById(R.id.main_mine_sdv));
        couponList = findViewById(R.id.coupon_list);
        emptyView = findViewById(R.id.empty_coupon);
        // Span count 3; e.g. seven coupons fill two full rows plus one coupon on a third row.
        couponList.setLayoutManager(new GridLayoutManager(this, 3));
        adapter = new CouponAdapter(this, coupons);
        adapter.setFocusListener((couponView, isFocused, direction) -> {
        });
        couponList.setAdapter(adapter);
        CouponViewModule viewModule = ViewModelProviders.of(this, viewModelFactory).get(CouponViewModule.class);
        getLifecycle().addObserver(viewModule);
        // The observer is bound to this activity's lifecycle and is in place before loadCoupons()
        // runs, so the first result reaches showCoupons.
        viewModule.getCoupons().observe(this, this::showCoupons);
        viewModule.loadCoupons();
    }

    private void showCoupons(List<MineCoupon> list) {
        // The list must not be null, because addAll would throw. clear followed by addAll keeps
        // the same list object the adapter holds.
        coupons.clear();
        coupons.addAll(list);
        adapter.notifyDataSetChanged();
        // Exactly one of the empty view and the grid is visible; e.g. zero coupons shows only
        // emptyView.
        emptyView.setVisibility(coupons.isEmpty() ? View.VISIBLE : View.GONE);
        couponList.setVisibility(coupons.isEmpty() ? View.GONE : View.VISIBLE);
    }
}
