/*
 * Lets callers log out without depending on one particular presenter; LoginPresenter implements
 * it.
 */
package com.lordalia.xiaoy.ui.presenter;

/**
 * Logs the current user out.
 */
public interface ILogoutHelper {
    void logout();
}
