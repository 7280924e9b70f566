/*
 * Binds the exit dialog's views to the fields of ExitAppDialogFragment and routes their events
 * back to it. The constructor looks up each required view in the inflated source, casts it and
 * stores it on the target. It then attaches listeners: the two buttons and the player border
 * forward clicks to target.onClick, and only the two buttons forward focus changes to
 * target.focusedChange. unbind undoes this by clearing the target's fields and detaching every
 * listener it added, and it may run only once.
 */
package com.lordalia.xiaoy.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.kt720.edu.R;
import com.lordalia.xiaoy.moduler.ui.customwidget.BorderLayout;
import com.lordalia.xiaoy.moduler.ui.customwidget.DownLoadButton;

public class ExitAppDialogFragment_ViewBinding implements Unbinder {
    /**
     * Holds the fragment until unbind runs; null afterwards, which is how a second unbind is
     * detected.
     */
    private ExitAppDialogFragment target;

    /**
     * Kept apart from target.playerBorder so unbind can still detach the listener after the
     * target's fields have been cleared.
     */
    private View playerBorderView;

    private View btnThinkAgainView;

    private View btnDeleteView;

    @UiThread
    public ExitAppDialogFragment_ViewBinding(final ExitAppDialogFragment target, View source) {
        this.target = target;

        View view;
        target.recommendImg = Utils.findRequiredViewAsType(source, R.id.recommend_img, "field 'recommendImg'", ImageView.class);
        // findRequiredView throws if the id is absent from the layout, and the description string
        // names the field and methods in that error.
        view = Utils.findRequiredView(source, R.id.btnThinkAgain, "field 'btnThinkAgain', method 'onClick', and method 'focusedChange'");
        target.btnThinkAgain = Utils.castView(view, R.id.btnThinkAgain, "field 'btnThinkAgain'", DownLoadButton.class);
        btnThinkAgainView = view;
        // A debounced click listener suppresses rapid repeat clicks, so a double press reaches
        // onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                target.focusedChange(v, hasFocus);
            }
        });
        target.btnThinkAgainBorder = Utils.findRequiredViewAsType(source, R.id.btnThinkAgain_border, "field 'btnThinkAgainBorder'", BorderLayout.class);
        view = Utils.findRequiredView(source, R.id.btnDelete, "field 'btnDelete', method 'onClick', and method 'focusedChange'");
        target.btnDelete = Utils.castView(view, R.id.btnDelete, "field 'btnDelete'", DownLoadButton.class);
        btnDeleteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                target.focusedChange(v, hasFocus);
            }
        });
        target.btnDeleteLayout = Utils.findRequiredViewAsType(source, R.id.btnDeleteLayout, "field 'btnDeleteLayout'", BorderLayout.class);
        // The player border gets a click listener but no focus listener, so unbind clears only its
        // click listener.
        view = Utils.findRequiredView(source, R.id.player_border, "field 'playerBorder' and method 'onClick'");
        target.playerBorder = Utils.castView(view, R.id.player_border, "field 'playerBorder'", BorderLayout.class);
        playerBorderView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ExitAppDialogFragment target = this.target;
        // A second call fails loudly instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recommendImg = null;
        target.btnThinkAgain = null;
        target.btnThinkAgainBorder = null;
        target.btnDelete = null;
        target.btnDeleteLayout = null;
        target.playerBorder = null;

        // The anonymous listeners capture the fragment, so detaching them stops the views from
        // keeping it reachable.
        btnThinkAgainView.setOnClickListener(null);
        btnThinkAgainView.setOnFocusChangeListener(null);
        btnThinkAgainView = null;
        btnDeleteView.setOnClickListener(null);
        btnDeleteView.setOnFocusChangeListener(null);
        btnDeleteView = null;
        playerBorderView.setOnClickListener(null);
        playerBorderView = null;
    }
}
