/*
 * Narrows each concrete use case to the type its consumers ask for. The module holds no state and
 * builds nothing, so the object a factory passes in is exactly the object that comes out. Most
 * methods share the return type Case, so the method that made a value decides which concrete case
 * a caller gets, not the value's type.
 */
package com.lordalia.xiaoy.di.module;

import com.lordalia.xiaoy.domain.interactor.Case;
import com.lordalia.xiaoy.domain.interactor.CheckNewVersionCase;
import com.lordalia.xiaoy.domain.interactor.ClearSpecifyCacheCase;
import com.lordalia.xiaoy.domain.interactor.FeedBackHistoryCase;
import com.lordalia.xiaoy.domain.interactor.GameEvaluateCase;
import com.lordalia.xiaoy.domain.interactor.GetDefaultGameResultByOnlineCase;
import com.lordalia.xiaoy.domain.interactor.GetDeviceIdCase;
import com.lordalia.xiaoy.domain.interactor.GetGameDetail;
import com.lordalia.xiaoy.domain.interactor.GetGameResultByOnlineCase;
import com.lordalia.xiaoy.domain.interactor.GetKKRoomListCase;
import com.lordalia.xiaoy.domain.interactor.GetNewGameCountCase;
import com.lordalia.xiaoy.domain.interactor.GetSplashBackgroundCase;
import com.lordalia.xiaoy.domain.interactor.GetTopicGamesCountCase;
import com.lordalia.xiaoy.domain.interactor.PostFeedBackCase;
import com.lordalia.xiaoy.domain.interactor.PostUpdateLocalPackage;
import com.lordalia.xiaoy.domain.interactor.SimpleCase;
import com.lordalia.xiaoy.domain.interactor.TopicGetGameListCase;

/**
 * Hands each use case to its user typed as Case (or SimpleCase). Every method returns its argument
 * unchanged, so a presenter may cast it back to the concrete case.
 */
public class CaseModule {

    /**
     * Keeps the SimpleCase type, for a consumer that needs SimpleCase members rather than only
     * those of Case.
     */
    public SimpleCase provideAccountCase(SimpleCase simpleCase) {
        return simpleCase;
    }

    /**
     * Takes the same kind of input as provideAccountCase but returns it typed as Case; given one
     * SimpleCase, both methods return that same object.
     */
    public Case provideCommonCase(SimpleCase simpleCase) {
        return simpleCase;
    }

    /**
     * A null argument passes straight through here; the calling factory's checkNotNull is what
     * turns it into a NullPointerException.
     */
    public Case provideLocalCase(PostUpdateLocalPackage useCase) {
        return useCase;
    }

    public Case provideDeviceIdCase(GetDeviceIdCase useCase) {
        return useCase;
    }

    public Case provideCheckVersionCase(CheckNewVersionCase useCase) {
        return useCase;
    }

    public Case provideSplashBackgroundCase(GetSplashBackgroundCase useCase) {
        return useCase;
    }

    public Case provideNewGameCountCase(GetNewGameCountCase useCase) {
        return useCase;
    }

    public Case provideFeedBackHistoryCase(FeedBackHistoryCase useCase) {
        return useCase;
    }

    public Case provideKKRoomListCase(GetKKRoomListCase useCase) {
        return useCase;
    }

    public Case provideGameDetailCase(GetGameDetail useCase) {
        return useCase;
    }

    public Case provideGameEvaluateCase(GameEvaluateCase useCase) {
        return useCase;
    }

    public Case provideClearCacheCase(ClearSpecifyCacheCase useCase) {
        return useCase;
    }

    public Case provideTopicGamesCountCase(GetTopicGamesCountCase useCase) {
        return useCase;
    }

    public Case provideTopicGameListCase(TopicGetGameListCase useCase) {
        return useCase;
    }

    public Case provideFeedBackCase(PostFeedBackCase useCase) {
        return useCase;
    }

    public Case provideDefaultGameResultCase(GetDefaultGameResultByOnlineCase useCase) {
        return useCase;
    }

    /**
     * Like provideDefaultGameResultCase it returns Case, so the two results can be told apart only
     * by the method that made them or by a cast.
     */
    public Case provideGameResultCase(GetGameResultByOnlineCase useCase) {
        return useCase;
    }
}
