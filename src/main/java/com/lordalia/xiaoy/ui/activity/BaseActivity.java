/*
 * Gives every screen an injector, a reusable full-screen loading dialog, and small helpers for
 * fragments, dimensions and the login dialog. Subclasses call getComponent().inject(this) in
 * onCreate before using any injected field. The same injector is then returned for the rest of
 * that activity instance's life. showLoadingDialog and dismissLoadingDialog are meant to pair
 * around a request, as the login screens do through their LoginView showLoading and hideLoading
 * callbacks.
 */
package com.lordalia.xiaoy.ui.activity;

import android.app.Dialog;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.widget.ProgressBar;

import com.lordalia.xiaoy.XiaoYApplication;
import com.lordalia.xiaoy.di.UiInjectorImpl;
import com.lordalia.xiaoy.di.ComponentProvider;
import com.lordalia.xiaoy.di.UiInjector;
import com.lordalia.xiaoy.di.module.UiModule;
import com.lordalia.xiaoy.moduler.dialog.LoginDialog;

/**
 * Base of the app's screens: each activity builds its own UI graph on the first getComponent(),
 * over the app graph of XiaoYApplication, and hands it to its fragments.
 */
public abstract class BaseActivity extends AppCompatActivity implements ComponentProvider {

    /**
     * Holds the simple name of the concrete subclass, e.g. "LoginAccountActivity", so each screen
     * gets its own tag.
     */
    protected final String TAG = getClass().getSimpleName();

    /**
     * Stays null until the first getComponent(). recreate() builds a new activity instance, so
     * that instance starts with no injector again.
     */
    private UiInjector component;

    private Dialog loadingDialog;

    @Override
    public UiInjector getComponent() {
        // Built on first use, so every later call, including calls from fragments, returns the
        // same graph.
        if (component == null) {
            component = UiInjectorImpl.builder()
                    .appComponent(XiaoYApplication.get().getApplicationComponent())
                    .uiModule(new UiModule(this))
                    .build();
        }
        return component;
    }

    /**
     * Builds this screen anew, e.g. after the process was restored.
     */
    protected void restartActivity() {
        recreate();
    }

    /**
     * Adds the fragment into the container view with the given id.
     */
    public void addFragment(int containerViewId, Fragment fragment) {
        // Uses commit(), which throws if called after the activity's state has been saved.
        getSupportFragmentManager().beginTransaction().add(containerViewId, fragment).commit();
    }

    /**
     * A dimension resource in whole pixels.
     */
    public int getDimension(int dimenRes) {
        // The float size is truncated, not rounded; e.g. 12.7px becomes 12.
        return (int) getResources().getDimension(dimenRes);
    }

    /**
     * 加载中: a progress dialog over the screen until dismissLoadingDialog; Back also closes it.
     */
    public void showLoadingDialog() {
        // Showing a dialog on a finishing activity can leak its window, so the call is skipped.
        if (isFinishing()) {
            return;
        }
        // Created once and then reused, so repeated calls show the same dialog instead of stacking
        // new ones.
        if (loadingDialog == null) {
            loadingDialog = new Dialog(this, android.R.style.Theme_Translucent_NoTitleBar);
            loadingDialog.setContentView(new ProgressBar(this));
        }
        loadingDialog.show();
    }

    public void dismissLoadingDialog() {
        // Does nothing if the dialog was never created or is already hidden.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    /**
     * Builds a new LoginDialog on every call and keeps no reference to it.
     */
    public void showLoginDialog() {
        new LoginDialog(this).show();
    }
}
