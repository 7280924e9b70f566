/*
 * Shows one VIP package as a focusable card with its name, original price, preferential price and
 * discount, filled by bind. Focus swaps the background, the money icon and all four text colours
 * between a highlighted set and a plain set, and on gain it logs an analytics event. A click
 * passes the bound package to an optional ItemClickListener and logs another event; both events
 * need bind to have run first.
 */
package com.lordalia.xiaoy.moduler.ui.customwidget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.kt720.edu.R;
import com.xy51.libcommon.Analytics;
import com.xy51.libcommon.entity.VideoPriceList;

public class VipListItemView extends LinearLayout {

    @BindView(R.id.name)
    TextView name;

    @BindView(R.id.price)
    TextView price;

    @BindView(R.id.text)
    PriceTextView originalPrice;

    @BindView(R.id.discount)
    TextView discount;

    @BindView(R.id.bg_img)
    ImageView bgImg;

    @BindView(R.id.view)
    ImageView moneyIcon;

    private ItemClickListener itemClickListener;

    private VideoPriceList.VipPacListInfoBean vipPackage;

    public VipListItemView(Context context) {
        super(context);
        setFocusable(true);
        setFocusableInTouchMode(true);
        // Inflating with attach on adds the layout's views to this LinearLayout directly.
        View rootView = LayoutInflater.from(context).inflate(R.layout.vip_list_item_view, this, true);
        ButterKnife.bind(this, rootView);
        initClickListener();
    }

    private void initClickListener() {
        setOnClickListener(view -> onViewClick(view));
    }

    private void onViewClick(View view) {
        if (itemClickListener != null) {
            itemClickListener.onItemClick(vipPackage);
        }
        // This is logged even with no listener, and it dereferences vipPackage, so bind must come
        // before any click.
        Analytics.onEventWithLabel(getContext(), "vip_kind_click", vipPackage.getName());
    }


    public void setOnItemClickListener(ItemClickListener listener) {
        this.itemClickListener = listener;
    }


    public void bind(VideoPriceList.VipPacListInfoBean item) {
        this.vipPackage = item;
        name.setText(item.getName());
        // A member price of 30, for example, is shown as "（原价30元）".
        originalPrice.setText("（原价" + item.getMemberPrice() + "元）");
        // Appending "" turns the price into a String, so the CharSequence overload of setText is
        // used and a numeric price is never taken as a resource id.
        price.setText(item.getPreferentialPrice() + "");
        // The discount is multiplied by 10.0, which makes a double, so 0.5 is shown as "5.0折".
        discount.setText(item.getDiscount() * 10.0 + "折");
    }


    @Override
    protected void onFocusChanged(boolean gainFocus, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(gainFocus, direction, previouslyFocusedRect);
        updateFocusState(gainFocus);
    }


    private void updateFocusState(boolean gainFocus) {
        if (gainFocus) {
            // Gaining focus switches the background and money icon to their focus drawables and
            // sets all four texts to one shared colour; losing focus restores each piece.
            bgImg.setImageResource(R.drawable.vip_list_item_focus);
            moneyIcon.setImageResource(R.drawable.money_img_focus);
            price.setTextColor(Color.parseColor("#6C3A00"));
            name.setTextColor(Color.parseColor("#6C3A00"));
            originalPrice.setTextColor(Color.parseColor("#6C3A00"));
            discount.setTextColor(Color.parseColor("#6C3A00"));
            // This needs vipPackage, so focus must not reach the card before bind.
            Analytics.onEventWithLabel(getContext(), "vip_kind_select", vipPackage.getName());
        } else {
            price.setTextColor(Color.parseColor("#ECC69F"));
            name.setTextColor(Color.parseColor("#FFFFFF"));
            discount.setTextColor(Color.parseColor("#FFFFFF"));
            originalPrice.setTextColor(Color.parseColor("#FFFFFF"));
            moneyIcon.setImageResource(R.drawable.money_img);
            bgImg.setImageResource(R.drawable.vip_list_item_bg);
        }
    }

    public interface ItemClickListener {
        void onItemClick(VideoPriceList.VipPacListInfoBean item);
    }
}
