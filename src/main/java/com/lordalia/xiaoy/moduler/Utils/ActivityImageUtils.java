/*
 * Fills the SimpleDraweeViews of the personal screens with the shared page background or the
 * logged-in user's avatar.
 */
package com.lordalia.xiaoy.moduler.Utils;

import android.content.Context;
import android.text.TextUtils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.kt720.edu.R;
import com.lordalia.xiaoy.manager.UserManager;
import com.xy51.libcommon.entity.user.UserData;

/**
 * Images the personal screens share: the page background and the user's avatar.
 */
public class ActivityImageUtils {

    public static void loadImage(Context context, SimpleDraweeView view) {
        // Always sets the same local drawable; the context argument is not read.
        view.setImageResource(R.drawable.personal_page_bg);
    }

    /**
     * The logged-in user's head portrait, or the default avatar.
     */
    public static void loadAvatar(Context context, SimpleDraweeView view) {
        UserData userData = UserManager.getInstance().getUserData();
        // A missing user (not logged in) and a blank portrait URL both fall through to the bundled
        // default avatar, so the view never stays empty.
        if (userData != null && !TextUtils.isEmpty(userData.getHeadPortrait())) {
            view.setImageURI(userData.getHeadPortrait());
        } else {
            view.setImageResource(R.drawable.avatar_default);
        }
    }
}
