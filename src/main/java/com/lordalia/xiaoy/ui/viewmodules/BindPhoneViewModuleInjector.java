/*
 * Same-package setter, needed because the simpleCase field is package-private and has no setter of
 * its own.
 */
package com.lordalia.xiaoy.ui.viewmodules;

import com.lordalia.xiaoy.domain.interactor.SimpleCase;

/**
 * Writes the SimpleCase field of BindPhoneViewModule directly; the factory calls it right after construction.
 */
public final class BindPhoneViewModuleInjector {
    public static void setSimpleCase(BindPhoneViewModule instance, SimpleCase simpleCase) {
        instance.simpleCase = simpleCase;
    }
}
