/*
 * Same-package setters, one per package-private case field. Each must be called before the
 * matching request method, and A, B and C must be set before onDestroy, which unsubscribes all
 * three.
 */
package com.lordalia.xiaoy.ui.viewmodules;

import com.lordalia.xiaoy.domain.interactor.SimpleCase;

/**
 * Writes the SimpleCase fields of PayViewModule directly. The factory calls it right after
 * construction.
 */
public final class PayViewModuleInjector {
    public static void setCaseA(PayViewModule instance, SimpleCase caseA) {
        instance.caseA = caseA;
    }

    public static void setCaseB(PayViewModule instance, SimpleCase caseB) {
        instance.caseB = caseB;
    }

    public static void setCaseC(PayViewModule instance, SimpleCase caseC) {
        instance.caseC = caseC;
    }

    public static void setCaseD(PayViewModule instance, SimpleCase caseD) {
        instance.caseD = caseD;
    }
}
