/*
 * Sets VideoDetailViewModel's package-private useCase field, so it must live in that package and
 * run before the case is used.
 */
package com.lordalia.xiaoy.ui.viewmodules;

import com.lordalia.xiaoy.domain.interactor.SimpleCase;

/**
 * Writes the SimpleCase field of VideoDetailViewModel directly. The factory calls it right after
 * construction.
 */
public final class VideoDetailViewModelInjector {
    public static void setSimpleCase(VideoDetailViewModel instance, SimpleCase useCase) {
        instance.useCase = useCase;
    }
}
