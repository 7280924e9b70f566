/*
 * Runs a TV payment screen: it lists pay channels as focusable items and, as focus moves between
 * them, creates an order for the focused channel, shows its QR code and polls the order's status.
 * Results come back through the public callbacks (onChannelsLoaded or showLoadFailure,
 * onOrderCreated or onOrderFailed, onIconDownloaded, onProtocolDownloaded, onPaySuccess,
 * onTradeStatusFailed), which fill the shared channels list and update the views. Position i in
 * channels must match child i of channelLayout and the icon files "channeldefault"+i and
 * "channelfocus"+i, because several lookups go by index. A 15-second timer posts message 2 through
 * handler to end a pending order request. orderPending and selectedChannel decide which late order
 * callbacks may still change the views.
 */
package com.selnolix.tvpay.pay;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.os.Looper;
import android.os.Message;
import android.os.MessageQueue;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.TextAppearanceSpan;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.selnolix.library.R;
import com.selnolix.tvpay.data.bean.PayChannel;
import com.selnolix.tvpay.data.bean.createorder.OrderSuccessJson;
import com.selnolix.tvpay.data.bean.getpaychannel.PayChannelSuccessJson;
import com.selnolix.tvpay.data.remote.polling.OrderStatusPresenter;
import com.selnolix.tvpay.data.repository.remote.TradeStatusTask;
import com.selnolix.tvpay.utils.KeyHelper;
import com.selnolix.tvpay.utils.LogUtil;
import com.selnolix.tvpay.utils.PayPrefs;
import com.selnolix.tvpay.utils.ProtocolReader;
import com.selnolix.tvpay.utils.QrCodeUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class PayFragment extends PayBaseFragment {

    /**
     * Host activity, set in onAttach and cleared in onDetach; it is cast to PayActivity to reach
     * the presenter and the focus frame.
     */
    private Activity activity;

    private LinearLayout channelLayout;

    private RelativeLayout successLayout;
    private TextView feedbackText;
    private TextView tradeNameText;
    private TextView tradeValueText;
    private TextView scanAgreeText;
    private TextView channelText;
    private ImageView qrcodeImage;

    private LinearLayout failureLayout;
    private LinearLayout loadingLayout;
    private LinearLayout qrcodeFailureLayout;
    private TextView failureFeedbackText;
    private TextView failureCodeText;

    private TextView companyNameText;
    private ImageView loadingImage;

    /**
     * Ordered pay channels. It is null until the first load and is replaced by onChannelsLoaded or
     * showLoadFailure. showLoadFailure leaves it empty, so the next onResume asks the presenter to
     * load the channels again.
     */
    private List<PayChannel> channels;
    /**
     * Channel whose item last gained focus through the listeners in buildChannelItems; order
     * callbacks and showNextPage act only for this channel.
     */
    private PayChannel selectedChannel;

    private WindowManager windowManager;
    /**
     * True from the end of startOrderLoading until stopOrderLoading or the timeout message;
     * onOrderCreated and onOrderFailed do nothing while it is false.
     */
    private boolean orderPending = false;

    /**
     * Timer and task for the 15-second order timeout; they are replaced by each startOrderLoading
     * and released in stopOrderLoading.
     */
    private Timer orderTimer;
    private TimerTask orderTimerTask;
    private PayPrefs payPrefs;
    private String filesDirPath;

    /**
     * Goods name and price read from the presenter's order builder in onChannelsLoaded. A non-null
     * tradeValue lets onResume redraw the screen without reloading the channels.
     */
    private String tradeName;
    private String tradeValue;

    /**
     * Set in onSaveInstanceState; the next onResume then skips its rebuild once and clears the
     * flag.
     */
    private boolean stateSaved = false;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.activity = activity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LogUtil.debug("payfragment", "onCreateView");
        View view = inflater.inflate(R.layout.activity_pay, container, false);
        // Assumes the host is a PayActivity; all presenter calls below go through this object.
        presenter = ((PayActivity) activity).getPresenter();
        // A new handler for this view's lifetime; onDestroyView clears its queue.
        handler = new FragmentHandler(this);
        // A new view is always rebuilt by onResume, even if the state was saved while it was gone.
        stateSaved = false;
        // Gives access to stored data: the loaded flag, the saved channel names and count, and the
        // sign of the last channel that paid.
        payPrefs = new PayPrefs(activity);
        bindViews(view);
        initListeners();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtil.debug("payfragment", "onResume");
        // If there is no channel list or no price yet, it asks the presenter to load the channels,
        // and the result arrives in onChannelsLoaded or showLoadFailure. Otherwise it redraws from
        // the cached fields. Returning from PayFailureFragment through the back stack creates a
        // new view, so channelLayout is empty and buildChannelItems fills it again.
        if (!stateSaved) {
            if (channels == null || channels.size() <= 0 || tradeValue == null) {
                ((PayPresenter) presenter).showPayChannels();
            } else {
                successLayout.setVisibility(View.VISIBLE);
                failureLayout.setVisibility(View.GONE);
                tradeNameText.setText(String.format(getResources().getString(R.string.trade_name), tradeName));
                setTradeValueSpan(String.format(getResources().getString(R.string.trade_value), tradeValue));
                buildChannelItems();
            }
        } else {
            //加载状态保存为true时，则不会在返回该fragment时重新加载。
            stateSaved = false;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The timeout timer is stopped first, so no message 2 reaches views that are gone. Then
        // each channel's status presenter stops polling, loses its callback and is dropped. A
        // channel that is focused later has no presenter, so it gets a new order.
        stopOrderLoading();
        LogUtil.debug("payfragment", "onDestroyView");
        if (channels != null && channels.size() > 0) {
            for (int i = 0; i < channels.size(); i++) {
                if (channels.get(i).getPresenter() != null) {
                    channels.get(i).getPresenter().stopPolling();
                    channels.get(i).getPresenter().setCallback(null);
                    channels.get(i).setPresenter(null);
                }
            }
        }

        if (handler != null) {
            // Passing null removes every pending message and callback, including a timeout that
            // was already posted.
            handler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * 绑定View
     */
    private void bindViews(View view) {
        // The fields are reassigned on each onCreateView, so they always point into the current
        // view.
        successLayout = view.findViewById(R.id.right_layout_success_getchannel);
        channelLayout = view.findViewById(R.id.layout_channel);
        failureLayout = view.findViewById(R.id.right_layout_getchannel_failure);
        loadingLayout = view.findViewById(R.id.layout_loading_qrcode);
        qrcodeFailureLayout = view.findViewById(R.id.layout_get_qrcode_failure);
        feedbackText = view.findViewById(R.id.tv_state_feedback);
        tradeNameText = view.findViewById(R.id.tv_trade_name);
        tradeValueText = view.findViewById(R.id.tv_trade_value);
        scanAgreeText = view.findViewById(R.id.tv_scan_agree);
        channelText = view.findViewById(R.id.tv_channel);
        failureFeedbackText = view.findViewById(R.id.tv_failure_feedback);
        failureCodeText = view.findViewById(R.id.tv_failure_feedback_code);
        companyNameText = view.findViewById(R.id.tv_company_name);
        qrcodeImage = view.findViewById(R.id.img_qrcode);
        loadingImage = view.findViewById(R.id.img_loading);

    }

    private void initListeners() {
        // The protocol text is set only after onProtocolDownloaded reads the file. Until then a
        // click shows a centered toast with the custom toast layout instead of the window.
        scanAgreeText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selectedChannel.getPaymentProtocol() != null) {
                    showAgreementWindow();
                } else {
                    Toast toast = Toast.makeText(activity.getApplicationContext(), getResources().getString(R.string.getAgreement_failure), Toast.LENGTH_LONG);
                    toast.setView(activity.getLayoutInflater().inflate(R.layout.toast, null));
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();
                }
            }
        });

        // Keeps the two-part styling of the agreement text in step with focus;
        // setHighlightSpanText restyles the first five characters and the rest separately.
        scanAgreeText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                String agreeString = scanAgreeText.getText().toString();
                if (hasFocus) {
                    setHighlightSpanText(agreeString, R.style.scan_focused, R.style.agreement_focused);

                } else {
                    setHighlightSpanText(agreeString, R.style.scan_default, R.style.agreement_default);

                }
            }
        });
        // A left press asks the item whose name matches selectedChannel to take focus. Up and down
        // return true and are consumed, so focus stays on this text. Left and every other key
        // return false and keep their normal handling.
        scanAgreeText.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT) {
                    for (int i = 0; i < channels.size(); i++) {
                        if (selectedChannel.getChannelName().equals(channels.get(i).getChannelName())) {
                            channelLayout.getChildAt(i).requestFocus();
                        }
                    }
                }
                return keyCode == KeyEvent.KEYCODE_DPAD_UP || keyCode == KeyEvent.KEYCODE_DPAD_DOWN;
            }
        });
    }

    /**
     * 获取支付渠道失败则，显示错误信息并添加缓存的或默认的微信和支付宝支付渠道
     *
     * @param code
     * @param msg
     */
    public void showLoadFailure(String code, String msg) {
        // Shows the error panel but still builds a channel list, from cached icons or from two
        // bundled defaults, so the user can move focus there.
        successLayout.setVisibility(View.GONE);
        failureLayout.setVisibility(View.VISIBLE);
        if (msg != null) {
            feedbackText.setText(msg);
        } else {
            feedbackText.setText(getResources().getString(R.string.net_invalid));
        }
        companyNameText.setVisibility(View.INVISIBLE);
        // Shared by every item: full width with a 36-pixel bottom margin.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.setMargins(0, 0, 0, 36);
        // Items added by this method are views only, with no PayChannel behind them, so their
        // focus changes restyle them but never create an order.
        channels = new ArrayList<>();
        // The "yes" flag is written by onChannelsLoaded after the first successful load.
        if (payPrefs.getChannelsLoaded().equals("yes")) {
            LogUtil.debug("payfragment", "获取过支付渠道");
            int channelCount = payPrefs.getChannelCount();
            List<String> channelNames = payPrefs.getChannelNames();
            filesDirPath = activity.getFilesDir().getAbsolutePath();
            // An item is added only if both icon files for index i exist. For example, with a
            // saved count of 3 and "channelfocus1" missing, items are added for 0 and 2. The saved
            // names list must hold at least channelCount entries.
            for (int i = 0; i < channelCount; i++) {
                File iconDefault = new File(filesDirPath, "channeldefault" + i);
                File iconFocus = new File(filesDirPath, "channelfocus" + i);
                if (iconDefault.exists() && iconFocus.exists()) {
                    LogUtil.debug("payfragment", "文件存在");
                    addChannelItem(params, channelNames.get(i), BitmapFactory.decodeFile(iconFocus.getAbsolutePath()), BitmapFactory.decodeFile(iconDefault.getAbsolutePath()));
                }
            }
            //从文件获取不到数据时默认添加微信和支付宝以供选择
            if (channelLayout != null && channelLayout.getChildCount() <= 0) {
                addChannelItem(params, "微信", R.drawable.weixin, R.drawable.weixindefault);
                addChannelItem(params, "支付宝", R.drawable.zhifubao, R.drawable.zhifubaodefault);
            }
        } else {
            //没有获取过支付渠道时，默认将微信和支付宝添加到children里面供选择
            addChannelItem(params, "微信", R.drawable.weixin, R.drawable.weixindefault);
            addChannelItem(params, "支付宝", R.drawable.zhifubao, R.drawable.zhifubaodefault);
        }

        // Runs once when the queue next goes idle, after the items are added; returning false
        // removes the handler. It then focuses the first item and shows the focus frame.
        Looper.myQueue().addIdleHandler(new MessageQueue.IdleHandler() {
            public boolean queueIdle() {
                if (channelLayout != null && channelLayout.getChildCount() > 0) {
                    channelLayout.getChildAt(0).requestFocus();
                    if (activity != null) {
                        ((PayActivity) activity).setFocusFrameVisible(true);
                    }
                }
                return false;
            }
        });
    }

    /**
     * 成功获取到支付信息则装载到队列中
     *
     * @param json
     */
    public void onChannelsLoaded(PayChannelSuccessJson json) {
        // Builds channels with the channel that last paid, whose sign was saved by onPaySuccess,
        // at the front and the rest in server order. For example, server order A, B, C with B's
        // sign saved gives B, A, C. If the saved sign is not in the list, sign stays empty and the
        // server order is kept.
        failureLayout.setVisibility(View.GONE);
        successLayout.setVisibility(View.VISIBLE);
        if (!payPrefs.getChannelsLoaded().equals("yes")) {
            payPrefs.setChannelsLoaded("yes");
        }
        channels = new ArrayList<>();
        String sign = "";
        if (!payPrefs.getSelectedSign().equals("")) {
            for (int i = 0; i < json.getPayChannelList().size(); i++) {
                if (json.getPayChannelList().get(i).getSign().equals(payPrefs.getSelectedSign())) {
                    sign = payPrefs.getSelectedSign();
                    PayChannel orderChannel = new PayChannel();
                    orderChannel.setChannelName(json.getPayChannelList().get(i).getName());
                    orderChannel.setCompanyName(json.getPayChannelList().get(i).getCustomizeString2());
                    orderChannel.setSubName(json.getPayChannelList().get(i).getSubName());
                    orderChannel.setCustomizeString(json.getPayChannelList().get(i).getCustomizeString1());
                    orderChannel.setShowProtocol(json.getPayChannelList().get(i).isShowProtocol());
                    // Protocol and icon URLs are the CDN address followed by each entry's relative
                    // path; these full strings are the keys that onIconDownloaded and
                    // onProtocolDownloaded match on.
                    orderChannel.setPaymentProtocolUrl(json.getCdnAddr() + json.getPayChannelList().get(i).getPaymentProtocol());
                    orderChannel.setProtocolName(json.getPayChannelList().get(i).getProtocolName());
                    orderChannel.setSign(json.getPayChannelList().get(i).getSign());
                    orderChannel.setFocusIconStr(json.getCdnAddr() + json.getPayChannelList().get(i).getIconFocus());
                    orderChannel.setDefaultIconStr(json.getCdnAddr() + json.getPayChannelList().get(i).getIconDefault());
                    channels.add(orderChannel);
                }
            }
        }
        // This loop skips only the entries whose sign equals the one already placed at the front,
        // so every other entry is added once in server order.
        for (int i = 0; i < json.getPayChannelList().size(); i++) {
            if (!sign.equals(json.getPayChannelList().get(i).getSign())) {
                PayChannel channel = new PayChannel();
                channel.setChannelName(json.getPayChannelList().get(i).getName());
                channel.setCompanyName(json.getPayChannelList().get(i).getCustomizeString2());
                channel.setCustomizeString(json.getPayChannelList().get(i).getCustomizeString1());
                channel.setSubName(json.getPayChannelList().get(i).getSubName());
                channel.setShowProtocol(json.getPayChannelList().get(i).isShowProtocol());
                channel.setPaymentProtocolUrl(json.getCdnAddr() + json.getPayChannelList().get(i).getPaymentProtocol());
                channel.setProtocolName(json.getPayChannelList().get(i).getProtocolName());
                channel.setSign(json.getPayChannelList().get(i).getSign());
                channel.setFocusIconStr(json.getCdnAddr() + json.getPayChannelList().get(i).getIconFocus());
                channel.setDefaultIconStr(json.getCdnAddr() + json.getPayChannelList().get(i).getIconDefault());
                channels.add(channel);
            }
        }
        // Persisted so showLoadFailure can rebuild the list offline. Icon files below are named by
        // position in channels ("channeldefault0", "channelfocus0", ...), so that order must match
        // the saved names.
        payPrefs.saveChannels(channels);//保存到本地
        // Each protocol is saved as the channel sign plus ".txt"; redownloadProtocol maps that
        // name back to its channel.
        for (int i = 0; i < channels.size(); i++) {
            ((PayPresenter) presenter).downloadProtocol(channels.get(i).getPaymentProtocolUrl(), activity.getFilesDir().getAbsolutePath(), channels.get(i).getSign() + ".txt");
        }
        // Each icon file is named by its index in the reordered list, so "channelfocus0" belongs
        // to the first channel after the move to the front.
        for (int i = 0; i < channels.size(); i++) {
            ((PayPresenter) presenter).downloadIcon(channels.get(i).getDefaultIconStr(), activity.getFilesDir().getAbsolutePath(), "channeldefault" + i);
            ((PayPresenter) presenter).downloadIcon(channels.get(i).getFocusIconStr(), activity.getFilesDir().getAbsolutePath(), "channelfocus" + i);
        }
        // Builds items only if channelLayout has no children; icons still show as blank until the
        // downloads finish.
        buildChannelItems();
        tradeName = ((PayPresenter) presenter).getOrderBuilder().getRequest().getGoodsName();
        // The price from the request is shown with a currency suffix appended.
        tradeValue = ((PayPresenter) presenter).getOrderBuilder().getRequest().getPrice() + "元";
        setTradeValueSpan(String.format(getResources().getString(R.string.trade_value), tradeValue));
        tradeNameText.setText(String.format(getResources().getString(R.string.trade_name), tradeName));
    }

    /**
     * 创建订单成功时， 将二维码显示出来
     *
     * @param json
     * @param channelSign
     */
    public void onOrderCreated(OrderSuccessJson json, String channelSign) {
        LogUtil.debug("payfragment", "创建订单成功");
        // Results for a channel other than the selected one, or that arrive after a timeout or a
        // stop, are dropped. If focus moves from A to B before A's order returns, A keeps a null
        // presenter, so focusing A again creates another order.
        if (channelSign.equals(selectedChannel.getSign()) && orderPending) {
            stopOrderLoading();
            if (!TextUtils.isEmpty(json.getCode_url())) {
                loadingLayout.setVisibility(View.GONE);
                qrcodeImage.setVisibility(View.VISIBLE);
                selectedChannel.setQrcode_flag(true);
                // The QR bitmap is sized from the w528 dimension and cached on the channel, and
                // qrcode_flag is set. Focusing the channel again then shows this bitmap and
                // resumes polling instead of ordering again.
                Bitmap qrcode = QrCodeUtils.createQrCode(json.getCode_url(), (int) getResources().getDimension(R.dimen.w528));
                selectedChannel.setQrcode(qrcode);
                qrcodeImage.setImageBitmap(selectedChannel.getQrcode());
                // One status presenter per created order; onTradeStatusFailed later finds the
                // channel by comparing this presenter's task.
                selectedChannel.setPresenter(new OrderStatusPresenter(activity, json));
                ((PayPresenter) presenter).attachView(selectedChannel.getPresenter());
            } else {
                LogUtil.debug("payfragment", "二维码url为空");
                // An order with no QR URL is shown as a network failure with an empty code line.
                loadingLayout.setVisibility(View.GONE);
                qrcodeFailureLayout.setVisibility(View.VISIBLE);
                failureCodeText.setVisibility(View.VISIBLE);
                failureFeedbackText.setText(getResources().getString(R.string.net_invalid));
                failureCodeText.setText("");
            }
        }
    }

    /**
     * 创建订单失败
     *
     * @param msg
     * @param code
     */
    public void onOrderFailed(String msg, String code, String channelSign) {
        LogUtil.debug("payfragment", "创建订单失败");
        // Besides the channel and pending checks, a failure is ignored once a QR code is visible,
        // so it cannot replace a QR code already on screen.
        if (channelSign.equals(selectedChannel.getSign()) && orderPending && qrcodeImage.getVisibility() != View.VISIBLE) {
            stopOrderLoading();
            loadingLayout.setVisibility(View.GONE);
            qrcodeFailureLayout.setVisibility(View.VISIBLE);
            failureCodeText.setVisibility(View.VISIBLE);
            if (msg != null) {
                failureFeedbackText.setText(msg);
            } else {
                failureFeedbackText.setText(getResources().getString(R.string.net_invalid));
            }
            if (code != null) {
                failureCodeText.setText(String.format(getResources().getString(R.string.error_code), code));
            } else {
                failureCodeText.setText("");
            }
        }
    }

    /**
     * 支付成功
     */
    public void onPaySuccess(String payChannel) {
        LogUtil.info("payfragment", payChannel + " 支付成功");
        ((PayActivity) activity).setFocusFrameVisible(false);
        // The saved sign puts this channel first on the next onChannelsLoaded. The replace is not
        // added to the back stack, and commitAllowingStateLoss lets it run even after the state
        // has been saved.
        payPrefs.saveSelectedSign(payChannel);
        getFragmentManager().beginTransaction().replace(R.id.container, new PaySuccessFragment()).commitAllowingStateLoss();
    }

    /**
     * 订单状态查询失败（如订单已关闭）：由该订单的状态轮询打开失败界面
     */
    public void onTradeStatusFailed(String code, String msg, TradeStatusTask task) {
        // Matches by reference on the task, so only the channel whose status presenter owns this
        // task is handled.
        for (PayChannel channel : channels) {
            if (channel.getPresenter() != null && channel.getPresenter().getTask() == task) {
                showNextPage(msg, code, channel.getPresenter());
            }
        }
    }

    /**
     * 支付失败
     */
    public void showNextPage(final String msg, final String content, final OrderStatusPresenter p) {
        // runOnUiThread posts the work unless it is already on the UI thread, so status callbacks
        // from other threads can touch the views. The page changes only if p belongs to the
        // selected channel. qrcode_flag is cleared, so that channel orders again when focused. The
        // back stack entry lets back return here, where onResume rebuilds the list.
        activity.runOnUiThread(new Runnable() {
            public void run() {
                if (p != null && selectedChannel.getPresenter() == p) {
                    ((PayActivity) activity).setFocusFrameVisible(false);
                    selectedChannel.setQrcode_flag(false);
                    getFragmentManager().beginTransaction().replace(R.id.container, PayFailureFragment.newInstance(msg, content)).addToBackStack(null).commitAllowingStateLoss();
                }
            }
        });
    }

    @Override
    void onHandleMessage(PayBaseFragment fragment, Message msg) {
        super.onHandleMessage(fragment, msg);
        // Message 2 is the 15 s timeout posted from the timer thread in startOrderLoading.
        // Clearing orderPending makes any later onOrderCreated or onOrderFailed for that order a
        // no-op.
        if (msg.what == 2) {
            loadingLayout.setVisibility(View.GONE);
            qrcodeFailureLayout.setVisibility(View.VISIBLE);
            orderPending = false;
            failureFeedbackText.setText(getResources().getString(R.string.net_invalid));
            failureCodeText.setText("");
        }
    }

    /**
     * 显示用户支付协议
     */
    private void showAgreementWindow() {
        //全屏显示
        windowManager = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        params.flags = WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN;
        params.type = WindowManager.LayoutParams.TYPE_APPLICATION;
        params.format = PixelFormat.RGBA_8888;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        final View agreementView = LayoutInflater.from(activity).inflate(R.layout.window_pay_agreement, null);
        TextView agreeTitle = agreementView.findViewById(R.id.tv_pay_agreement);
        TextView agreeContent = agreementView.findViewById(R.id.tv_agreement_content);
        agreeTitle.setText(selectedChannel.getProtocolName());
        agreeContent.setText(selectedChannel.getPaymentProtocol());
        ScrollView sc = agreementView.findViewById(R.id.sc);
        sc.setOnKeyListener(new View.OnKeyListener() {
            public boolean onKey(View arg0, int keyCode, KeyEvent event) {
                // Back is consumed after the window is removed, so the activity does not also
                // handle the same press.
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    windowManager.removeView(agreementView);
                    return true;
                }
                return false;
            }
        });
        sc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (agreementView != null) {
                    windowManager.removeView(agreementView);
                }
            }
        });
        agreementView.findViewById(R.id.container).setBackgroundResource(R.drawable.window);
        windowManager.addView(agreementView, params);
    }

    /**
     * 给layout添加children的方法
     */
    private void buildChannelItems() {
        // Returning early when items already exist makes repeated calls on the same view add
        // nothing.
        if (channelLayout == null || channelLayout.getChildCount() > 0) {
            return;
        }
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.setMargins(0, 0, 0, 36);
        for (int i = 0; i < channels.size(); i++) {
            final View itemView = LayoutInflater.from(activity).inflate(R.layout.channel_item, null);

            ((TextView) itemView.findViewById(R.id.tv_channel_name)).setText(channels.get(i).getChannelName());
            ((TextView) itemView.findViewById(R.id.tv_scan_pay)).setText(channels.get(i).getSubName());

            LogUtil.debug("payfragment", "-----------" + channels.get(i).getSubName());
            // The default icon is null until onIconDownloaded decodes it, so the item may first
            // appear without an image.
            if (channels.get(i).getDefaultIcon() != null) {
                ((ImageView) itemView.findViewById(R.id.img_channel)).setImageBitmap(channels.get(i).getDefaultIcon());
            }

            itemView.setLayoutParams(params);
            channelLayout.addView(itemView);
            // Values are captured per item, so the focus listener shows this channel's texts
            // without looking them up again.
            final String channelCustomizeString1 = channels.get(i).getCustomizeString();
            final String channelCustomizeString2 = channels.get(i).getCompanyName();
            final String agreeString = String.format(getResources().getString(R.string.scan_agree), channels.get(i).getProtocolName());
            itemView.findViewById(R.id.focus_layout).setTag(R.id.track_type, "layout_focus");
            final int position = i;
            itemView.findViewById(R.id.focus_layout).setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    // Three cases depend on the selected state. Gaining focus while not selected
                    // means the user moved to this channel. Losing focus while not selected means
                    // the user moved away. Gaining focus while selected means focus came back from
                    // the agreement text after a right press, so only the icon is restored. Losing
                    // focus while selected (moving right) does nothing, so polling and the QR code
                    // stay.
                    if (hasFocus && !v.isSelected()) {
                        v.animate().scaleX(1.04f).scaleY(1.03f).setDuration(300).start();
                        String channelName = ((TextView) v.findViewById(R.id.tv_channel_name)).getText().toString();
                        if (channels.get(position).getFocusIcon() != null) {
                            ((ImageView) v.findViewById(R.id.img_channel)).setImageBitmap(channels.get(position).getFocusIcon());
                        }
                        v.findViewById(R.id.tv_channel_name).setAlpha(1.0f);
                        v.findViewById(R.id.tv_scan_pay).setAlpha(1.0f);
                        channelText.setText(channelCustomizeString1);
                        companyNameText.setText(channelCustomizeString2);
                        setHighlightSpanText(agreeString, R.style.scan_default, R.style.agreement_default);
                        // Channels are matched by display name, so with duplicate names the last
                        // match becomes selectedChannel.
                        for (PayChannel curChannel : channels) {
                            if (channelName.equals(curChannel.getChannelName())) {
                                // A new order is created when the channel has no status presenter
                                // yet or its QR flag was cleared by showNextPage. Otherwise the
                                // cached QR code is shown again and polling resumes.
                                if (curChannel.getPresenter() == null || !curChannel.isQrcode_flag()) {
                                    selectedChannel = curChannel;
                                    //隐藏二维码，显示加载动画，然后创建新的订单
                                    startOrderLoading();
                                    LogUtil.debug(curChannel.getChannelName() + "新的订单");
                                    ((PayPresenter) presenter).createOrder(curChannel.getSign());
                                } else {
                                    selectedChannel = curChannel;
                                    stopOrderLoading();
                                    qrcodeImage.setVisibility(View.VISIBLE);
                                    loadingLayout.setVisibility(View.GONE);
                                    qrcodeFailureLayout.setVisibility(View.GONE);
                                    qrcodeImage.setImageBitmap(selectedChannel.getQrcode());
                                    LogUtil.debug(curChannel.getChannelName() + "轮询重新开启");
                                    // With no callback, the presenter is attached again through
                                    // the page presenter; otherwise polling is simply restarted.
                                    if (curChannel.getPresenter().getCallback() == null) {
                                        LogUtil.debug("callback", "-----------------cakkback空了");
                                        ((PayPresenter) presenter).attachView(curChannel.getPresenter());
                                    } else {
                                        curChannel.getPresenter().startPolling();
                                    }
                                }
                            }
                            // Checked on each pass of the loop; the agreement text can take focus
                            // only when the selected channel shows a protocol, and that
                            // focusability also gates the right-key selection below.
                            if (selectedChannel != null && selectedChannel.isShowProtocol()) {
                                scanAgreeText.setFocusable(true);
                                scanAgreeText.setVisibility(View.VISIBLE);
                            } else {
                                scanAgreeText.setFocusable(false);
                                scanAgreeText.setVisibility(View.INVISIBLE);
                            }
                        }
                    } else if (!hasFocus && !v.isSelected()) {
                        v.animate().scaleX(1.0f).scaleY(1.0f).setDuration(300).start();
                        String channelName = ((TextView) v.findViewById(R.id.tv_channel_name)).getText().toString();
                        if (channels.get(position).getDefaultIcon() != null) {
                            ((ImageView) v.findViewById(R.id.img_channel)).setImageBitmap(channels.get(position).getDefaultIcon());
                        }
                        v.findViewById(R.id.tv_channel_name).setAlpha(0.5f);
                        v.findViewById(R.id.tv_scan_pay).setAlpha(0.5f);

                        //关闭轮询
                        for (PayChannel curChannel : channels) {
                            if (channelName.equals(curChannel.getChannelName()) && curChannel.getPresenter() != null) {
                                curChannel.getPresenter().stopPolling();
                                LogUtil.debug(curChannel.getChannelName() + "轮询关闭");
                            }
                        }
                    } else if (hasFocus && v.isSelected()) {
                        if (channels.get(position).getFocusIcon() != null) {
                            ((ImageView) v.findViewById(R.id.img_channel)).setImageBitmap(channels.get(position).getFocusIcon());
                        }
                        v.setSelected(false);
                    }
                }
            });
        }
        final int childCount = channelLayout.getChildCount();
        // A right press marks the item selected only when the agreement text can take focus, so
        // the focus change that follows creates no new order. A down press on the last item is
        // consumed so focus does not leave the list.
        for (int i = 0; i < childCount; i++) {
            final int position = i;
            channelLayout.getChildAt(i).setOnKeyListener(new View.OnKeyListener() {
                @Override
                public boolean onKey(View v, int keyCode, KeyEvent event) {
                    if (keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) {
                        if (scanAgreeText.isFocusable()) {
                            v.setSelected(true);//按右键的时候layout处于选中状态时，layout的焦点不会被改变，避免多次请求数据
                        }
                    }
                    return (position == childCount - 1 && keyCode == KeyEvent.KEYCODE_DPAD_DOWN);
                }
            });
        }
        // Runs once after layout settles. It focuses the item whose name matches selectedChannel,
        // or the first item if none is selected, and then shows the focus frame.
        Looper.myQueue().addIdleHandler(new MessageQueue.IdleHandler() {
            public boolean queueIdle() {
                int count = channelLayout.getChildCount();
                if (selectedChannel != null && count > 0) {
                    for (int i = 0; i < count; i++) {
                        TextView infoTitle = channelLayout.getChildAt(i).findViewById(R.id.tv_channel_name);
                        if (infoTitle.getText().equals(selectedChannel.getChannelName())) {
                            channelLayout.getChildAt(i).requestFocus();
                        }
                    }
                } else if (count > 0) {
                    channelLayout.getChildAt(0).requestFocus();
                }
                if (activity != null) {
                    ((PayActivity) activity).setFocusFrameVisible(true);
                }
                return false;
            }
        });
        KeyHelper.sendKeyEvent(KeyEvent.KEYCODE_DPAD_LEFT);
    }

    /**
     * 添加指定的child
     *
     * @param params
     * @param name
     * @param focusIcon
     * @param defaultIcon
     */
    private void addChannelItem(final LinearLayout.LayoutParams params, String name, final Object focusIcon, final Object defaultIcon) {
        // The icons are either Bitmaps decoded from cached files or Integer drawable ids for the
        // bundled defaults, and setChannelIcon handles both. The item has no channel data or
        // orders; focus only scales it and swaps its icon and text opacity.
        final View itemView = LayoutInflater.from(activity).inflate(R.layout.channel_item, null);
        setChannelIcon(itemView, defaultIcon);
        ((TextView) itemView.findViewById(R.id.tv_channel_name)).setText(name);

        itemView.setLayoutParams(params);
        channelLayout.addView(itemView);
        itemView.findViewById(R.id.focus_layout).setTag(R.id.track_type, "layout_focus");
        itemView.findViewById(R.id.focus_layout).setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    v.animate().scaleX(1.05f).scaleY(1.05f).setDuration(300).start();
                    setChannelIcon(v, focusIcon);
                    v.findViewById(R.id.tv_channel_name).setAlpha(1.0f);
                    v.findViewById(R.id.tv_scan_pay).setAlpha(1.0f);
                } else {
                    v.animate().scaleX(1.0f).scaleY(1.0f).setDuration(300).start();
                    setChannelIcon(v, defaultIcon);
                    v.findViewById(R.id.tv_channel_name).setAlpha(0.5f);
                    v.findViewById(R.id.tv_scan_pay).setAlpha(0.5f);
                }
            }
        });
    }

    /**
     * A Bitmap is set as the image. An Integer is used as a background resource after the image is
     * cleared. A null, as decodeFile returns for an unreadable file, shows the error drawable. Any
     * other type fails the Integer cast.
     */
    private void setChannelIcon(View view, Object icon) {
        if (icon != null) {
            if (icon instanceof Bitmap) {
                ((ImageView) view.findViewById(R.id.img_channel)).setImageBitmap((Bitmap) icon);
            } else {
                ((ImageView) view.findViewById(R.id.img_channel)).setImageBitmap(null);
                view.findViewById(R.id.img_channel).setBackgroundResource((Integer) icon);
            }
        } else {
            ((ImageView) view.findViewById(R.id.img_channel)).setImageBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.error));
        }
    }

    /**
     * 显示旋转加载动画，15秒后发送超时消息
     */
    private void startOrderLoading() {
        // Hides the QR code and failure panel and shows the spinner. The previous timer is
        // cancelled before a new one is made. The animation runs 1500 ms and repeats 10 times, so
        // 11 turns or 16.5 s, which outlasts the 15 s timeout.
        qrcodeImage.setVisibility(View.GONE);
        qrcodeFailureLayout.setVisibility(View.GONE);
        loadingLayout.setVisibility(View.VISIBLE);
        stopOrderLoading();
        RotateAnimation rotateAnimation = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotateAnimation.setDuration(1500);
        rotateAnimation.setRepeatCount(10);
        loadingImage.startAnimation(rotateAnimation);
        orderTimer = new Timer();
        orderTimerTask = new TimerTask() {
            public void run() {
                // Runs on the Timer's own thread, so it only posts message 2 and leaves the views
                // to onHandleMessage.
                handler.sendEmptyMessage(2);
            }
        };
        orderTimer.schedule(orderTimerTask, 15000);
        // Set last because stopOrderLoading, called above, clears it.
        orderPending = true;
    }

    /**
     * 停止加载动画并取消超时计时
     */
    public void stopOrderLoading() {
        // The animation is cleared only while a request is pending. The timer and task are
        // released in any case, so a second call does nothing more. cancel ends the timer thread,
        // and purge drops its cancelled tasks.
        if (orderPending) {
            if (loadingImage.getAnimation() != null) {
                loadingImage.clearAnimation();
            }
            orderPending = false;
        }
        if (orderTimer != null) {
            orderTimer.cancel();
            orderTimer.purge();
            orderTimer = null;
        }
        if (orderTimerTask != null) {
            orderTimerTask.cancel();
            orderTimerTask = null;
        }
    }

    /**
     * EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge of the range from taking this style.
     */
    private void setHighlightSpan(SpannableString spannableString, int start, int end, int resourceId) {
        spannableString.setSpan(new TextAppearanceSpan(activity, resourceId), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    /**
     * Characters 0 to 5 get the first style and 5 to the end get the second; for a 12-character
     * string the spans are 0 to 5 and 5 to 12. A string shorter than five characters makes setSpan
     * throw IndexOutOfBoundsException.
     */
    private void setHighlightSpanText(String string, int resourceId1, int resourceId2) {
        SpannableString spannableString = new SpannableString(string);
        setHighlightSpan(spannableString, 0, 5, resourceId1);
        setHighlightSpan(spannableString, 5, string.length(), resourceId2);
        scanAgreeText.setText(spannableString, TextView.BufferType.SPANNABLE);
    }

    /**
     * Highlights everything from index 5 to the end of the formatted trade value text.
     */
    private void setTradeValueSpan(String string) {
        SpannableString spannableString = new SpannableString(string);
        setHighlightSpan(spannableString, 5, string.length(), R.style.trade_value_highlight);
        tradeValueText.setText(spannableString, TextView.BufferType.SPANNABLE);
    }

    /**
     * Matches the downloaded file to a channel by its full URL and caches the decoded bitmap. The
     * image on screen changes only if it fits the item's focus state: the default icon when the
     * item is unfocused, the focus icon when it is focused. This relies on child i belonging to
     * channel i.
     */
    public void onIconDownloaded(File file, String url) {
        for (int i = 0; i < channels.size(); i++) {
            if (channels.get(i).getDefaultIconStr().equals(url)) {
                channels.get(i).setDefaultIcon(BitmapFactory.decodeFile(file.getAbsolutePath()));
                if (!channelLayout.getChildAt(i).hasFocus()) {
                    ((ImageView) channelLayout.getChildAt(i).findViewById(R.id.img_channel)).setImageBitmap(channels.get(i).getDefaultIcon());
                }
            }
            if (channels.get(i).getFocusIconStr().equals(url)) {
                channels.get(i).setFocusIcon(BitmapFactory.decodeFile(file.getAbsolutePath()));
                if (channelLayout.getChildAt(i).hasFocus()) {
                    ((ImageView) channelLayout.getChildAt(i).findViewById(R.id.img_channel)).setImageBitmap(channels.get(i).getFocusIcon());
                }
            }
        }
    }

    /**
     * Storing the text makes the agreement window available to the click listener for that
     * channel.
     */
    public void onProtocolDownloaded(File file, String url) {
        for (int i = 0; i < channels.size(); i++) {
            if (channels.get(i).getPaymentProtocolUrl().equals(url)) {
                channels.get(i).setPaymentProtocol(ProtocolReader.readProtocol(file));
            }
        }
    }

    /**
     * Maps a file name back to its index; for example "channelfocus2" downloads the focus icon URL
     * of channels.get(2) again under the same name.
     */
    public void redownloadIcon(String filename) {
        for (int i = 0; i < channels.size(); i++) {
            if (filename.equals("channeldefault" + i)) {
                ((PayPresenter) presenter).downloadIcon(channels.get(i).getDefaultIconStr(), activity.getFilesDir().getAbsolutePath(), "channeldefault" + i);
            } else if (filename.equals("channelfocus" + i)) {
                ((PayPresenter) presenter).downloadIcon(channels.get(i).getFocusIconStr(), activity.getFilesDir().getAbsolutePath(), "channelfocus" + i);
            }
        }
    }

    /**
     * Protocol files are keyed by sign, so the name is matched as sign plus ".txt".
     */
    public void redownloadProtocol(String filename) {
        for (int i = 0; i < channels.size(); i++) {
            if (filename.equals(channels.get(i).getSign() + ".txt")) {
                ((PayPresenter) presenter).downloadProtocol(channels.get(i).getPaymentProtocolUrl(), activity.getFilesDir().getAbsolutePath(), channels.get(i).getSign() + ".txt");
            }
        }
    }


    @Override
    public void onStop() {
        LogUtil.debug("payfragment", "onStop");
        super.onStop();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        LogUtil.debug("payfragment", "onSaveInstanceState");
        // Makes the next onResume skip its rebuild once.
        stateSaved = true;
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onDestroy() {
        LogUtil.debug("payfragment", "onDestroy");
        super.onDestroy();
    }

    @Override
    public void onDetach() {
        LogUtil.debug("payfragment", "onDetach");
        // The idle handlers check activity for null, so they skip the focus-frame call once the
        // fragment is detached.
        activity = null;
        super.onDetach();
    }
}
