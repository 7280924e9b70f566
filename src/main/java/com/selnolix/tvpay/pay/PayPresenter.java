/*
 * Links the pay fragments to PayRepository. Each request method wraps a NetworkManager.Callback
 * whose results reach the current view only when it is the fragment type that expects them;
 * otherwise they are dropped. Channel loading stores its result, and order, channel and
 * trade-status failures store a parsed code and message, in fields that showPayChannels and the
 * failure callbacks read. parseOrderBuilder must run before loadPayChannel or createOrder, which
 * send the parsed builder.
 */
package com.selnolix.tvpay.pay;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.selnolix.tvpay.data.bean.builder.SelnolixPayOrderBuilder;
import com.selnolix.tvpay.data.bean.createorder.OrderSuccessJson;
import com.selnolix.tvpay.data.bean.getpaychannel.PayChannelSuccessJson;
import com.selnolix.tvpay.data.remote.polling.OrderStatusPresenter;
import com.selnolix.tvpay.data.repository.PayRepository;
import com.selnolix.tvpay.data.repository.remote.TradeStatusTask;
import com.selnolix.tvpay.net.NetworkManager;
import com.selnolix.tvpay.utils.LogUtil;

import java.io.File;

/**
 * presenter,主要连接界面和数据相关的操作
 */

public class PayPresenter implements PayContract.Presenter {
	private PayContract.PayView view;
	private PayRepository repository;

	private SelnolixPayOrderBuilder orderBuilder;

	/**
	 * Kept until PayFragment asks for it through showPayChannels.
	 */
	private PayChannelSuccessJson payChannel = null;
	/**
	 * Shared by every request that parses errors; each parse overwrites both fields, so they hold
	 * the latest such error, not only a channel error.
	 */
	private String errorCode = null;
	private String errorMsg = null;

	private boolean loading = false;

	PayPresenter(PayRepository repo) {
		repository = repo;
	}

	@Override
	public void attachView(PayContract.PayView payView) {
		// An order's status poller gets its callback and starts; the pay screen stays the view.
		if (payView instanceof OrderStatusPresenter) {
			loadTradeStatus(((OrderStatusPresenter) payView).getTask());
			return;
		}
		// Pollers never become the view, so results keep going to the fragment attached before.
		view = payView;
	}

	@Override
	public void detachView() {
		view = null;
	}

