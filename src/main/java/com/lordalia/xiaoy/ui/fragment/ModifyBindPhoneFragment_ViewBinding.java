/*
 * Binds ModifyBindPhoneFragment's view fields to views found in a source view by resource id, and
 * routes clicks and focus changes on three of them to the fragment's onViewClicked and
 * onFocusedChanged. The constructor does every lookup and all listener wiring at once; unbind
 * reverses it by nulling the fragment's fields, detaching the listeners and dropping its own
 * references. The binding keeps the target and the three listened-to views so unbind can reach
 * them, and it can be unbound only once.
 */
package com.lordalia.xiaoy.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.kt720.edu.R;
import com.lordalia.xiaoy.moduler.ui.customwidget.BorderFrameLayout;
import com.lordalia.xiaoy.ui.widget.GetCodeView;

public class ModifyBindPhoneFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null here marks the bindings as already released.
   */
  private ModifyBindPhoneFragment target;

  /**
   * Kept so unbind can still detach this view's listeners after the target's own field has been
   * nulled.
   */
  private View viewGetCode;

  private View viewNextBt;

  private View viewNoCodeBt;

  /**
   * Each findRequiredView* call throws if the id is missing from source or the view has the wrong
   * type; the description string names the field in that error.
   */
  public ModifyBindPhoneFragment_ViewBinding(final ModifyBindPhoneFragment target, View source) {
    this.target = target;

    View view;
    target.loginActivityBck1 = Utils.findRequiredViewAsType(source, R.id.login_activity_bck1, "field 'loginActivityBck1'", ImageView.class);
    target.loginActivityBck2 = Utils.findRequiredViewAsType(source, R.id.login_activity_bck2, "field 'loginActivityBck2'", ImageView.class);
    target.bindPhoneTv = Utils.findRequiredViewAsType(source,R.id.bind_phone_tv, "field 'bindPhoneTv'", TextView.class);
    target.loginEdPsd = Utils.findRequiredViewAsType(source,R.id.login_ed_psd, "field 'loginEdPsd'", EditText.class);
    // Found once as a plain View so the same instance can be cast for the field, remembered for
    // unbind and given both listeners.
    view = Utils.findRequiredView(source, R.id.get_code, "field 'getCode', method 'onViewClicked', and method 'onFocusedChanged'");
    target.getCode = Utils.castView(view, R.id.get_code, "field 'getCode'", GetCodeView.class);
    viewGetCode = view;
    // DebouncingOnClickListener ignores clicks that arrive before it re-enables itself, so a fast
    // double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // One focus handler serves all three views and receives the view whose focus changed along
    // with the new state.
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View v, boolean hasFocus) {
        target.onFocusedChanged(v, hasFocus);
      }
    });
    // The next button repeats the same pattern: typed field, remembered view, debounced click and
    // focus forwarding.
    view = Utils.findRequiredView(source, R.id.next_bt, "field 'nextBt', method 'onViewClicked', and method 'onFocusedChanged'");
    target.nextBt = Utils.castView(view, R.id.next_bt, "field 'nextBt'", Button.class);
    viewNextBt = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View v, boolean hasFocus) {
        target.onFocusedChanged(v, hasFocus);
      }
    });
    // Border layouts are bound as fields only; no listeners are attached to them.
    target.nextBtBorder = Utils.findRequiredViewAsType(source,R.id.next_bt_border, "field 'nextBtBorder'", BorderFrameLayout.class);
    view = Utils.findRequiredView(source, R.id.no_code_bt, "field 'noCodeBt', method 'onViewClicked', and method 'onFocusedChanged'");
    target.noCodeBt = Utils.castView(view, R.id.no_code_bt, "field 'noCodeBt'", Button.class);
    viewNoCodeBt = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View v, boolean hasFocus) {
        target.onFocusedChanged(v, hasFocus);
      }
    });
    target.noCodeBtBorder = Utils.findRequiredViewAsType(source,R.id.no_code_bt_border, "field 'noCodeBtBorder'", BorderFrameLayout.class);
    target.getCodeBorder = Utils.findRequiredViewAsType(source,R.id.get_code_border, "field 'getCodeBorder'", BorderFrameLayout.class);
  }

  /**
   * The target is detached first so a second call fails fast, then fields are nulled, then
   * listeners are removed from the remembered views.
   */
  @Override
  public void unbind() {
    ModifyBindPhoneFragment target = this.target;
    // A second unbind throws IllegalStateException instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loginActivityBck1 = null;
    target.loginActivityBck2 = null;
    target.bindPhoneTv = null;
    target.loginEdPsd = null;
    target.getCode = null;
    target.nextBt = null;
    target.nextBtBorder = null;
    target.noCodeBt = null;
    target.noCodeBtBorder = null;
    target.getCodeBorder = null;

    // Removing the listeners drops the anonymous classes that capture target, so these views stop
    // holding a path to the fragment.
    viewGetCode.setOnClickListener(null);
    viewGetCode.setOnFocusChangeListener(null);
    viewGetCode = null;
    viewNextBt.setOnClickListener(null);
    viewNextBt.setOnFocusChangeListener(null);
    viewNextBt = null;
    viewNoCodeBt.setOnClickListener(null);
    viewNoCodeBt.setOnFocusChangeListener(null);
    viewNoCodeBt = null;
  }
}
