/*
 * Hosts the pay flow. Without order JSON in the launch intent it finishes at once. Otherwise it
 * sets focus styles, the container layout and a connectivity receiver, shows LoadingFragment and
 * creates the PayPresenter that the fragments fetch through getPresenter. Back presses and
 * fragments end it through finishWithResult. onDestroy detaches and releases the presenter, drops
 * the receiver and, depending on the pid extra, exits the process.
 */
package com.selnolix.tvpay.pay;

import android.app.Fragment;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Rect;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.text.TextUtils;

import com.selnolix.resources.R;
import com.selnolix.tvpay.commontrack.TrackBaseActivity;
import com.selnolix.tvpay.data.repository.PayRepository;
import com.selnolix.tvpay.utils.LogUtil;

public class PayActivity extends TrackBaseActivity {
	private PayContract.Presenter presenter;

	private int pid;

	// 数据
	private PayRepository repository;

	private NetWorkChangeBroadcastReceiver networkReceiver;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// The value is -1 when the extra is absent; onDestroy compares it with this process's pid.
		pid = getIntent().getIntExtra("pid",-1);

		// Finishing here skips setContentView and receiver registration; onDestroy still runs, and
		// its null checks cover what was never created.
		if (TextUtils.isEmpty(getIntent().getStringExtra("com.selnolix.tvpay.OrderInfo")))     {
			LogUtil.log("payactivity","没有参数，不会拉起activity");
			finish(); // 没有参数，不会拉起activity
			return;
		}

		setupFocus();
		setContentView(R.layout.activity_container);
		registerNetworkReceiver();
		showLoadingFragment();

	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		LogUtil.log("payactivity","onDestroy");
		unregisterNetworkReceiver();
		// Null when onCreate returned early for a missing order.
		if (presenter != null) {
			presenter.detachView();
			((PayPresenter)presenter).release();
			presenter = null;
		}
		// When the caller passed the pid of another process, this pay process exits after teardown.
		// Without the extra (-1) the caller is unknown and the process stays.
		if(pid != -1 && pid != android.os.Process.myPid()){
			System.exit(0);
		}

	}

	private void showLoadingFragment() {
		LoadingFragment loadingFragment
				= LoadingFragment
				.newInstance(
						getIntent().getStringExtra("com.selnolix.tvpay.OrderInfo"));
		repository = new PayRepository(this);
		getFragmentManager()
				.beginTransaction()
				.replace(R.id.container, loadingFragment)
				.commit();

		// The commit above runs later, so the presenter exists before LoadingFragment's
		// onCreateView reads it through getPresenter.
		presenter = new PayPresenter(repository);
	}
	public PayContract.Presenter getPresenter(){
		return presenter;
	}

	@Override
	public void onBackPressed() {

		Fragment fragment = getFragmentManager().findFragmentById(R.id.container);
		// The pay and loading screens return RESULT_CANCELED with "265015", success returns
		// RESULT_OK with "0", and failure returns RESULT_OK with "265014". With any other
		// fragment, or none, the press is ignored.
		if (fragment instanceof PayFragment) {
			finishWithResult(RESULT_CANCELED, "265015", "支付取消");
		} else if (fragment instanceof PaySuccessFragment) {
			finishWithResult(RESULT_OK, "0", "支付成功");
		} else if (fragment instanceof PayFailureFragment) {
			finishWithResult(RESULT_OK, "265014", "支付失败");
		} else if (fragment instanceof LoadingFragment) {
			finishWithResult(RESULT_CANCELED, "265015", "支付取消");
		}
	}

	public void finishWithResult(int result, String code, String msg) {
		// The extras go on the launch intent itself, so the caller gets its own extras back along
		// with ret_code and ret_msg.
		getIntent().putExtra("ret_code", code);
		getIntent().putExtra("ret_msg", msg);
		setResult(result, getIntent());
		finish();
	}

	private void setupFocus() {
		// The dimensions are truncated to whole pixels and used as the same inset on all four
		// sides of each focus drawable.
		int buttonPadding = (int)getResources().getDimension(R.dimen.w9);
		int layoutPadding = (int)getResources().getDimension(R.dimen.w7);

		trackConfig()
				.tagKey(R.id.track_type)
				.focusDrawable("default_focus", getResources().getDrawable(R.drawable.text_focus))
				.apply();
		focusStyleConfig()
				.focusDrawable("button_focus", getResources().getDrawable(R.drawable.btn_focus), new Rect(buttonPadding, buttonPadding, buttonPadding, buttonPadding))
				.focusDrawable("layout_focus", getResources().getDrawable(R.drawable.focuslayout), new Rect(layoutPadding, layoutPadding, layoutPadding, layoutPadding))
				.setAnimate(false)
				.apply();
	}

	private void registerNetworkReceiver()
	{
			// Paired with unregisterNetworkReceiver in onDestroy; the receiver only logs the
			// connection state.
			networkReceiver = new NetWorkChangeBroadcastReceiver();
			IntentFilter filter = new IntentFilter();
			filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
			registerReceiver(networkReceiver, filter);
	}
	private void unregisterNetworkReceiver()
	{
		if(networkReceiver != null)
		{
			unregisterReceiver(networkReceiver);
			networkReceiver  = null;
		}
	}
	public class NetWorkChangeBroadcastReceiver extends BroadcastReceiver{

		@Override
		public void onReceive(Context context, Intent intent)  {
			ConnectivityManager connectivityManager = (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
			if (connectivityManager != null)
			{
				// The first network in CONNECTED state ends the scan with the "ok" log; with none,
				// or with no manager, the other line is logged.
				NetworkInfo[] networkInfo = connectivityManager.getAllNetworkInfo();
				for (int i = 0; i < networkInfo.length; i++)
				{
					if (networkInfo[i].getState() == NetworkInfo.State.CONNECTED)
					{
						LogUtil.logMessage("------------> Network is ok");
						return;
					}
				}
			}
			LogUtil.logMessage("------------> Network is validate");
		}

	}
}
