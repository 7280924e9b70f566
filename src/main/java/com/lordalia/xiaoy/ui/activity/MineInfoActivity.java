/*
 * Builds label and value rows from the current UserData and rebuilds them whenever a UserDataEvent
 * arrives on the main thread. The activity registers with EventBus at the end of onCreate and
 * unregisters in onDestroy. Clicks are matched by row title, not by position.
 */
package com.lordalia.xiaoy.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;

import com.kt720.edu.R;
import com.lordalia.xiaoy.adapter.MineInfoAdapter;
import com.lordalia.xiaoy.event.UserDataEvent;
import com.lordalia.xiaoy.manager.UserManager;
import com.lordalia.xiaoy.moduler.Utils.ActivityImageUtils;
import com.lordalia.xiaoy.moduler.dialog.EditNickNameDialog;
import com.lordalia.xiaoy.moduler.dialog.LoginDialog;
import com.lordalia.xiaoy.ui.viewbean.PersonalInfo;
import com.xy51.libcommon.entity.user.UserData;
import com.xy51.libcommon.utils.PhoneUtils2;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

/**
 * 个人信息: account, nickname and bound phone of the logged-in user. The nickname row opens
 * EditNickNameDialog; the rows follow UserDataEvent.
 */
public class MineInfoActivity extends BaseActivity {
    /**
     * This string is both a row title and the click key. The listener finds the nickname row by
     * comparing titles, so changing it here changes both.
     */
    private static final String NICK_NAME_STR = "昵称";

    private final List<PersonalInfo> infos = new ArrayList<>();
    private MineInfoAdapter adapter;

    public static void go(Activity activity) {
        if (UserManager.getInstance().getUserData() == null) {
            new LoginDialog(activity).show();
            return;
        }
        activity.startActivity(new Intent(activity, MineInfoActivity.class));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_info);
        ActivityImageUtils.loadImage(this, findViewById(R.id.main_mine_sdv));
        RecyclerView infoList = findViewById(R.id.info_list);
        infoList.setLayoutManager(new LinearLayoutManager(this));
        adapter = new MineInfoAdapter(this, infos);
        adapter.setItemClickListener((position, info) -> {
            if (NICK_NAME_STR.equals(info.getTitle())) {
                new EditNickNameDialog(this).show();
            }
        });
        infoList.setAdapter(adapter);
        // Shown before registering, so the first rows come from UserManager and later ones come
        // from events.
        showUser(UserManager.getInstance().getUserData());
        EventBus.getDefault().register(this);
    }

    private void showUser(UserData userData) {
        // A null user, e.g. a UserDataEvent that carries null, closes the screen.
        if (userData == null) {
            finish();
            return;
        }
        // Rows are rebuilt from scratch each time, in the fixed order account, nickname, phone.
        infos.clear();
        infos.add(new PersonalInfo("账号", userData.getXyAccount()));
        infos.add(new PersonalInfo(NICK_NAME_STR, userData.getNickName()));
        // A null or empty phone reads 未绑定; any other phone is shown through PhoneUtils2.maskPhone.
        infos.add(new PersonalInfo("手机", TextUtils.isEmpty(userData.getPhone()) ? "未绑定" : PhoneUtils2.maskPhone(userData.getPhone())));
        adapter.notifyDataSetChanged();
    }

    /**
     * ThreadMode.MAIN delivers the event on the UI thread, where the adapter may be updated, even
     * if it was posted from another thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserChange(UserDataEvent event) {
        showUser(event.getUserData());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistered so that EventBus keeps no reference to the destroyed activity.
        EventBus.getDefault().unregister(this);
    }
}
