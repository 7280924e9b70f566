/*
 * Presenter that starts one of two cases, the default game list or a keyword search, and sends
 * each emitted result to SearchGameView through one shared subscriber class. Each load clears the
 * retry panel and shows the spinner before its case runs. The subscriber hides the spinner when
 * the stream completes or fails, and on failure it also shows the error and retry panels.
 */
package com.lordalia.xiaoy.ui.presenter;

import com.lordalia.xiaoy.domain.interactor.Case;
import com.lordalia.xiaoy.domain.interactor.GetGameResultByOnlineCase;
import com.lordalia.xiaoy.ui.view.SearchGameView;
import com.xy51.libcommon.entity.search.GameResultByOnlineSearch;

import java.util.HashMap;

import rx.Subscriber;

/**
 * Two loads with the same result type: the default games, and a search by the typed letters. Both
 * drive the loading, error and retry UI and hand their result to the view.
 */
public class SearchPresenter {
    /**
     * Executed as is; nothing here sets parameters on it.
     */
    private Case defaultGameResultCase;
    /**
     * Must be a GetGameResultByOnlineCase, because search casts it to set its params.
     */
    private Case gameResultCase;
    private SearchGameView view;

    public SearchPresenter(Case defaultGameResultCase,
                           Case gameResultCase) {
        this.defaultGameResultCase = defaultGameResultCase;
        this.gameResultCase = gameResultCase;
    }

    public void attachView(SearchGameView view) {
        this.view = view;
    }

    /**
     * attachView must be called first, since the view is used right away.
     */
    public void loadInitialGames() {
        view.hideRetry();
        view.showLoading();
        defaultGameResultCase.execute(new GameResultSubscriber());
    }

    /**
     * Sends the keyword as the "letters" param. A search still running is dropped, so only the
     * latest keyword's result reaches the view.
     */
    public void search(String keyword) {
        HashMap<String, String> params = new HashMap<>();
        params.put("letters", keyword);
        // Cancels the previous subscriber before the new params are set and the case runs again.
        gameResultCase.unSubscribe();
        view.hideRetry();
        view.showLoading();
        ((GetGameResultByOnlineCase) gameResultCase).setParams(params);
        gameResultCase.execute(new GameResultSubscriber());
    }

    /**
     * Raw Subscriber, so onNext receives an Object and has to cast it.
     */
    private final class GameResultSubscriber extends Subscriber {

        @Override
        public void onCompleted() {
            view.hideLoading();
        }

        @Override
        public void onError(Throwable e) {
            // The spinner is hidden here as well, because RxJava does not call onCompleted after
            // onError.
            view.hideLoading();
            view.showError();
            view.showRetry();
        }

        @Override
        public void onNext(Object o) {
            // Both cases are expected to emit a GameResultByOnlineSearch.
            view.renderGameResultByOnlineSearch((GameResultByOnlineSearch) o);
        }
    }
}
