/*
 * Looks up the title text view and the line view inside a given source view and stores them on a
 * VideoTabLayout, then clears both again on unbind; each binder instance can be unbound only once.
 */
package com.lordalia.xiaoy.ui.widget;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kt720.edu.R;

public class VideoTabLayout_ViewBinding implements Unbinder {
  private VideoTabLayout target;

  public VideoTabLayout_ViewBinding(VideoTabLayout target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.titleLine = Utils.findRequiredView(source, R.id.title_line, "field 'titleLine'");
  }

  @Override
  public void unbind() {
    VideoTabLayout target = this.target;
    // Clearing target before the fields means a second unbind call finds null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.titleLine = null;
  }
}
