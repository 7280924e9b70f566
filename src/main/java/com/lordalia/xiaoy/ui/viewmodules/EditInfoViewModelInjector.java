/*
 * Same-package setter for the package-private useCase field; the Case passed must be a SimpleCase,
 * because updateNickName casts it.
 */
package com.lordalia.xiaoy.ui.viewmodules;

import com.lordalia.xiaoy.domain.interactor.Case;

/**
 * Writes the Case field of EditInfoViewModel directly; the factory calls it right after
 * construction.
 */
public final class EditInfoViewModelInjector {
    public static void setCase(EditInfoViewModel instance, Case useCase) {
        instance.useCase = useCase;
    }
}
