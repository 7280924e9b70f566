/*
 * Creates MainPresenter from seven cases, passed in constructor order. simpleCase is not set here;
 * MainPresenterInjector must add it before requestUpdateInfo.
 */
package com.lordalia.xiaoy.ui.presenter;

import com.lordalia.xiaoy.domain.interactor.Case;

/**
 * Builds MainPresenter from its seven cases, in constructor order.
 */
public final class MainPresenterFactory {

  public static MainPresenter newInstance(Case localCase, Case deviceIdCase, Case checkVersionCase,
      Case splashBackgroundCase, Case newGameCountCase, Case feedBackHistoryCase, Case kkRoomListCase) {
    return new MainPresenter(localCase, deviceIdCase, checkVersionCase, splashBackgroundCase,
        newGameCountCase, feedBackHistoryCase, kkRoomListCase);
  }
}
