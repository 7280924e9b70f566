/*
 * Shows a dialog for changing the user's nickname, hosted by a MineInfoActivity. onCreate binds
 * the views, takes dependencies from the activity's component, gets the EditInfoViewModel scoped
 * to that activity and starts observing its user data. Submit trims and checks the entered text
 * before passing it to updateNickName. When the view model then posts non-null user data, the
 * observer dismisses the dialog and clears that value. Focus on either button shows the border
 * around it, and losing focus hides it again.
 */
package com.lordalia.xiaoy.moduler.dialog;

import android.app.Dialog;
import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProvider;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;

import javax.inject.Inject;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.kt720.edu.R;
import com.lordalia.xiaoy.XiaoYApplication;
import com.lordalia.xiaoy.moduler.Utils.ToastUtils;
import com.lordalia.xiaoy.moduler.ui.customwidget.BorderFrameLayout;
import com.lordalia.xiaoy.ui.activity.MineInfoActivity;
import com.lordalia.xiaoy.ui.viewmodules.EditInfoViewModel;
import com.xy51.libcommon.Analytics;
import com.xy51.libcommon.utils.PhoneUtils2;
import com.xy51.libcommon.entity.user.UserData;

public class EditNickNameDialog extends Dialog implements View.OnClickListener, View.OnFocusChangeListener {
    /**
     * Filled by the activity component's inject call in onCreate and null before it, so nothing
     * may read it earlier.
     */
    @Inject
    public ViewModelProvider.Factory viewModelFactory;

    @BindView(R.id.cancle_btn)
    Button cancleBtn;

    @BindView(R.id.cancle_btn_border)
    BorderFrameLayout cancleBtnBorder;

    @BindView(R.id.dialog_border)
    BorderFrameLayout dialogBorder;

    /**
     * Text field whose trimmed content is submitted as the nickname.
     */
    @BindView(R.id.new_psw1)
    EditText newPsw1;

    @BindView(R.id.submit_btn)
    Button submitBtn;

    @BindView(R.id.submit_btn_border)
    BorderFrameLayout submitBtnBorder;

    /**
     * Set by the one-argument constructor from its context. onCreate uses it for injection, as the
     * view model scope and as the observer's lifecycle owner.
     */
    private MineInfoActivity mineInfoActivity;
    public EditInfoViewModel editInfoViewModel;
    /**
     * Kept in a field so onDetachedFromWindow can remove this same instance; a new lambda there
     * would not match the registered observer.
     */
    private final Observer<UserData> userDataObserver = data -> handleUserData(data);

    public EditNickNameDialog(Context context) {
        // Delegates with the LoginDialog style, then casts the context, so a context that is not a
        // MineInfoActivity throws ClassCastException here.
        this(context, R.style.LoginDialog);
        mineInfoActivity = (MineInfoActivity) context;
    }

    public EditNickNameDialog(Context context, int theme) {
        super(context, theme);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_nick_name);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        // Views must be bound before the following lines touch them.
        ButterKnife.bind(this);
        this.dialogBorder.showBorder();
        this.submitBtn.setOnFocusChangeListener(this);
        this.cancleBtn.setOnFocusChangeListener(this);
        this.submitBtn.setOnClickListener(this);
        this.cancleBtn.setOnClickListener(this);
        // Injection must come before the next line, which reads viewModelFactory.
        mineInfoActivity.getComponent().inject(this);
        // Scoping to the activity lets every dialog opened on it share one EditInfoViewModel and
        // its LiveData, which is why handleUserData resets the value after use.
        editInfoViewModel = ViewModelProviders.of(mineInfoActivity, this.viewModelFactory).get(EditInfoViewModel.class);
        mineInfoActivity.getLifecycle().addObserver(editInfoViewModel);
        observeUserData();
        setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                Analytics.onEvent(getContext(), "personal_info_nickname");
            }
        });
    }

    private void observeUserData() {
        // The activity is the owner, so delivery can continue after the dialog closes until the
        // removal in onDetachedFromWindow. A LiveData that already holds a non-null value delivers
        // it to this observer once it is active.
        editInfoViewModel.getUserDataLiveData().observe(mineInfoActivity, userDataObserver);
    }

    /**
     * A closed dialog stops observing, so it no longer reacts to the user data of a later dialog.
     */
    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        editInfoViewModel.getUserDataLiveData().removeObserver(userDataObserver);
    }

    /**
     * A null value leaves the dialog open so the user can retry. The value is cleared once used, so
     * the next dialog on this activity does not close at once on it.
     */
    private void handleUserData(UserData userData) {
        if (userData != null) {
            dismiss();
            editInfoViewModel.getUserDataLiveData().setValue(null);
        }
    }


    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        // Each branch compares against both buttons, so any other view changes no border.
        if (hasFocus) {
            if (view == this.submitBtn)
                this.submitBtnBorder.showBorder();
            if (view == this.cancleBtn)
                this.cancleBtnBorder.showBorder();
            return;
        } else {
            if (view == this.submitBtn)
                this.submitBtnBorder.hideBorder();
            if (view == this.cancleBtn)
                this.cancleBtnBorder.hideBorder();
            return;
        }
    }

    @Override
    public void onClick(View view) {
        if (view == this.cancleBtn)
            dismiss();
        if (view == this.submitBtn)
            submitNickName();
    }

    private void submitNickName() {
        // Example: "  Tom " becomes "Tom"; input made only of spaces becomes empty and is
        // rejected.
        String nickname = newPsw1.getText().toString().trim();
        if (TextUtils.isEmpty(nickname)) {
            ToastUtils.getInstance(XiaoYApplication.get()).showMessageShort("昵称不能为空");
            return;
        }
        // Length is measured by PhoneUtils2.getLength, not String.length. Over 16 shows a toast,
        // and the dialog stays open.
        if (PhoneUtils2.getLength(nickname) > 16) {
            ToastUtils.getInstance(XiaoYApplication.get()).showMessageShort("超出字数限制");
            return;
        }
        // No dismiss here: the dialog closes only when the view model posts non-null user data to
        // userDataObserver.
        editInfoViewModel.updateNickName(nickname);
    }

}
