/*
 * A vertical, centred LinearLayout inflated from view_empty. setEmptyInfo fills the message, and
 * setNextButtonText both labels the button and decides whether it shows. Clicks go to an
 * OnNextListener, which may be swapped or left null. show moves focus to the button only when the
 * button is visible.
 */
package com.lordalia.xiaoy.ui.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.kt720.edu.R;

/**
 * What a list shows when it has nothing: a line of text and, when it has a text, a button to go on
 * (e.g. "去充值y币").
 */
public class EmptyView extends LinearLayout {

    public interface OnNextListener {
        void onNext();
    }

    private TextView infoView;
    private Button nextButton;
    private OnNextListener nextListener;

    /**
     * Only the (Context, AttributeSet) constructor exists, so the view is made by layout inflation
     * or with exactly those two arguments.
     */
    public EmptyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        LayoutInflater.from(context).inflate(R.layout.view_empty, this, true);
        infoView = findViewById(R.id.empty_info);
        nextButton = findViewById(R.id.empty_next);
        // The listener is read at click time, so it may be set before or after the view is shown;
        // with none set, a click does nothing.
        nextButton.setOnClickListener(v -> {
            if (nextListener != null) {
                nextListener.onNext();
            }
        });
    }

    public void setEmptyInfo(String info) {
        infoView.setText(info);
    }

    public void setNextButtonText(String text) {
        nextButton.setText(text);
        // An empty or null text hides the button, e.g. setNextButtonText("") leaves only the
        // message.
        nextButton.setVisibility(TextUtils.isEmpty(text) ? GONE : VISIBLE);
    }

    public void setOnNextListener(OnNextListener nextListener) {
        this.nextListener = nextListener;
    }

    public void show() {
        setVisibility(VISIBLE);
        if (nextButton.getVisibility() == VISIBLE) {
            nextButton.requestFocus();
        }
    }

    public void hide() {
        setVisibility(GONE);
    }

    public void showEmpty() {
        show();
    }

    public void hideEmpty() {
        hide();
    }
}
