/*
 * Shows the user's MineCoupon entries as CouponView rows. Each bind gives the view its position
 * and coupon, reattaches the shared focus and click listeners, and then asks the view to load its
 * background from couponBgs together with that coupon. The focus listener comes from
 * setFocusListener, and couponBgs is package-visible, so the view gets whatever list is assigned
 * there at the moment the row binds.
 */
package com.lordalia.xiaoy.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.lordalia.xiaoy.moduler.ui.customwidget.CouponView;
import com.xy51.libcommon.entity.coupon.CouponBg;
import com.xy51.libcommon.entity.coupon.MineCoupon;

import java.util.List;

public class CouponAdapter extends RecyclerView.Adapter<CouponAdapter.CouponHolder>{

    private Context context;
    private List<MineCoupon> mineCoupons;
    /**
     * Handed whole to every row's loadBackground; this class never assigns it, so its content is
     * whatever the owning code stored before binding.
     */
    List<CouponBg> couponBgs;
    private CouponView.OnCouponFocusChangeListener focusListener;
    private CouponView.OnCouponItemClickListener itemClickListener;

    public CouponAdapter(Context context, List<MineCoupon> mineCoupons){
        this.context = context;
        this.mineCoupons = mineCoupons;
        init();
    }
    @NonNull
    @Override
    public CouponHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        CouponView couponView = new CouponView(context);
        return new CouponHolder(couponView);
    }

    @Override
    public void onBindViewHolder(@NonNull CouponHolder holder, int position) {

        // The view receives its index along with the coupon, not just the coupon.
        holder.couponView.setCoupon(position, mineCoupons.get(position));
        holder.couponView.setOnFocusChangeListener(focusListener);
        holder.couponView.setOnItemClickListener(itemClickListener);

        // The full background list and this row's coupon are passed together, so choosing the
        // matching background is left to CouponView; it runs after the coupon and listeners are
        // set.
        holder.couponView.loadBackground(couponBgs, mineCoupons.get(position));
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, giving zero rows.
        return mineCoupons == null ? 0 : mineCoupons.size();
    }

    public void setFocusListener(CouponView.OnCouponFocusChangeListener focusListener) {
        this.focusListener = focusListener;
    }

    public class CouponHolder extends RecyclerView.ViewHolder {
        CouponView couponView;
        public CouponHolder(@NonNull View itemView) {
            super(itemView);
            // The cast holds because onCreateViewHolder only creates CouponView rows.
            couponView = (CouponView) itemView;
        }
    }

    private void init(){
    }
}
