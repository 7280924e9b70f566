/*
 * Sets ResetPassWordViewModule's package-private simpleCase field; setNewPassword and
 * updatePassword need it set before they run.
 */
package com.lordalia.xiaoy.ui.viewmodules;

import com.lordalia.xiaoy.domain.interactor.SimpleCase;

/**
 * Writes the SimpleCase field of ResetPassWordViewModule directly; the factory calls it right after construction.
 */
public final class ResetPassWordViewModuleInjector {
    public static void setSimpleCase(ResetPassWordViewModule instance, SimpleCase simpleCase) {
        instance.simpleCase = simpleCase;
    }
}
