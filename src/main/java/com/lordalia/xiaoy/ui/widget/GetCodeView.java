/*
 * A countdown button: start saves the current text, disables the button and runs tick, which
 * reposts itself every second until secondsLeft reaches zero.
 */
package com.lordalia.xiaoy.ui.widget;

import android.content.Context;
import android.support.v7.widget.AppCompatButton;
import android.util.AttributeSet;

/**
 * 获取验证码 button: start() counts 60 seconds down on the button, during which it can't be used
 * again, then gives the button its text back.
 */
public class GetCodeView extends AppCompatButton {
    private static final int SECONDS = 60;

    private CharSequence normalText;
    private int secondsLeft;
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            // With SECONDS = 60 the label runs from 60秒后重发 down to 1秒后重发, one step a second; the
            // next tick restores normalText about 60 seconds after start.
            if (secondsLeft <= 0) {
                setText(normalText);
                setEnabled(true);
                return;
            }
            setText(secondsLeft + "秒后重发");
            secondsLeft--;
            postDelayed(this, 1000);
        }
    };

    public GetCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void start() {
        // A second press while counting is ignored, so normalText isn't overwritten by the
        // countdown label.
        if (secondsLeft > 0) {
            return;
        }
        normalText = getText();
        secondsLeft = SECONDS;
        setEnabled(false);
        tick.run();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Drops the pending tick once the view leaves the window.
        removeCallbacks(tick);
    }
}
