/*
 * Connects MainVideoFragment's annotated fields and refresh-button handlers to views under a given
 * root, and undoes that in unbind. The constructor finds each required view by id and casts it. It
 * keeps the refresh button so its click and focus listeners can be cleared later. unbind clears
 * the fields and those listeners and may run only once.
 */
package com.lordalia.xiaoy.ui.fragment;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.kt720.edu.R;
import com.lordalia.xiaoy.moduler.ui.customwidget.BorderLayout;
import com.lordalia.xiaoy.moduler.ui.customwidget.DownLoadButton;
import com.lordalia.xiaoy.moduler.ui.customwidget.v17.VerticalGridViewTv;

public class MainVideoFragment_ViewBinding implements Unbinder
{
  private MainVideoFragment target;

  private View btnRefreshView;

  public MainVideoFragment_ViewBinding(final MainVideoFragment target, View source)
  {
    this.target = target;

    View view;
    // Each required lookup throws with the quoted field description when the id is missing or the
    // view has the wrong type.
    target.videoGridView = Utils.findRequiredViewAsType(source, R.id.video_gridView, "field 'videoGridView'", VerticalGridViewTv.class);
    view = Utils.findRequiredView(source, R.id.btn_refresh, "field 'btnRefresh', method 'onClickEvent', and method 'onFocusedEvent'");
    target.btnRefresh = Utils.castView(view, R.id.btn_refresh, "field 'btnRefresh'", DownLoadButton.class);
    btnRefreshView = view;
    // The debouncing listener drops a second click that arrives before the first has been handled,
    // so a double press starts a single load.
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View clicked)
      {
        target.onClickEvent(clicked);
      }
    });
    view.setOnFocusChangeListener(new View.OnFocusChangeListener()
    {
      @Override
      public void onFocusChange(View focused, boolean hasFocus)
      {
        target.onFocusedEvent(focused, hasFocus);
      }
    });
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", FrameLayout.class);
    target.btnRefreshBorder = Utils.findRequiredViewAsType(source, R.id.btn_refresh_border, "field 'btnRefreshBorder'", BorderLayout.class);
  }

  @Override
  public void unbind()
  {
    MainVideoFragment target = this.target;
    // A second unbind throws because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.videoGridView = null;
    target.btnRefresh = null;
    target.refreshLayout = null;
    target.btnRefreshBorder = null;

    btnRefreshView.setOnClickListener(null);
    btnRefreshView.setOnFocusChangeListener(null);
    btnRefreshView = null;
  }
}
