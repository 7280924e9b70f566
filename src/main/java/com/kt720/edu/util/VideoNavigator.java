/*
 * Opens a screen for a label id based on video type: 1 opens the details screen and 2 opens the
 * list screen. Type 0, any other type, and a null or empty label id open nothing.
 */
package com.kt720.edu.util;

import android.content.Context;
import android.text.TextUtils;

import com.lordalia.xiaoy.ui.activity.VideoDetailsActivity;
import com.lordalia.xiaoy.ui.activity.VideoListActivity;

public class VideoNavigator {

    public static void navigate(Context context,int videoType,String labelId){
        if (videoType==0||TextUtils.isEmpty(labelId)){
            return;
        }
        if (videoType==1){
            VideoDetailsActivity.go(context,labelId);
        } else if (videoType==2){
            VideoListActivity.go(context,labelId);
        }
    }
}
