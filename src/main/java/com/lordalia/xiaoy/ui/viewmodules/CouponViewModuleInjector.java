/*
 * Same-package setter for the package-private simpleCase field, which the model has no other way
 * to receive.
 */
package com.lordalia.xiaoy.ui.viewmodules;

import com.lordalia.xiaoy.domain.interactor.SimpleCase;

/**
 * Writes the SimpleCase field of CouponViewModule directly; the factory calls it right after construction.
 */
public final class CouponViewModuleInjector {
    public static void setSimpleCase(CouponViewModule instance, SimpleCase simpleCase) {
        instance.simpleCase = simpleCase;
    }
}
