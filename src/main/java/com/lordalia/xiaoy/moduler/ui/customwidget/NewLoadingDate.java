/*
 * Only a holder for the OnLoadingListener callback, which has one no-argument loadingDate method.
 */
package com.lordalia.xiaoy.moduler.ui.customwidget;

/**
 * Holds the "load again" callback that the home screen implements.
 */
public class NewLoadingDate {

    public interface OnLoadingListener {
        void loadingDate();
    }
}
