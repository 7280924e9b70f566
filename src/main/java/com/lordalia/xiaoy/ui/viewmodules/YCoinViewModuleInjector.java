/*
 * Sets YCoinViewModule's package-private simpleCase field, so it must live in that package and run
 * before the case is used.
 */
package com.lordalia.xiaoy.ui.viewmodules;

import com.lordalia.xiaoy.domain.interactor.SimpleCase;

/**
 * Writes the SimpleCase field of YCoinViewModule directly; the factory calls it right after construction.
 */
public final class YCoinViewModuleInjector {
    public static void setSimpleCase(YCoinViewModule instance, SimpleCase simpleCase) {
        instance.simpleCase = simpleCase;
    }
}
