/*
 * Holds a DecisionCase and, when the observable is built, hands it this case's ApiService. The
 * strategy can therefore pick any request without a dedicated subclass.
 */
package com.lordalia.xiaoy.domain.interactor;

import com.lordalia.xiaoy.data.remote.ApiService;
import com.xy51.libcommon.executor.IPostExecutionThread;
import com.xy51.libcommon.executor.IThreadExecutor;

import rx.Observable;

/**
 * A case whose call is chosen by the caller: setDecisionCase(service -> service.getX(..)) and then
 * execute. The observable is built at execute, so one instance can run different calls one after
 * the other, each kept alive until it ends or unSubscribe.
 */
public class SimpleCase extends Case {

    /**
     * Null until setDecisionCase runs. Building before that throws a NullPointerException on the
     * line below.
     */
    private DecisionCase decisionCase;

    public SimpleCase(ApiService repository, IThreadExecutor threadExecutor, IPostExecutionThread postExecutionThread) {
        super(repository, threadExecutor, postExecutionThread);
    }

    public SimpleCase setDecisionCase(DecisionCase decisionCase) {
        this.decisionCase = decisionCase;
        return this;
    }

    @Override
    protected Observable buildObservable() {
        return decisionCase.buildObservable(repository);
    }

    /**
     * Receives the case's own ApiService and returns the request observable it picks. Usually this
     * is a lambda calling one service method.
     */
    public interface DecisionCase {
        Observable buildObservable(ApiService service);
    }
}
