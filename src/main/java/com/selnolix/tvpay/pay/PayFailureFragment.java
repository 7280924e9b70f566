/*
 * Shows why a payment failed, with a retry button and a button that returns to the caller.
 * newInstance stores the message and code as arguments. onCreateView binds the views, fills the
 * texts with fallbacks and wires one click listener to both buttons. Focus setup waits for the
 * looper to go idle, and the host must be PayActivity for the key and finish calls.
 */
package com.selnolix.tvpay.pay;

import android.app.Activity;
import android.app.Fragment;
import android.os.Bundle;
import android.os.Looper;
import android.os.MessageQueue;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.selnolix.resources.R;
import com.selnolix.tvpay.utils.LogUtil;

/**
 * 支付失败界面
 */

public class PayFailureFragment extends Fragment {
	private Activity activity;

	private Button returnButton;
	private Button repayButton;
	private TextView reasonView;
	private TextView codeView;

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		this.activity = activity;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
							 Bundle savedInstanceState) {
		View view
				= inflater.inflate(R.layout.activity_pay_failure, container, false);
		LogUtil.log("payfailurefragment","----------onCreateView");

		bindViews(view);
		bindData();
		bindListeners();

		return view;
	}

	private void bindViews(View view) {
		codeView= view.findViewById(R.id.tv_pay_failure_code);
		reasonView= view.findViewById(R.id.tv_pay_failure_reason);
		repayButton = view.findViewById(R.id.btn_repay);
		returnButton = view.findViewById(R.id.btn_return_app);
		// Runs once, when the main queue next has nothing pending, because returning false removes
		// it. It tags both buttons with the button focus style, focuses retry and turns key
		// handling on in the host.
		Looper.myQueue().addIdleHandler(new MessageQueue.IdleHandler() {
			@Override
			public boolean queueIdle() {
				returnButton.setTag(R.id.track_type, "button_focus");
				repayButton.setTag(R.id.track_type, "button_focus");
				repayButton.requestFocus();
				// activity is null after onDetach, so a late callback skips the host.
				if (activity != null) {
					((PayActivity) activity).setKeyAction(true);
				}
				return false;
			}
		});
	}

	private void bindData() {
		// A missing or empty reason falls back to R.string.order_close; a missing code becomes
		// "265003" and is formatted into R.string.error_code like any other code.
		String reason = getArguments().getString("reason");
		if (!TextUtils.isEmpty(reason)) {
			reasonView.setText(reason);
		} else {
			reasonView.setText(getResources().getString(R.string.order_close));
		}
		String reasonCode = getArguments().getString("reason_code");
		if (!TextUtils.isEmpty(reasonCode)) {
			codeView.setText(String.format(getResources().getString(R.string.error_code), reasonCode));
		} else {
			codeView.setText(String.format(getResources().getString(R.string.error_code), "265003"));
		}
	}

	private void bindListeners() {
		returnButton.setOnClickListener(clickListener);
		repayButton.setOnClickListener(clickListener);
	}

	private View.OnClickListener clickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			int id = v.getId();
			// Retry turns key handling off and pops the fragment back stack. Return ends the
			// activity with the same result as pressing back on this screen.
			if (id == R.id.btn_repay) {
				LogUtil.log("payfailurefragment","----------replay");
				((PayActivity)activity).setKeyAction(false);
				getFragmentManager().popBackStack();
			} else if (id == R.id.btn_return_app) {
				LogUtil.log("payfailurefragment","----------return app");
				((PayActivity) activity).finishWithResult(Activity.RESULT_OK, "265014", "支付失败");
			}
		}
	};

	/**
	 * 提供新建支付失败Fragment的方法
	 */
	public static PayFailureFragment newInstance(String errorMsg, String errorCode) {
		Bundle args = new Bundle();
		PayFailureFragment fragment = new PayFailureFragment();
		// Either value may be null; bindData then uses its fallbacks.
		args.putString("reason", errorMsg);
		args.putString("reason_code", errorCode);
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public void onDestroyView() {
		LogUtil.log("payfailurefragment","----------onDestroyView");
		super.onDestroyView();
	}

	@Override
	public void onDetach() {
		activity = null;
		super.onDetach();
	}
}
