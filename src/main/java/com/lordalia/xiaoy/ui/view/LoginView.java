/*
 * Callbacks for the login screen: spinner state, the outcome of a login, and the answer to a
 * bound-phone lookup.
 */
package com.lordalia.xiaoy.ui.view;

/**
 * Screen that logs a user in through LoginPresenter.
 */
public interface LoginView {
    void showLoading();

    void hideLoading();

    /**
     * The user and token are kept in UserManager by now.
     */
    void renderLoginSuccess();

    /**
     * message is the server's text, or a network error text.
     */
    void renderLoginError(String message);

    /**
     * The phone bound to the account asked for with LoginPresenter.findBindPhone; empty if none.
     */
    void renderBindPhone(String phone);
}
