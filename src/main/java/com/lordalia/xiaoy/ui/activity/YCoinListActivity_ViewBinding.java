/*
 * Binds a YCoinListActivity's balance text, recharge grid, header image and detail button from the
 * source view by id, and routes detail-button taps to onViewClicked through a debouncing listener.
 * unbind nulls those fields, removes the listener and drops the target, and it may run only once.
 */
package com.lordalia.xiaoy.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.kt720.edu.R;
import com.lordalia.xiaoy.moduler.ui.customwidget.v17.VerticalGridView;

public class YCoinListActivity_ViewBinding implements Unbinder {
  private YCoinListActivity target;

  private View viewBtnYcoinDetail;

  public YCoinListActivity_ViewBinding(final YCoinListActivity target, View source) {
    this.target = target;

    View view;
    target.tvMyYcoin = Utils.findRequiredViewAsType(source, R.id.tv_my_ycoin, "field 'tvMyYcoin'", TextView.class);
    target.ycoinView = Utils.findRequiredViewAsType(source, R.id.ycoin_view, "field 'ycoinView'", VerticalGridView.class);
    target.mainMineSdv = Utils.findRequiredViewAsType(source, R.id.main_mine_sdv, "field 'mainMineSdv'", SimpleDraweeView.class);
    view = Utils.findRequiredView(source, R.id.btn_ycoin_detail, "field 'btnYcoinDetail' and method 'onViewClicked'");
    // The detail button is looked up once and used both as the field, after a checked cast to
    // Button, and as the click target.
    target.btnYcoinDetail = Utils.castView(view, R.id.btn_ycoin_detail, "field 'btnYcoinDetail'", Button.class);
    // Held so that unbind can remove the listener.
    viewBtnYcoinDetail = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    YCoinListActivity target = this.target;
    // A repeated unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMyYcoin = null;
    target.ycoinView = null;
    target.mainMineSdv = null;
    target.btnYcoinDetail = null;

    viewBtnYcoinDetail.setOnClickListener(null);
    viewBtnYcoinDetail = null;
  }
}
