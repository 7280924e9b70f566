/*
 * Looks up the dialog's views by id and stores them in its fields. It also attaches click
 * listeners to the get-code and submit buttons that forward to onViewClicked. unbind clears the
 * fields and detaches the listeners, and it may be called only once.
 */
package com.lordalia.xiaoy.moduler.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.kt720.edu.R;
import com.lordalia.xiaoy.moduler.ui.customwidget.BorderFrameLayout;
import com.lordalia.xiaoy.ui.widget.GetCodeView;

/**
 * Binds the views of FindPswByPhoneDialog into its fields and routes the get-code and submit clicks
 * to onViewClicked. unbind reverses both.
 */
public class FindPswByPhoneDialog_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the binding as already released.
   */
  private FindPswByPhoneDialog target;

  /**
   * Kept only so unbind can detach this button's listener.
   */
  private View viewNumBtn;

  private View viewSubmitBtn;

  public FindPswByPhoneDialog_ViewBinding(final FindPswByPhoneDialog target, View source) {
    this.target = target;

    View view;
    // Throws when the id is missing or the view has another type; the quoted text names the field
    // in the error.
    target.dialogBorder = Utils.findRequiredViewAsType(source, R.id.dialog_border, "field 'dialogBorder'", BorderFrameLayout.class);
    view = Utils.findRequiredView(source, R.id.num_btn, "field 'numBtn' and method 'onViewClicked'");
    target.numBtn = Utils.castView(view, R.id.num_btn, "field 'numBtn'", GetCodeView.class);
    viewNumBtn = view;
    // The debouncing listener drops a second click that arrives before the first has been handled,
    // so a double press does not send two code requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Passes the clicked view, so one handler serves both buttons.
        target.onViewClicked(v);
      }
    });
    target.numBtnBorder = Utils.findRequiredViewAsType(source, R.id.num_btn_border, "field 'numBtnBorder'", BorderFrameLayout.class);
    target.numEdt = Utils.findRequiredViewAsType(source, R.id.num_edt, "field 'numEdt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.submit_btn, "field 'submitBtn' and method 'onViewClicked'");
    target.submitBtn = Utils.castView(view, R.id.submit_btn, "field 'submitBtn'", Button.class);
    viewSubmitBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.submitBtnBorder = Utils.findRequiredViewAsType(source, R.id.submit_btn_border, "field 'submitBtnBorder'", BorderFrameLayout.class);
    target.textPhone = Utils.findRequiredViewAsType(source, R.id.text_phone, "field 'textPhone'", TextView.class);
  }

  @Override
  public void unbind() {
    FindPswByPhoneDialog target = this.target;
    // A second unbind fails loudly instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dialogBorder = null;
    target.numBtn = null;
    target.numBtnBorder = null;
    target.numEdt = null;
    target.submitBtn = null;
    target.submitBtnBorder = null;
    target.textPhone = null;

    // Detaching the listeners stops the views from holding the dialog through the anonymous
    // listeners.
    viewNumBtn.setOnClickListener(null);
    viewNumBtn = null;
    viewSubmitBtn.setOnClickListener(null);
    viewSubmitBtn = null;
  }
}
