/*
 * Base for the pay fragments. It holds the presenter and FragmentHandler that subclasses set, and
 * attaches itself to the presenter on each onResume. It routes handler messages to
 * onHandleMessage, which is empty here.
 */
package com.selnolix.tvpay.pay;

import android.app.Fragment;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.lang.ref.WeakReference;

public abstract class PayBaseFragment extends Fragment implements PayContract.PayView {
    PayContract.Presenter presenter;
    FragmentHandler handler;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Subclasses set presenter in onCreateView, which runs before onResume; while it is null,
        // nothing is attached.
        if (presenter != null) {
            presenter.attachView(this);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    void onHandleMessage(PayBaseFragment fragment, Message msg) {
        // do nothing
    }

    public static class FragmentHandler extends Handler {
        /**
         * Held weakly, so queued messages do not keep the fragment alive; once the fragment is
         * collected, its messages are dropped.
         */
        private WeakReference<PayBaseFragment> fragmentRef;

        FragmentHandler(PayBaseFragment fragment) {
            fragmentRef = new WeakReference<>(fragment);
        }

        @Override
        public void handleMessage(Message msg) {
            PayBaseFragment fragment = fragmentRef.get();
            if (fragment != null) {
                fragment.onHandleMessage(fragment, msg);
            }
        }
    }
}
