/*
 * Sets PlayRecordViewModel's package-private useCase field from outside it, so it must sit in that
 * package and run before the case is used.
 */
package com.lordalia.xiaoy.ui.viewmodules;

import com.lordalia.xiaoy.domain.interactor.SimpleCase;

/**
 * Writes the SimpleCase field of PlayRecordViewModel directly. The factory calls it right after
 * construction.
 */
public final class PlayRecordViewModelInjector {
    public static void setSimpleCase(PlayRecordViewModel instance, SimpleCase useCase) {
        instance.useCase = useCase;
    }
}
