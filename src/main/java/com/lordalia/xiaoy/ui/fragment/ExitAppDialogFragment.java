/*
 * Shows a full-screen exit-confirmation dialog. On creation it posts a pause event for other video
 * playback, starts an analytics timer, and requests recommended content, then shows that content
 * as a playing video or as an image. Its three clickable areas exit the app, dismiss the dialog,
 * or open the recommendation and dismiss. onDestroyView releases the player, cancels the request,
 * unbinds and ends the timer. onDestroy posts a start event that matches the pause event sent at
 * creation.
 */
package com.lordalia.xiaoy.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnFocusChange;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.kt720.edu.R;
import com.kt720.edu.player.EmptyControlVideo;
import com.kt720.edu.util.CustomToast;
import com.kt720.edu.util.VideoNavigator;
import com.lordalia.xiaoy.XiaoYApplication;
import com.lordalia.xiaoy.data.api.ApiClient;
import com.lordalia.xiaoy.moduler.receiver.ExitReceiver;
import com.lordalia.xiaoy.moduler.ui.customwidget.BorderLayout;
import com.lordalia.xiaoy.moduler.ui.customwidget.DownLoadButton;
import com.xy51.libcommon.Analytics;
import com.xy51.libcommon.entity.BaseResult;
import com.xy51.libcommon.entity.video.FlashExitBean;
import com.xy51.libcommon.entity.video.VideoPauseEvent;

