/*
 * Keeps the detail, evaluate and clear-cache cases passed to the constructor in final fields; no
 * method of this class executes them.
 */
package com.lordalia.xiaoy.ui.presenter;

import com.lordalia.xiaoy.domain.interactor.Case;

/**
 * DetailActivity's presenter, built from the game detail, evaluate and clear-cache cases.
 */
public class DetailPresenter {

    private final Case gameDetailCase;
    private final Case evaluateCase;
    private final Case clearCacheCase;

    /**
     * The order is detail, evaluate, clear cache; all three are Case, so swapped arguments compile
     * without complaint.
     */
    public DetailPresenter(Case gameDetailCase, Case evaluateCase, Case clearCacheCase) {
        this.gameDetailCase = gameDetailCase;
        this.evaluateCase = evaluateCase;
        this.clearCacheCase = clearCacheCase;
    }
}
