/*
 * Connects a TopicGamesView to two use cases. Loading the count drives the view's loading, error
 * and retry states; loading the list passes each emitted Game to a TopicPage section. attachView
 * must come before either load call, because both subscribers call the view. detachView
 * unsubscribes both cases. The cases are cast to GetTopicGamesCountCase and TopicGetGameListCase
 * when used, so the constructor has to receive those types or a load call throws
 * ClassCastException.
 */
package com.lordalia.xiaoy.ui.presenter;

import com.lordalia.xiaoy.adapter.TopicInnerAdapter;
import com.lordalia.xiaoy.domain.interactor.Case;
import com.lordalia.xiaoy.domain.interactor.GetTopicGamesCountCase;
import com.lordalia.xiaoy.domain.interactor.TopicGetGameListCase;
import com.lordalia.xiaoy.ui.view.TopicGamesView;
import com.xy51.libcommon.entity.game.Game;

import java.util.HashMap;

import rx.Subscriber;

public class TopicGamesPresenter {
    private Case countCase;
    private Case gameListCase;
    private TopicGamesView view;

    public TopicGamesPresenter(Case countCase,
                               Case gameListCase) {
        this.countCase = countCase;
        this.gameListCase = gameListCase;
    }

    public void attachView(TopicGamesView view) {
        this.view = view;
    }

    public void loadGameCount(String labelId) {
        // Retry is hidden and loading shown before the request starts; the subscriber hides
        // loading again on completion or error.
        view.hideRetry();
        view.showLoading();
        ((GetTopicGamesCountCase) countCase).setLabelId(labelId);
        countCase.execute(new GameCountSubscriber());
    }

    public void loadGameList(HashMap<String, String> params, TopicInnerAdapter.TopicPage topicPage) {
        ((TopicGetGameListCase) gameListCase).setParams(params);
        gameListCase.execute(new GameSubscriber(topicPage));
    }

    public void detachView() {
        countCase.unSubscribe();
        gameListCase.unSubscribe();
    }

    /**
     * Expects each emitted value to be a String and passes it straight to the view.
     */
    private final class GameCountSubscriber extends Subscriber {

        @Override
        public void onCompleted() {
            view.hideLoading();
        }

        @Override
        public void onError(Throwable e) {
            // On error, loading is hidden and both the error and the retry controls appear, so the
            // user can call loadGameCount again.
            view.hideLoading();
            view.showError();
            view.showRetry();
        }

        @Override
        public void onNext(Object o) {
            renderGameCount((String) o);
        }

        public void renderGameCount(String gamesString) {
            view.renderGameCountString(gamesString);
        }

    }

    /**
     * Completion and errors are ignored here; each emitted value is cast to Game and added to the
     * page passed in when loading started.
     */
    class GameSubscriber extends Subscriber {

        TopicInnerAdapter.TopicPage topicPage;

        @Override
        public void onCompleted() {

        }

        @Override
        public void onError(Throwable e) {

        }

        @Override
        public void onNext(Object o) {
            deliverGame((Game) o);
        }

        /**
         * The page is fixed per request, so results from different loadGameList calls go to the
         * pages each call was given.
         */
        public GameSubscriber(TopicInnerAdapter.TopicPage topicPage) {
            this.topicPage = topicPage;
        }


        public void deliverGame(Game game) {
            topicPage.fillSection(game);
        }

    }
}
