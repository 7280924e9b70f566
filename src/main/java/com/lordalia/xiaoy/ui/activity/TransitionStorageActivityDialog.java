/*
 * Shows a confirmation dialog for switching the storage location, and the activity exists only to
 * host that dialog. onCreate reads a message resource id and a transition model from the launching
 * intent, registers a local mount receiver, and shows the dialog 300 ms later on the application's
 * handler. Confirming runs one of three storage transitions. Each one pairs a write of the
 * USB-storage flag in CacheManager with StorageUtils.applyStorageChange, in an order that depends
 * on the model. Any dismissal finishes the activity. A mount broadcast for a path related to
 * AppConstants.basePath closes the dialog and the activity without applying anything, and the
 * receiver is removed in onDestroy.
 */
package com.lordalia.xiaoy.ui.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import com.kt720.edu.R;
import com.lordalia.xiaoy.AppConstants;
import com.lordalia.xiaoy.XiaoYApplication;
import com.lordalia.xiaoy.data.utils.LogUtils;
import com.lordalia.xiaoy.moduler.Utils.StorageUtils;
import com.lordalia.xiaoy.moduler.dialog.ConfirmDialog2;
import com.xy51.libcommon.utils.CacheManager;

/**
 * @Description: 存储位置切换确认dialog
 */

public class TransitionStorageActivityDialog extends Activity{

    /**
     * Assigned only when showConfirmDialog runs, so it stays null during the 300 ms delay and the
     * mount receiver ignores broadcasts until then.
     */
    private Dialog dialog;
    /**
     * Chooses the transition run on confirm: 1, 2 or 3. Any other value except -1 passes the check
     * in onCreate, and confirming then applies nothing.
     */
    private int transitionModel;
    private int messageRes;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        registerMountReceiver();
        messageRes = getIntent().getIntExtra("NEW_INTENT_RES", -1);
        transitionModel = getIntent().getIntExtra("NEW_INTENT_RES2", -1);
        // Both extras default to -1, so a launch without either of them throws here and no dialog
        // is ever scheduled.
        if(messageRes == -1|| transitionModel== -1){
            throw new IllegalArgumentException();
        }
        // The dialog is shown 300 ms after creation rather than inside onCreate, and the activity
        // itself is passed as the dialog's context.
        XiaoYApplication.get().getHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                showConfirmDialog(TransitionStorageActivityDialog.this);
            }
        },300);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterMountReceiver();
    }

    private BroadcastReceiver mountReceiver= new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            LogUtils.info("ActivityDialog deviceMountChangedReceiver onReceive :" + intent.getAction());
            if (intent.getAction().equals("ACTION_DEVICE_MOUNTED")) {
                String param = intent.getStringExtra("BROADCAST_PARAMT_1");
                if(param == null){
                    return;
                }
                // Matches when either path is a prefix of the other. For example, a param of
                // /mnt/usb matches a basePath of /mnt/usb/app, and so does the reverse; unrelated
                // mounts leave the dialog open.
                if (param.startsWith(AppConstants.basePath) || AppConstants.basePath.startsWith(param)) {
                    if(dialog!=null){
                        dialog.dismiss();
                        finish();
                    }
                }
            }
        }
    };

    private void showConfirmDialog(final Context context) {
        final ConfirmDialog2 confirmDialog = new ConfirmDialog2(context, R.style.xy_dialog);
        dialog = confirmDialog;
        confirmDialog.setMessageText(context.getString(messageRes));
        confirmDialog.setTitleText("提示");
        confirmDialog.setConfirmText("切换");
        confirmDialog.setCancelText("取消");
        confirmDialog.setConfirmListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The isShowing check makes a click that arrives after dismissal do nothing.
                if (confirmDialog != null && confirmDialog.isShowing()) {
                    // finish only schedules the close, so the transition below still runs in this
                    // handler with the activity as its context.
                    finish();
                    LogUtils.debug("TransitionStorageActivityDialog onClick transitionModel:"+transitionModel);
                    if(transitionModel==1){
                        applyTransitionOne(context);
                    }else if(transitionModel==2){
                        applyTransitionTwo(context);
                    }else if(transitionModel==3){
                        applyTransitionThree(context);
                    }
                    // Dismissing also fires the dismiss listener, which calls finish a second
                    // time.
                    confirmDialog.dismiss();
                }
            }
        });
        // Whatever closes the dialog, this listener finishes the activity, so the host screen goes
        // away with it.
        confirmDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                finish();
            }
        });
        confirmDialog.show();


    }

    /**
     * Runs StorageUtils.applyStorageChange before the flag is written. Model 2 writes the same false
     * value first.
     */
    private void applyTransitionOne(Context context) {
        StorageUtils.applyStorageChange(context);
        CacheManager.getInstance(context).putBoolean("PRE_KEY_USER_USB_STOGAGE", false);
    }

    /**
     * Writes the flag as false before applying the change, the reverse of the order used by model
     * 1.
     */
    private void applyTransitionTwo(Context context) {
        CacheManager.getInstance(context).putBoolean("PRE_KEY_USER_USB_STOGAGE", false);
        StorageUtils.applyStorageChange(context);
    }

    /**
     * The only model that sets the USB-storage flag to true; it does so before applying the
     * change.
     */
    private void applyTransitionThree(Context context) {
        CacheManager.getInstance(context).putBoolean("PRE_KEY_USER_USB_STOGAGE", true);
        StorageUtils.applyStorageChange(context);
    }

    private void registerMountReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("ACTION_DEVICE_MOUNTED");
        // Registered through the application's local receiver helper, and paired with
        // unregisterMountReceiver in onDestroy.
        XiaoYApplication.get().registerLocalReceiver(filter, mountReceiver);
    }


    private void unregisterMountReceiver(){
        XiaoYApplication.get().unregisterLocalReceiver(mountReceiver);
    }

    /**
     * Reports every key that reaches the activity as handled, so keys such as Back never get the
     * default Activity behaviour. The dialog window still receives keys while it has focus.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return true;
    }
}
