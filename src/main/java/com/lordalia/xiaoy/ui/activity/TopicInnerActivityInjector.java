/*
 * Stores the given TopicGamesPresenter in a TopicInnerActivity's topicGamesPresenter field, with
 * no null check.
 */
package com.lordalia.xiaoy.ui.activity;

import com.lordalia.xiaoy.ui.presenter.TopicGamesPresenter;

public final class TopicInnerActivityInjector {
  public static void injectPresenter(TopicInnerActivity object, TopicGamesPresenter presenter) {
    object.topicGamesPresenter = presenter;
  }

}
