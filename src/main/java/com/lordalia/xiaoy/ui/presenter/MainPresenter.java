/*
 * Starts the home screen's loads and the update check, each through its own case. Every answer
 * passes through ViewSubscriber, which forwards it only while a view is attached and drops errors
 * silently. loadData fires its five requests at once, with no ordering between them.
 * requestUpdateInfo needs simpleCase set by MainPresenterInjector, and answers that arrive before
 * attachView are lost.
 */
package com.lordalia.xiaoy.ui.presenter;

import com.lordalia.xiaoy.XiaoYApplication;
import com.lordalia.xiaoy.domain.interactor.Case;
import com.lordalia.xiaoy.domain.interactor.SimpleCase;
import com.lordalia.xiaoy.listener.MainView;
import com.xy51.libcommon.entity.YmUser;
import com.xy51.libcommon.entity.feedback.FeedbackResult;
import com.xy51.libcommon.entity.update.UpdateInfo;

import rx.Subscriber;

/**
 * Home presenter: the start-up loads (device user, local packages, new-game count, feedback
 * history, live rooms) and the update check, each result handed to the MainView.
 */
public class MainPresenter {

    private final Case localCase;
    private final Case deviceIdCase;
    private final Case checkVersionCase;
    private final Case splashBackgroundCase;
    private final Case newGameCountCase;
    private final Case feedBackHistoryCase;
    private final Case kkRoomListCase;
    /** Set by MainPresenterInjector after construction; runs the update check. */
    SimpleCase simpleCase;
    private MainView view;

    public MainPresenter(Case localCase, Case deviceIdCase, Case checkVersionCase, Case splashBackgroundCase,
                         Case newGameCountCase, Case feedBackHistoryCase, Case kkRoomListCase) {
        this.localCase = localCase;
        this.deviceIdCase = deviceIdCase;
        this.checkVersionCase = checkVersionCase;
        this.splashBackgroundCase = splashBackgroundCase;
        this.newGameCountCase = newGameCountCase;
        this.feedBackHistoryCase = feedBackHistoryCase;
        this.kkRoomListCase = kkRoomListCase;
    }

    public void attachView(MainView view) {
        // Set before loadData or requestUpdateInfo, or their answers are dropped.
        this.view = view;
    }

    /** Errors of these loads are dropped; the home screen works without them. */
    public void loadData() {
        // This load's result is not passed on; the plain ViewSubscriber's deliver does nothing.
        localCase.execute(new ViewSubscriber<Object>());
        deviceIdCase.execute(new ViewSubscriber<YmUser>() {
            @Override
            void deliver(YmUser user) {
                view.renderYmUser(user);
            }
        });
        newGameCountCase.execute(new ViewSubscriber<String>() {
            @Override
            void deliver(String count) {
                view.renderNewGameCountString(count);
            }
        });
        feedBackHistoryCase.execute(new ViewSubscriber<FeedbackResult>() {
            @Override
            void deliver(FeedbackResult result) {
                view.renderFeedbackData(result);
            }
        });
        // Only the arrival of the room list is reported; the rooms themselves are not passed to
        // the view.
        kkRoomListCase.execute(new ViewSubscriber<Object>() {
            @Override
            void deliver(Object rooms) {
                view.renderKKVideoUpdate();
            }
        });
    }

    /** Asks the server for an update of this package above versionCode. */
    public void requestUpdateInfo(int versionCode) {
        // Asks for updates of the running app's own package; the version code is sent as text, for
        // example 42 as "42".
        String packageName = XiaoYApplication.get().getPackageName();
        // Requires simpleCase to have been injected; before that, this line throws
        // NullPointerException.
        simpleCase.setDecisionCase(apiService -> apiService.getUpdateInfoByPackage(packageName, String.valueOf(versionCode)))
                .execute(new ViewSubscriber<UpdateInfo>() {
                    @Override
                    void deliver(UpdateInfo updateInfo) {
                        view.renderUpdateInfo(updateInfo);
                    }
                });
    }

    /** Results reach the view only while one is attached. */
    private class ViewSubscriber<T> extends Subscriber<T> {
        @Override
        public void onCompleted() {
        }

        /**
         * Errors from every load and from the update check are swallowed, and the view hears
         * nothing.
         */
        @Override
        public void onError(Throwable e) {
        }

        /**
         * Final, so subclasses can override only deliver and the attached-view check stays in one
         * place.
         */
        @Override
        public final void onNext(T t) {
            if (view != null) {
                deliver(t);
            }
        }

        /**
         * The default ignores the value; subclasses override it to render.
         */
        void deliver(T t) {
        }
    }
}
