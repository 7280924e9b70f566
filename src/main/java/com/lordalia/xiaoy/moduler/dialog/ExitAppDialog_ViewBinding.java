/*
 * Assigns the thirteen view fields of an ExitAppDialog from a root view by id and clears them on
 * unbind. Lookups run in declaration order. The first id that is missing, or whose view has the
 * wrong type, throws an exception naming the field, and the fields assigned before it keep their
 * values. unbind nulls every field and may run only once.
 */
package com.lordalia.xiaoy.moduler.dialog;

import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.kt720.edu.R;
import com.lordalia.xiaoy.moduler.ui.customwidget.BorderLayout;
import com.lordalia.xiaoy.moduler.ui.customwidget.DownLoadButton;

public class ExitAppDialog_ViewBinding
  implements Unbinder
{
  /**
   * Null after unbind, which is how a second unbind is detected.
   */
  private ExitAppDialog target;

  public ExitAppDialog_ViewBinding(ExitAppDialog target, View source)
  {
    this.target = target;
    target.dialogBl = Utils.findRequiredViewAsType(source, R.id.dialog_bl, "field 'dialogBl'", BorderLayout.class);
    target.ivExitAd = Utils.findRequiredViewAsType(source, R.id.ivExitAd, "field 'ivExitAd'", SimpleDraweeView.class);
    target.btnThinkAgain = Utils.findRequiredViewAsType(source, R.id.btnThinkAgain, "field 'btnThinkAgain'", DownLoadButton.class);
    target.btnThinkLayout = Utils.findRequiredViewAsType(source, R.id.btnThinkLayout, "field 'btnThinkLayout'", BorderLayout.class);
    target.btnDelete = Utils.findRequiredViewAsType(source, R.id.btnDelete, "field 'btnDelete'", DownLoadButton.class);
    target.btnDeleteLayout = Utils.findRequiredViewAsType(source, R.id.btnDeleteLayout, "field 'btnDeleteLayout'", BorderLayout.class);
    target.rlContainer = Utils.findRequiredViewAsType(source, R.id.rlContainer, "field 'rlContainer'", ConstraintLayout.class);
    target.dialogCl = Utils.findRequiredViewAsType(source, R.id.dialogCl, "field 'dialogCl'", ConstraintLayout.class);
    target.dialogName = Utils.findRequiredViewAsType(source, R.id.dialog_name, "field 'dialogName'", TextView.class);
    target.dialogDescript = Utils.findRequiredViewAsType(source, R.id.dialog_descript, "field 'dialogDescript'", TextView.class);
    target.dialogDesMsg = Utils.findRequiredViewAsType(source, R.id.dialog_des_msg, "field 'dialogDesMsg'", TextView.class);
    // dialogImg is declared as a plain View, so findRequiredView only checks that the id exists.
    // The other lookups also check the class.
    target.dialogImg = Utils.findRequiredView(source, R.id.dialog_img, "field 'dialogImg'");
    target.aeaLl = Utils.findRequiredViewAsType(source, R.id.aea_ll, "field 'aeaLl'", LinearLayout.class);
  }

  @Override
  public void unbind()
  {
    ExitAppDialog target = this.target;
    if (target == null)
      throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so any later call reaches the check above.
    this.target = null;
    target.dialogBl = null;
    target.ivExitAd = null;
    target.btnThinkAgain = null;
    target.btnThinkLayout = null;
    target.btnDelete = null;
    target.btnDeleteLayout = null;
    target.rlContainer = null;
    target.dialogCl = null;
    target.dialogName = null;
    target.dialogDescript = null;
    target.dialogDesMsg = null;
    target.dialogImg = null;
    target.aeaLl = null;
  }
}
