package com.lordalia.xiaoy.ui.presenter;

import com.lordalia.xiaoy.domain.interactor.Case;
import com.lordalia.xiaoy.domain.interactor.GetGameDetail;
import com.lordalia.xiaoy.ui.activity.DetailActivity;
import com.xy51.libcommon.entity.gamedetail.GameDetail;

import rx.Subscriber;

/**
 * Loads one game's detail for DetailActivity.
 */
public class DetailPresenter {

    private final Case gameDetailCase;
    private final Case evaluateCase;
    private final Case clearCacheCase;
    private DetailActivity view;

    public DetailPresenter(Case gameDetailCase, Case evaluateCase, Case clearCacheCase) {
        this.gameDetailCase = gameDetailCase;
        this.evaluateCase = evaluateCase;
        this.clearCacheCase = clearCacheCase;
    }

    public void attachView(DetailActivity view) {
        this.view = view;
    }

    public void loadGameDetail(String gameId) {
        ((GetGameDetail) gameDetailCase).setId(gameId).execute(new Subscriber<GameDetail>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                if (view != null) view.showError();
            }

            @Override
            public void onNext(GameDetail detail) {
                if (view != null) view.renderGameDetail(detail);
            }
        });
    }

    public void detachView() {
        gameDetailCase.unSubscribe();
        evaluateCase.unSubscribe();
        clearCacheCase.unSubscribe();
        view = null;
    }
}
