/*
 * Only holds the injected common case and has no methods of its own; RegisterPresenterInjector
 * sets the field.
 */
package com.lordalia.xiaoy.ui.presenter;

import com.lordalia.xiaoy.domain.interactor.Case;

import javax.inject.Inject;

/**
 * The register presenter that the component hands to RegisterXyDialog, with the shared common case.
 */
public class RegisterPresenter {
    @Inject
    Case commonCase;

    @Inject
    public RegisterPresenter() {
    }
}
