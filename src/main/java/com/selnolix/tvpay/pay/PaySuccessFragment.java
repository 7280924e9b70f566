/*
 * Builds the pay success screen: it records the vendor in the host activity's intent, and its
 * return button closes PayActivity with RESULT_OK, code "0" and the success message.
 */
package com.selnolix.tvpay.pay;

import android.app.Activity;
import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.selnolix.resources.R;
import com.selnolix.tvpay.utils.LogUtil;
import com.selnolix.tvpay.utils.PayPrefs;

/**
 * 支付成功界面
 */
public class PaySuccessFragment extends Fragment {

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.activity_pay_success, container, false);
		LogUtil.log("paysuccessfragment", "----------onCreateView");
		// The channel paid with, which PayFragment has just saved, goes back to the caller as vendor.
		getActivity().getIntent().putExtra("vendor", new PayPrefs(getActivity()).getSelectedSign());
		Button returnButton = view.findViewById(R.id.btn_pay_success_return);
		returnButton.setTag(R.id.track_type, "button_focus");
		// The cast needs a PayActivity host; any other activity makes the click throw
		// ClassCastException.
		returnButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				((PayActivity) getActivity()).finishWithResult(Activity.RESULT_OK, "0", "支付成功");
			}
		});
		// Focus starts on the return button, so a confirm key press acts on it without navigating
		// first.
		returnButton.requestFocus();
		return view;
	}
}