	void parseOrderBuilder(String orderJson) {
		// Gson gives null for a null or empty string, which leaves orderBuilder null.
		orderBuilder = new Gson().fromJson(orderJson, SelnolixPayOrderBuilder.class);
	}

	
	public void loadPayChannel() {
		NetworkManager.Callback getCallback = new NetworkManager.Callback() {
			@Override
			public void onError(Object error) {
				onPayChannelError((String)error);
			}

			@Override
			public void onSuccess(Object obj) {
				onPayChannelSuccess((PayChannelSuccessJson) obj);
			}

			public void onPayChannelSuccess(PayChannelSuccessJson channelSuccessJson) {
				// showPayChannels treats the channels as loaded only while errorCode is still null.
				payChannel = channelSuccessJson;
				// view is set only once LoadingFragment reaches onResume; before that, the result
				// is only stored and the loading timeout moves the screen on.
				if (view != null && view instanceof LoadingFragment) {
					LogUtil.trace("channelError", "executeLoadingFragment");
					((LoadingFragment) view).showPayFragment();
				}
			}

			public void onPayChannelError(String msg) {
				if (msg != null) {
					LogUtil.trace("channelError", msg);
					parseErrorMessage(msg);
				}
				// Both success and failure move on to the pay screen, and showPayChannels later
				// picks what to display.
				if (view != null && view instanceof LoadingFragment) {
					LogUtil.trace("channelError", "executeLoadingFragment");
					((LoadingFragment) view).showPayFragment();
				}
			}
		};

		// Each call builds a new callback, which reports to whatever view is current when the
		// reply arrives.
		repository.getPayChannel(orderBuilder, getCallback);
	}

	
	public void downloadIcon(final String url, final String dirPath, final String fileName) {
		NetworkManager.Callback getCallback = new NetworkManager.Callback() {
			@Override
			public void onError(Object error) {
				onIconError((String) error);
			}

			@Override
			public void onSuccess(Object obj) {
				onIconSuccess((File) obj);
			}

			public void onIconSuccess(File iconFile) {
				if (view != null && view instanceof PayFragment) {
					((PayFragment) view).onIconDownloaded(iconFile, url);
				}
			}

			// The fragment is asked to fetch the icon again under the same file name.
			public void onIconError(String msg) {
				// Icon and protocol failures leave errorCode and errorMsg untouched, so they
				// cannot change what showPayChannels shows.
				if (view != null && view instanceof PayFragment) {
					((PayFragment) view).redownloadIcon(fileName);
				}
			}
		};

		repository.downloadIcon(url, dirPath, fileName, getCallback);
	}

	
	public void createOrder(final String channelSign) {
		NetworkManager.Callback getCallback = new NetworkManager.Callback() {
			@Override
			public void onError(Object error) {
				onOrderError((String)error);
			}

			@Override
			public void onSuccess(Object obj) {
				onOrderSuccess((OrderSuccessJson) obj);
			}
			public void onOrderSuccess(OrderSuccessJson orderJson) {
				if (view != null && view instanceof PayFragment) {
					((PayFragment) view).onOrderCreated(orderJson, channelSign);
				}
			}

			public void onOrderError(String msg) {
				if (msg != null) {
					LogUtil.trace("createOrderError", msg);
					parseErrorMessage(msg);
				}
				// With a null msg nothing is parsed, and the code and message left by an earlier
				// error are passed on.
				if (view != null && view instanceof PayFragment) {
					((PayFragment) view).onOrderFailed(errorMsg, errorCode, channelSign);
				}
			}
		};

		repository.createOrder(orderBuilder, channelSign, getCallback);

	}

	
	/**
	 * The presenter keeps no reference to the task; success reports the pay channel of the task's
	 * own order.
	 */
	public void loadTradeStatus(final TradeStatusTask tradeStatusTask) {

		NetworkManager.Callback getCallback = new NetworkManager.Callback() {
			@Override
			public void onError(Object error) {
				onTradeStatusError((String)error);
			}

			@Override
			public void onSuccess(Object obj) {
				onTradeStatusSuccess((String) obj);
			}

			public void onTradeStatusSuccess(String channelSuccessJson) {
				if (view != null && view instanceof PayFragment) {
					((PayFragment) view).onPaySuccess(tradeStatusTask.getOrder().getPay_channel());
				}
			}

			public void onTradeStatusError(String msg) {
				if (msg != null) {
					LogUtil.trace("getTrateStatusError", msg);
					parseErrorMessage(msg);
				}
				if (view != null && view instanceof PayFragment) {
					((PayFragment) view).onTradeStatusFailed(errorCode, errorMsg, tradeStatusTask);
				}
			}
		};

		tradeStatusTask.setCallback(getCallback);
		tradeStatusTask.start();
	}

	
	public void downloadProtocol(final String url, final String dirPath, final String fileName) {
		NetworkManager.Callback getCallback = new NetworkManager.Callback() {
			@Override
			public void onError(Object error) {
				onProtocolError((String) error);
			}

			@Override
			public void onSuccess(Object obj) {
				onProtocolSuccess((File) obj);
			}

			public void onProtocolSuccess(File protocolFile) {
				if (view != null && view instanceof PayFragment) {
					((PayFragment) view).onProtocolDownloaded(protocolFile, url);
				}
			}

			public void onProtocolError(String msg) {
				if (view != null && view instanceof PayFragment) {
					((PayFragment) view).redownloadProtocol(fileName);
				}
			}
		};
		repository.downloadProtocol(url, dirPath, fileName, getCallback);
	}

	public void showPayChannels() {
		// Channels show only when a reply arrived and no error from any request is stored. For
		// example, a stored channel list with errorCode "265014" from a failed createOrder shows
		// the failure. The view must be a PayFragment here.
		if (payChannel != null && errorCode == null) {
			((PayFragment)view).onChannelsLoaded(payChannel);
		} else {
			((PayFragment)view).showLoadFailure(errorCode, errorMsg);
		}
	}

	SelnolixPayOrderBuilder getOrderBuilder() {
		return orderBuilder;
	}

	/**
	 * Called by LoadingFragment's timeout and by PayActivity's onDestroy.
	 */
	public void release(){
		repository.release();
	}

	// 错误信息格式为 "错误码:错误信息"
	private void parseErrorMessage(String msg) {
		// Cleared first so one message never mixes with an earlier error.
		errorCode = null;
		errorMsg = null;
		// For example, "265014:closed" gives code "265014" and message "closed". Text after a
		// second colon is dropped, and the literal "null" or no colon yields no message.
		String[] errorInfo = msg.split(":");
		// ":oops" splits into an empty code and "oops", so errorCode stays null and errorMsg is
		// "oops"; an empty msg leaves both null.
		if (!TextUtils.isEmpty(errorInfo[0])) {
			errorCode = errorInfo[0];
		}
		if (errorInfo.length > 1 && !TextUtils.isEmpty(errorInfo[1]) && !errorInfo[1].equals("null")) { // 错误信息为null这里就不传递了
			errorMsg = errorInfo[1];
		}
	}
}
