/*
 * Same-package setter for the package-private simpleCase field; without it, sendSmsCode and
 * onDestroy would throw.
 */
package com.lordalia.xiaoy.ui.viewmodules;

import com.lordalia.xiaoy.domain.interactor.SimpleCase;

/**
 * Writes the SimpleCase field of LoginPhoneViewModule directly; the factory calls it right after construction.
 */
public final class LoginPhoneViewModuleInjector {
    public static void setSimpleCase(LoginPhoneViewModule instance, SimpleCase simpleCase) {
        instance.simpleCase = simpleCase;
    }
}
