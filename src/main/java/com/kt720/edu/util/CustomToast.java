/*
 * Shows short text messages in one styled toast layout shared across the app. getInstance builds
 * the single instance on first use from the application context, under a lock on the class. Each
 * showWithDuration cancels the previous toast and shows the text on a new one that reuses the same
 * inflated view, so a new message replaces one still on screen.
 */
package com.kt720.edu.util;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.kt720.edu.R;
import com.lordalia.xiaoy.XiaoYApplication;
import com.xy51.libcommon.utils.DrawableUtils;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class CustomToast {
       private static CustomToast instance;
       /**
        * Static and replaced on every show. The constructor calls setView on it, so it must exist
        * before the instance is built.
        */
       private static Toast toast;
       final TextView messageView;

       private CustomToast(Context context) {
           View toastView = LayoutInflater.from(context).inflate(R.layout.toast, null);
           messageView = toastView.findViewById(R.id.message);
           // The single-argument setTextSize takes scaled pixels.
           messageView.setTextSize(9.0f);
           messageView.setTextColor(Color.parseColor("#fcfcfc"));
           messageView.setTypeface(Typeface.create("sans-serif-condensed", Typeface.NORMAL));
           int dp3 = AutoSizeUtils.dp2px(context,3f);
           int dp0_5 = AutoSizeUtils.dp2px(context,0.5f);
           toastView.setBackgroundDrawable(DrawableUtils.createRoundDrawable(dp3, Color.parseColor("#b3151920"), dp0_5, Color.parseColor("#FFF27C")));
           toast.setView(toastView);
       }

       public static CustomToast getInstance() {
           synchronized (CustomToast.class) {
               if (instance == null) {
                   // Created before the constructor runs, because the constructor calls
                   // toast.setView and would otherwise find no toast.
                   toast = new Toast(XiaoYApplication.get());
                   instance = new CustomToast(XiaoYApplication.get());
               }
           }
           return instance;
       }

       public void showWithDuration(String str, int duration) {
           // Null and empty strings are ignored and leave the current toast on screen.
           if (TextUtils.isEmpty(str)) {
               return;
           }
           toast.cancel();
           // A cancelled Toast is not shown again, so the message goes out on a new one with the
           // same view.
           toast = new Toast(XiaoYApplication.get());
           toast.setView(messageView.getRootView());
           toast.setDuration(duration);
           // messageView is the one shared text view, so its text is set on every call; the
           // duration is passed through, for example Toast.LENGTH_LONG from show.
           messageView.setText(str);
           toast.show();
       }

       public void show(String str) {
           showWithDuration(str, Toast.LENGTH_LONG);
       }
   }
