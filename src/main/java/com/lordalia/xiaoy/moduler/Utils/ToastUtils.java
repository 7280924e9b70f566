/*
 * Shows text in a single shared Toast with a custom rounded, outlined view. getInstance creates
 * the static Toast first and then the instance, whose constructor inflates the view and attaches
 * it to that Toast; both always use the application context, whatever Context is passed. Each show
 * call reuses the same Toast and TextView and replaces the text and duration.
 */
package com.lordalia.xiaoy.moduler.Utils;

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

public class ToastUtils {
	final TextView messageView;
	private static Toast toast;
	private static ToastUtils instance;

	private ToastUtils(Context context) {
		View root = LayoutInflater.from(context).inflate(R.layout.toast, null);
		messageView = root.findViewById(R.id.message);

		messageView.setTextSize(9);
		messageView.setTextColor(Color.parseColor("#fcfcfc"));
		messageView.setTypeface(Typeface.create("sans-serif-condensed",
				Typeface.NORMAL));
		int cornerRadius = AutoSizeUtils.dp2px(context, 3);
		int strokeWidth = AutoSizeUtils.dp2px(context, 0.5f);
		root.setBackgroundDrawable(DrawableUtils.createRoundRectDrawable(cornerRadius,
				Color.parseColor("#b3151920"), strokeWidth,
				Color.parseColor("#FFF27C")));
		// Needs the static toast to exist already, which getInstance ensures by creating it first.
		toast.setView(root);
	}

	public static ToastUtils getInstance(Context context) {
		if (instance == null) {
			toast = new Toast(XiaoYApplication.get());
			instance = new ToastUtils(XiaoYApplication.get());
		}
		return instance;
	}

	public void showMessage(String text, int duration) {

		// Null or empty text shows nothing.
		if (TextUtils.isEmpty(text))
			return;

		toast.setDuration(duration);
		messageView.setText(text);
		toast.show();
	}

	public void showResMessage(int text, int duration) {
		// text is a string resource id; an empty resource shows nothing.
		String str = XiaoYApplication.get().getString(text);
		if (TextUtils.isEmpty(str))
			return;

		toast.setDuration(duration);
		messageView.setText(str);
		toast.show();
	}

	public void showResMessageShort(int text) {
		String str = XiaoYApplication.get().getString(text);
		if (TextUtils.isEmpty(str))
			return;

		// Uses Toast.LENGTH_LONG, as showMessageShort does too.
		toast.setDuration(Toast.LENGTH_LONG);
		messageView.setText(str);
		toast.show();
	}

	public void showMessageShort(String text) {
		if (TextUtils.isEmpty(text))
			return;

		toast.setDuration(Toast.LENGTH_LONG);
		messageView.setText(text);
		toast.show();
	}
}
