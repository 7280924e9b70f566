/*
 * Same-package setter for the package-private simpleCase field, which has no public setter.
 */
package com.lordalia.xiaoy.ui.viewmodules;

import com.lordalia.xiaoy.domain.interactor.SimpleCase;

/**
 * Writes the SimpleCase field of HomeMineViewModel directly; the factory calls it right after construction.
 */
public final class HomeMineViewModelInjector {
    public static void setSimpleCase(HomeMineViewModel instance, SimpleCase simpleCase) {
        instance.simpleCase = simpleCase;
    }
}
