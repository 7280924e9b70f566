/*
 * Builds a full-screen exit dialog with two button layouts and a card for a recommended game.
 * onCreate removes the title, sets the fullscreen flags and binds the views. It then runs
 * initWindow, bindClickListeners and loadRecommendAd in that order: first window size, card focus
 * styling and analytics hooks, then click handlers, initial focus and labels, then the
 * recommendation text and image. Focus changes restyle the card and the button texts. Show and
 * dismiss report the start and end of one analytics page.
 */
package com.lordalia.xiaoy.moduler.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.controller.ControllerListener;
import com.facebook.drawee.view.SimpleDraweeView;
import com.kt720.edu.R;
import com.lordalia.xiaoy.data.utils.LogUtils;
import com.lordalia.xiaoy.moduler.Utils.FrescoUtils;
import com.lordalia.xiaoy.moduler.ui.customwidget.BorderLayout;
import com.lordalia.xiaoy.moduler.ui.customwidget.DownLoadButton;
import com.xy51.libcommon.Analytics;
import com.xy51.libcommon.utils.DrawableUtils;
import com.xy51.libcommon.entity.main.QuitRecommend;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class ExitAppDialog extends Dialog {

    /**
     * Click handlers for the card, think-again and delete layouts. bindClickListeners passes them
     * on once during onCreate, so a value assigned afterwards would not reach the views.
     */
    private View.OnClickListener dialogClickListener;
    private View.OnClickListener thinkClickListener;
    private View.OnClickListener deleteClickListener;

    @BindView(R.id.dialog_bl)
    BorderLayout dialogBl;

    @BindView(R.id.ivExitAd)
    SimpleDraweeView ivExitAd;

    @BindView(R.id.btnThinkAgain)
    DownLoadButton btnThinkAgain;

    @BindView(R.id.btnThinkLayout)
    BorderLayout btnThinkLayout;

    @BindView(R.id.btnDelete)
    DownLoadButton btnDelete;

    @BindView(R.id.btnDeleteLayout)
    BorderLayout btnDeleteLayout;

    @BindView(R.id.rlContainer)
    ConstraintLayout rlContainer;

    @BindView(R.id.dialogCl)
    ConstraintLayout dialogCl;

    @BindView(R.id.dialog_name)
    TextView dialogName;

    @BindView(R.id.dialog_descript)
    TextView dialogDescript;

    @BindView(R.id.dialog_des_msg)
    TextView dialogDesMsg;

    @BindView(R.id.dialog_img)
    View dialogImg;

    @BindView(R.id.aea_ll)
    LinearLayout aeaLl;

    /**
     * Optional button labels. When null or empty, the texts from the layout stay.
     */
    private String thinkAgainText;
    private String deleteText;

    /**
     * When null, loadRecommendAd sets no text or image, and gaining focus on the card logs no
     * game.
     */
    private QuitRecommend quitRecommend;
    /**
     * Becomes true once Fresco reports the final image; a failed load leaves it false.
     */
    private boolean imageLoaded;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must run before setContentView, which comes two lines later.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.dialog_exit_app);
        ButterKnife.bind(this);
        initWindow();
        bindClickListeners();
        loadRecommendAd();
    }

    private void initWindow() {
        // MATCH_PARENT in both directions with zero horizontal margin makes the dialog window fill
        // the screen.
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.horizontalMargin = 0;
        getWindow().setAttributes(layoutParams);

        dialogBl.setOnFocusChangeListener((view, hasFocus) -> onDialogFocusChange(view, hasFocus));

        // Both sizes go through AutoSizeUtils.dp2px, so the 2dp corner radius and 0.5dp border
        // scale with the screen. The outline is drawn in color_ffffff_59 behind aeaLl.
        int roundRadius = AutoSizeUtils.dp2px(getContext(), 2f);
        int borderWidth = AutoSizeUtils.dp2px(getContext(), 0.5f);
        Drawable drawable = DrawableUtils.createShapeDrawable(roundRadius, 0,
                borderWidth, getContext().getResources().getColor(R.color.color_ffffff_59));
        aeaLl.setBackgroundDrawable(drawable);

        // Show and dismiss bracket one analytics page named sign_out, so each shown dialog reports
        // a matching start and end.
        setOnShowListener(new OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                Analytics.onPageStart(getContext(),"sign_out","sign_out");
            }
        });
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                Analytics.onPageEnd(getContext(),"sign_out","sign_out");
            }
        });
    }

    /**
     * Focus inverts the recommendation card's colors. Gaining focus also logs the game name, when
     * there is a recommendation.
     */
    private void onDialogFocusChange(View view, boolean hasFocus) {
        if (hasFocus) {
            dialogCl.setBackgroundColor(getContext().getResources().getColor(R.color.text_yellow));
            dialogName.setTextColor(getContext().getResources().getColor(R.color.color_000000));
            dialogDescript.setTextColor(getContext().getResources().getColor(R.color.color_000000));
            dialogDesMsg.setTextColor(getContext().getResources().getColor(R.color.color_000000));
            dialogImg.setBackgroundResource(R.drawable.icon_examine_black);
            if (quitRecommend != null) {
                Analytics.onEvent(getContext(), "sign_out_game_choice", "选择游戏" + ":" + quitRecommend.getGameName());
            }
        } else {
            dialogCl.setBackgroundColor(getContext().getResources().getColor(R.color.exit_bg));
            dialogName.setTextColor(getContext().getResources().getColor(R.color.color_ffffff_90));
            dialogDescript.setTextColor(getContext().getResources().getColor(R.color.color_ffffff_90));
            dialogDesMsg.setTextColor(getContext().getResources().getColor(R.color.color_ffffff_90));
            dialogImg.setBackgroundResource(R.drawable.icon_examine);
        }
    }

    private void bindClickListeners() {
        dialogBl.setOnClickListener(dialogClickListener);
        btnThinkLayout.setOnClickListener(thinkClickListener);
        btnDeleteLayout.setOnClickListener(deleteClickListener);

        // The think-again layout takes the first focus. Its text colour is set by hand because the
        // focus listener is attached only a few lines below and does not fire for this request.
        btnThinkLayout.requestFocus();
        btnThinkAgain.setFocusTextColor(true);

        btnThinkLayout.setOnFocusChangeListener((view, hasFocus) -> onThinkFocusChange(view, hasFocus));
        btnDeleteLayout.setOnFocusChangeListener((view, hasFocus) -> onDeleteFocusChange(view, hasFocus));

        // Labels replace the layout texts only when they are non-empty.
        if (!TextUtils.isEmpty(thinkAgainText)) {
            btnThinkAgain.setText(thinkAgainText);
        }

        if (!TextUtils.isEmpty(deleteText)) {
            btnDelete.setText(deleteText);
        }

    }

    private void onThinkFocusChange(View view, boolean hasFocus) {
        btnThinkAgain.setFocusTextColor(hasFocus);
    }

    private void onDeleteFocusChange(View view, boolean hasFocus) {
        btnDelete.setFocusTextColor(hasFocus);
    }

    private void loadRecommendAd() {
        // Without a recommendation the card keeps its layout defaults and no image request is
        // made.
        if (quitRecommend == null)
            return;
        // The listener only logs and records success in imageLoaded. A failure leaves the card
        // without its picture and nothing else changes.
        ControllerListener controllerListener = new BaseControllerListener() {
            @Override
            public void onFinalImageSet(String id, @javax.annotation.Nullable Object imageInfo, @javax.annotation.Nullable Animatable anim) {
                super.onFinalImageSet(id, imageInfo, anim);

                imageLoaded = true;
                LogUtils.e("=============>>>> 退出广告推荐 加载完成  ~~~");
            }

            @Override
            public void onFailure(String id, Throwable throwable) {
                super.onFailure(id, throwable);
                LogUtils.e("=============>>>> 退出广告推荐 加载失败  ~~~");

            }
        };

        dialogName.setText(quitRecommend.getGameName());
        dialogDescript.setText(quitRecommend.getDescript());

        // Requests the picture with 123 dp and 180 dp converted to pixels, and the listener above
        // is told the outcome.
        FrescoUtils.loadImage(quitRecommend.getRecommendPicUrl(), ivExitAd,
                AutoSizeUtils.dp2px(getContext(), 123f),
                AutoSizeUtils.dp2px(getContext(), 180f),
                controllerListener);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @Override
    public void show() {
        super.show();
    }

    /**
     * Protected, so instances come from subclasses or from code in this package. It uses the
     * context's default dialog theme.
     */
    protected ExitAppDialog(Context context) {
        super(context);
    }

}
