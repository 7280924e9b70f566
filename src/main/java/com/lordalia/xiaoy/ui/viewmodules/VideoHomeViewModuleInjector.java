package com.lordalia.xiaoy.ui.viewmodules;

import com.lordalia.xiaoy.domain.interactor.SimpleCase;

/**
 * Writes the two SimpleCase fields of VideoHomeViewModule directly. The factory calls both setters
 * after construction.
 */
public final class VideoHomeViewModuleInjector {
    public static void setCaseA(VideoHomeViewModule instance, SimpleCase caseA) {
        instance.useCase = caseA;
    }

    public static void setCaseB(VideoHomeViewModule instance, SimpleCase caseB) {
        instance.labelUseCase = caseB;
    }
}
