/*
 * Abstract RelativeLayout base that, when constructed, tries to place a small focus-guard view in
 * a container supplied by a ContainerProvider. The guard points all four D-pad directions back at
 * itself, so while it holds focus, key navigation cannot move away. A focus listener makes it
 * non-focusable again two seconds after it gains focus. setItemViews stores the list of item views
 * for the grid.
 */
package com.lordalia.xiaoy.moduler.ui.layout;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import com.lordalia.xiaoy.XiaoYApplication;
import com.lordalia.xiaoy.data.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

public abstract class XYGrideLayout extends RelativeLayout {


    /**
     * Static, so one value is shared by all instances rather than kept per layout.
     */
    private static int minFocusIndex = -1;
    private static int maxFocusIndex = -1;

    private List<? extends View> itemViews = new ArrayList<>();
    private Activity activity;
    private int selectedIndex = -1;
    private boolean initialized = false;
    private View focusGuardView;

    /**
     * Source of the container that hosts the guard; setupFocusGuard logs and returns while this is
     * null.
     */
    final private ContainerProvider containerProvider = null;

    public XYGrideLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setupFocusGuard();
    }



    public interface ContainerProvider {
        RelativeLayout getContainerView();
    }

    /**
     * Creates the guard on the first call that gets past the provider check. On later calls it
     * moves the existing guard into the current container if the guard has no parent or a
     * different one.
     */
    private void setupFocusGuard() {
        if (containerProvider == null) {
            LogUtils.e("XYGrideLayout.init containerView is null");
            return;
        }

        RelativeLayout containerView = containerProvider.getContainerView();
        // 20 by 20 pixels, centred in the container.
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(20, 20);
        lp.addRule(RelativeLayout.CENTER_IN_PARENT);
        if (focusGuardView == null) {
            focusGuardView = new View(activity);
            focusGuardView.setId(0x00F00010);
            // nextFocusUp uses the same literal as the guard's id, which matches the other three
            // directions that read the id back through getId.
            focusGuardView.setNextFocusUpId(0x00F00010);
            focusGuardView.setNextFocusDownId(focusGuardView.getId());
            focusGuardView.setNextFocusLeftId(focusGuardView.getId());
            focusGuardView.setNextFocusRightId(focusGuardView.getId());
            // Starts non-focusable, so it only takes focus after something makes it focusable.
            focusGuardView.setFocusable(false);
            focusGuardView.setOnFocusChangeListener(new OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (hasFocus) {
                        // The reset is posted to the application's handler with a 2000 ms delay,
                        // and it checks the field again before touching it when the task runs.
                        XiaoYApplication.get().getHandler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (focusGuardView != null) {
                                    focusGuardView.setFocusable(false);
                                }
                            }
                        }, 2000);
                    }
                }
            });
            if (containerView == null) {
                LogUtils.e("XYGrideLayout.init getContainerView() is null!");
            } else {
                containerView.addView(focusGuardView, lp);
            }
        } else {
            if (containerView != null && (focusGuardView.getParent() == null || !focusGuardView.getParent().equals(
                  containerView))) {
                // Detaches the guard first because a view can belong to only one parent; the cast
                // assumes the old parent is a RelativeLayout.
                if (focusGuardView.getParent() != null) {
                    ((RelativeLayout) focusGuardView.getParent()).removeView(focusGuardView);
                }
                containerView.addView(focusGuardView, lp);
            }
        }
    }

    public void setItemViews(List<? extends View> views) {
        // Keeps the caller's list itself rather than a copy, so later changes to that list show
        // through.
        itemViews = views;
    }
}