import org.greenrobot.eventbus.EventBus;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ExitAppDialogFragment extends DialogFragment {
    private View rootView;
    @BindView(R.id.recommend_img)
    ImageView recommendImg;
    @BindView(R.id.player_border)
    BorderLayout playerBorder;
    @BindView(R.id.btnThinkAgain)
    DownLoadButton btnThinkAgain;
    @BindView(R.id.btnDelete)
    DownLoadButton btnDelete;
    @BindView(R.id.btnThinkAgain_border)
    BorderLayout btnThinkAgainBorder;
    @BindView(R.id.btnDeleteLayout)
    BorderLayout btnDeleteLayout;
    /**
     * Looked up by hand instead of bound by annotation, so unbind does not clear it.
     */
    EmptyControlVideo videoPlayer;

    /**
     * Stays null until a response with code 200 arrives. The recommendation click checks for this
     * and only dismisses when it is still null.
     */
    FlashExitBean exitBean;

    Unbinder unbinder;

    /**
     * Kept so onDestroyView can cancel the request.
     */
    Subscription recommendSubscription;

    public ExitAppDialogFragment() {

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NORMAL, R.style.Dialog_FullScreen);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.dialog_fragment_exit_app, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        // initPlayer assigns videoPlayer before the request starts, so the response handler always
        // finds the player set.
        initPlayer();
        loadRecommendation();
        // This pause event is matched by the startPlay event posted in onDestroy.
        EventBus.getDefault().post(new VideoPauseEvent(VideoPauseEvent.pausePlay));
        // Matched by onEventEnd with the same ids in onDestroyView.
        Analytics.onEventStart(getContext(), "sign_out", "sign_out");
        return rootView;
    }

    private void initPlayer() {
        // Gives the stay button focus first, so a stray confirm press dismisses the dialog rather
        // than exiting the app.
        btnThinkAgain.requestFocus();
        videoPlayer = rootView.findViewById(R.id.video_player);
    }

    @Override
    public void onPause() {
        super.onPause();
        // The player's pause and resume follow the fragment's own pause and resume.
        videoPlayer.onVideoPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        videoPlayer.onVideoResume();
    }

    @OnFocusChange(value = {R.id.btnDelete, R.id.btnThinkAgain})
    public void focusedChange(View view, boolean hasFocus) {
        // Each button has its own border layout; the switch picks the border for the view whose
        // focus changed.
        switch (view.getId()) {
            case R.id.btnThinkAgain:
                if (hasFocus) {
                    btnThinkAgainBorder.showFocusBorder();
                } else {
                    btnThinkAgainBorder.hideFocusBorder();
                }
                break;
            case R.id.btnDelete:
                if (hasFocus) {
                    btnDeleteLayout.showFocusBorder();
                } else {
                    btnDeleteLayout.hideFocusBorder();
                }
                break;
        }
    }

    @OnClick(value = {R.id.btnDelete, R.id.btnThinkAgain, R.id.player_border})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnDelete:
                // Exit runs in this order: notify the exit receiver, clear the application's room
                // lists, finish the activity, then record the analytics label.
                ExitReceiver.onAppExit();
                XiaoYApplication.get().clearRoomLists();
                getActivity().finish();
                Analytics.onEventWithLabel(getContext(), "sign_out", "狠心退出");
                break;
            case R.id.btnThinkAgain:
                // The state-loss variant lets the dismissal go through even after the host has
                // saved its state.
                dismissAllowingStateLoss();
                Analytics.onEventWithLabel(getContext(), "sign_out_no", "在玩儿一会儿");
                break;
            case R.id.player_border:
                // Navigation uses the jump type and path from the last successful response; with
                // no response, the click only dismisses the dialog.
                if (exitBean != null) {
                    int type = exitBean.getJumpType();
                    String path = exitBean.getJumpPath();
                    VideoNavigator.navigate(getActivity(), type, path);
                }
                dismissAllowingStateLoss();
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases playback through the video library's global manager before the views are
        // unbound.
        com.shuyu.gsyvideoplayer.GSYVideoManager.releaseAllVideos();
        // An answer that comes after this would find the views unbound.
        recommendSubscription.unsubscribe();
        unbinder.unbind();
        Analytics.onEventEnd(getContext(), "sign_out", "sign_out");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().post(new VideoPauseEvent(VideoPauseEvent.startPlay));
    }

    private void loadRecommendation() {
        // The position code and channel are fixed values sent with every request.
        String positionCode = "0002";
        final String channel = "00000";
        // The request runs on the io scheduler and its result is delivered on the main thread, so
        // the handlers can touch views directly.
        recommendSubscription = ApiClient.getInstance().getVideoApi().flashPicUpdate(channel, positionCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseResult<FlashExitBean>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure only a toast shows; exitBean stays null and neither the image
                        // nor the video is filled.
                        CustomToast.getInstance().show("服务器错误");
                    }

                    @Override
                    public void onNext(BaseResult<FlashExitBean> result) {
                        handleResult(result);
                    }

                    private void handleResult(BaseResult<FlashExitBean> result) {
                        // With code 200, a VIDEO result hides the image, sets the content info as
                        // the player's source with a local cover, and starts playback. A PIC
                        // result shows the image and loads the content info into it with a
                        // placeholder. Other content types still set exitBean but show nothing.
                        if (result.getCode() == 200) {
                            exitBean = result.getData();
                            if (exitBean.getContentType() == FlashExitBean.VIDEO) {
                                recommendImg.setVisibility(View.INVISIBLE);
                                videoPlayer.setUp(exitBean.getContentInfo(), false, "");
                                ImageView coverView = new ImageView(getContext());
                                coverView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                                coverView.setImageResource(R.mipmap.ic_detail_pc);
                                videoPlayer.setThumbImageView(coverView);
                                videoPlayer.startPlayLogic();
                            } else if (exitBean.getContentType() == FlashExitBean.PIC) {
                                recommendImg.setVisibility(View.VISIBLE);
                                Glide.with(getActivity())
                                        .load(exitBean.getContentInfo())
                                        .apply(new RequestOptions().centerCrop()
                                                .placeholder(R.mipmap.ic_detail_pc))
                                        .into(recommendImg);
                            }
                        } else {
                            // Any code other than 200 shows this toast and leaves exitBean
                            // unchanged.
                            CustomToast.getInstance().show("没有服务器资源，请稍后再试");
                        }
                    }
                });
    }

}
