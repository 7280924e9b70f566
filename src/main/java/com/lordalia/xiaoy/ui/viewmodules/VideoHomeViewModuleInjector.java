/*
 * Writes VideoHomeViewModule's useCase and labelUseCase fields from outside the class, with one
 * static setter each, for use after the module is constructed.
 */
package com.lordalia.xiaoy.ui.viewmodules;

import com.lordalia.xiaoy.domain.interactor.SimpleCase;

public final class VideoHomeViewModuleInjector {
    public static void setUseCase(VideoHomeViewModule instance, SimpleCase useCase) {
        instance.useCase = useCase;
    }

    public static void setLabelUseCase(VideoHomeViewModule instance, SimpleCase labelUseCase) {
        instance.labelUseCase = labelUseCase;
    }
}
