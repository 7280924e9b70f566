/*
 * Connects BindPhoneFragment to an inflated layout. The constructor finds each annotated view by
 * id in source, stores it in the matching fragment field, and gives the code and submit views
 * focus listeners that forward to onFocusedChanged. unbind clears those fields and listeners and
 * may run only once per binder instance.
 */
package com.lordalia.xiaoy.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.kt720.edu.R;
import com.lordalia.xiaoy.moduler.ui.customwidget.BorderFrameLayout;
import com.lordalia.xiaoy.ui.widget.GetCodeView;

public class BindPhoneFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind; it is set to null there so that a second unbind can be detected.
   */
  private BindPhoneFragment target;

  /**
   * The two views that received listeners are kept so that unbind can remove those listeners
   * again.
   */
  private View viewGetCode;

  private View viewBtnSubmit;

  public BindPhoneFragment_ViewBinding(final BindPhoneFragment target, View source) {
    this.target = target;

    View view;
    // The required lookups throw if an id is missing from the layout or the view has the wrong
    // type. This fails fast on a layout that doesn't match.
    target.titlePhone = Utils.findRequiredViewAsType(source, R.id.title_phone, "field 'titlePhone'", TextView.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    // A single lookup serves both the field cast and the listener, so they always refer to the
    // same view.
    view = Utils.findRequiredView(source, R.id.get_code, "field 'getCode' and method 'onFocusedChanged'");
    target.getCode = Utils.castView(view, R.id.get_code, "field 'getCode'", GetCodeView.class);
    viewGetCode = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View v, boolean hasFocus) {
        target.onFocusedChanged(v, hasFocus);
      }
    });
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onFocusedChanged'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    viewBtnSubmit = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View v, boolean hasFocus) {
        target.onFocusedChanged(v, hasFocus);
      }
    });
    target.topLine = Utils.findRequiredViewAsType(source, R.id.top_line, "field 'topLine'", ImageView.class);
    target.getCodeBorder = Utils.findRequiredViewAsType(source, R.id.get_code_border, "field 'getCodeBorder'", BorderFrameLayout.class);
    target.btnSubmitCodeBorder = Utils.findRequiredViewAsType(source, R.id.btn_submit_code_border, "field 'btnSubmitCodeBorder'", BorderFrameLayout.class);
    target.mainMineSdv = Utils.findRequiredViewAsType(source, R.id.main_mine_sdv, "field 'mainMineSdv'", SimpleDraweeView.class);
    target.iconSceneMask = Utils.findRequiredViewAsType(source, R.id.icon_scene_mask, "field 'iconSceneMask'", ImageView.class);
  }

  @Override
  public void unbind() {
    BindPhoneFragment target = this.target;
    // Unbinding twice throws. BindPhoneFragment creates a new binder on each onCreateView, so each
    // binder is released at most once there.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlePhone = null;
    target.etPhone = null;
    target.getCode = null;
    target.etCode = null;
    target.btnSubmit = null;
    target.topLine = null;
    target.getCodeBorder = null;
    target.btnSubmitCodeBorder = null;
    target.mainMineSdv = null;
    target.iconSceneMask = null;

    // Removing the listeners keeps a later focus change from calling onFocusedChanged while the
    // fragment's fields are null.
    viewGetCode.setOnFocusChangeListener(null);
    viewGetCode = null;
    viewBtnSubmit.setOnFocusChangeListener(null);
    viewBtnSubmit = null;
  }
}
