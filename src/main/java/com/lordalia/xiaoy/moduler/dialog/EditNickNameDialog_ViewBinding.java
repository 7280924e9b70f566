/*
 * Fills the six view fields of an EditNickNameDialog from a root view by id and clears them again
 * on unbind. Each findRequiredViewAsType call throws, naming the field, when the id is absent or
 * the view has another type. The constructor therefore stops at the first failing lookup, and
 * fields assigned before it keep their values.
 */
package com.lordalia.xiaoy.moduler.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kt720.edu.R;
import com.lordalia.xiaoy.moduler.ui.customwidget.BorderFrameLayout;

public class EditNickNameDialog_ViewBinding
  implements Unbinder
{
  /**
   * Null after unbind; this lets a second unbind be detected.
   */
  private EditNickNameDialog target;

  public EditNickNameDialog_ViewBinding(EditNickNameDialog target, View source)
  {
    this.target = target;
    target.newPsw1 = Utils.findRequiredViewAsType(source, R.id.new_psw1, "field 'newPsw1'", EditText.class);
    target.submitBtn = Utils.findRequiredViewAsType(source, R.id.submit_btn, "field 'submitBtn'", Button.class);
    target.submitBtnBorder = Utils.findRequiredViewAsType(source, R.id.submit_btn_border, "field 'submitBtnBorder'", BorderFrameLayout.class);
    target.cancleBtn = Utils.findRequiredViewAsType(source, R.id.cancle_btn, "field 'cancleBtn'", Button.class);
    target.cancleBtnBorder = Utils.findRequiredViewAsType(source, R.id.cancle_btn_border, "field 'cancleBtnBorder'", BorderFrameLayout.class);
    target.dialogBorder = Utils.findRequiredViewAsType(source, R.id.dialog_border, "field 'dialogBorder'", BorderFrameLayout.class);
  }

  @Override
  public void unbind()
  {
    EditNickNameDialog target = this.target;
    if (target == null)
      throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that any later call reaches the check above.
    this.target = null;
    target.newPsw1 = null;
    target.submitBtn = null;
    target.submitBtnBorder = null;
    target.cancleBtn = null;
    target.cancleBtnBorder = null;
    target.dialogBorder = null;
  }
}
