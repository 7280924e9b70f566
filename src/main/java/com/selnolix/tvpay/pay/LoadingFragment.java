/*
 * Shows a spinner while pay channels load, then swaps itself for PayFragment. onCreateView takes
 * the presenter from PayActivity, passes it the order JSON, and starts the channel request and a
 * 15-second timer. Either the presenter calling showPayFragment or the timer's message 1 leads to
 * the switch, and showingPay lets only the first one replace the fragment. stopLoading ends the
 * spinner and timer and sets finished, so onDestroyView does not repeat it.
 */
package com.selnolix.tvpay.pay;

import android.app.Activity;
import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;

import com.selnolix.resources.R;
import com.selnolix.tvpay.utils.LogUtil;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 加载支付渠道界面
 */

public class LoadingFragment extends PayBaseFragment {
	private Timer timer;
	private TimerTask timerTask;
	/**
	 * Set when the PayFragment transaction is committed, so a load result and a timeout cannot
	 * both replace the fragment.
	 */
	private boolean showingPay = false;
	private boolean finished = false;

	private Activity activity;
	private ImageView loadingImage;

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		this.activity = activity;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
							 Bundle savedInstanceState) {
		View view
				= inflater.inflate(R.layout.layout_loading, container, false);
		LogUtil.log("LoadingFragment", "----------onCreateView");

		// PayActivity creates the presenter right after committing this fragment, and the commit
		// runs later, so the presenter already exists here.
		presenter = ((PayActivity)activity).getPresenter();
		handler = new FragmentHandler(this);
		((PayPresenter)presenter).parseOrderBuilder(getArguments().getString("com.selnolix.tvpay.OrderInfo"));
		startLoadingAnimation(view);

		return view;
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	private void startLoadingAnimation(View view) {
		loadingImage = view.findViewById(R.id.img_loading);
		RotateAnimation rotateAnimation
				= new RotateAnimation(0.0f, 360.0f, Animation.RELATIVE_TO_SELF, 0.5f,
				 Animation.RELATIVE_TO_SELF, 0.5f);

		rotateAnimation.setDuration(1500);
		// 1500 ms per turn, played 11 times, is 16.5 s, just past the 15 s timeout.
		rotateAnimation.setRepeatCount(10); // -1 为无限执行
		((PayPresenter)presenter).loadPayChannel();
		loadingImage.startAnimation(rotateAnimation);

		// 超时后直接进入支付界面
		timer = new Timer();
		timerTask = new TimerTask() {
			@Override
			public void run() {
				// Runs on the Timer thread, so it only posts a message; the fragment switch
				// happens on the handler's thread.
				handler.sendEmptyMessage(1);
			}
		};
		timer.schedule(timerTask, 15000);
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		LogUtil.log("LoadingFragment", "----------onDestroyView");
		if(!finished){
			stopLoading();
		}
		// Drops a pending timeout message so it cannot act after the view is gone.
		handler.removeCallbacksAndMessages(null);
	}



	public void showPayFragment() {
		LogUtil.trace("LoadingFragment", "runShowPayFragment");
		if (!showingPay) {
			showingPay = true;
			LogUtil.trace("LoadingFragment", "showPayFragment");
			PayFragment payFragment = new PayFragment();
			getFragmentManager()
					.beginTransaction()
					.replace(R.id.container, payFragment)
					.commitAllowingStateLoss();
		}
	}

	/**
	 * 新建支付等待加载Fragment
	 * @param orderInfo 订单信息
	 */
	public static LoadingFragment newInstance(String orderInfo) {
		LoadingFragment fragment = new LoadingFragment();
		Bundle arguments = new Bundle();
		arguments.putString("com.selnolix.tvpay.OrderInfo", orderInfo);
		fragment.setArguments(arguments);
		return fragment;
	}

	@Override
	void onHandleMessage(PayBaseFragment fragment, Message msg) {
		super.onHandleMessage(fragment, msg);
		// On timeout, shows the pay screen even if the channels never arrived, after releasing the
		// repository.
		if (msg.what == 1) {
			stopLoading();
			LogUtil.log("LoadingFragment", "----------sendMessageSuccess");
			((PayPresenter) presenter).release();
			showPayFragment();
		}
	}

	public void stopLoading(){
		loadingImage.clearAnimation();
		if (timer != null) {
			timer.cancel();  // 取消定时器
			timer.purge();   // 从计时器队列当中移除已取消的任务
			timer = null;
			LogUtil.log("LoadingFragment", "----------cancelTimer");
		}
		if (timerTask != null) {
			timerTask.cancel();  // 取消定时任务
			timerTask = null;
			LogUtil.log("LoadingFragment", "----------cancelTimerTask");
		}
		finished = true;
	}

	@Override
	public void onDetach() {
		LogUtil.trace("LoadingFragment", "onDetach");
		activity = null;
		super.onDetach();
	}
}
