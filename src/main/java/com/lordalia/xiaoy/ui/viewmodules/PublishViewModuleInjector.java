/*
 * Assigns each of PublishViewModule's four SimpleCase fields with one static setter per field, so
 * a factory in the same package can fill them after construction without a constructor parameter.
 */
package com.lordalia.xiaoy.ui.viewmodules;

import com.lordalia.xiaoy.domain.interactor.SimpleCase;

public final class PublishViewModuleInjector {
    public static void setCaseA(PublishViewModule instance, SimpleCase caseA) {
        instance.caseA = caseA;
    }

    public static void setCaseB(PublishViewModule instance, SimpleCase caseB) {
        instance.caseB = caseB;
    }

    public static void setCaseC(PublishViewModule instance, SimpleCase caseC) {
        instance.caseC = caseC;
    }

    public static void setCaseD(PublishViewModule instance, SimpleCase caseD) {
        instance.caseD = caseD;
    }
}
