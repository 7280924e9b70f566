/*
 * Builds its whole UI in code: a typed-text line, rows of six keys for A-Z and 0-9, and a last row
 * with clear and delete. Every key shares keyClickListener, which edits the input StringBuilder,
 * redraws the text line and passes the full text to the listener. Keys keep default wrap-content
 * sizes until setKeyboardSize runs, and reset clears the input without a callback.
 */
package com.lordalia.xiaoy.moduler.ui.customwidget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.kt720.edu.R;

/**
 * On-screen keyboard for the initials search: the typed text on top, the letters A-Z and digits
 * 0-9 in rows of six, then a clear key and a delete key. After every key press the listener gets
 * the whole typed text.
 */
public class KeyBoardView extends LinearLayout {
    /**
     * Each of these 36 characters becomes one key, and its label is the text appended when the key
     * is pressed.
     */
    private static final String KEYS = "ABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789";
    private static final int COLUMNS = 6;

    private final StringBuilder input = new StringBuilder();
    private TextView inputView;
    private LinearLayout[] rows;
    private TextView clearKey, deleteKey;
    private OnKeyChangedListener listener;

    public interface OnKeyChangedListener {
        void onKeyChanged(String key);
    }

    /**
     * Keys are told apart by identity. Clear and delete are matched against their fields, and any
     * other view is treated as a character key whose label is appended.
     */
    OnClickListener keyClickListener = new OnClickListener() {
        @Override
        public void onClick(View view) {
            if (view == clearKey) {
                input.setLength(0);
            } else if (view == deleteKey) {
                // Delete on empty input changes nothing, but the listener is still called with the
                // empty string.
                if (input.length() > 0) {
                    input.deleteCharAt(input.length() - 1);
                }
            } else {
                input.append(((TextView) view).getText());
            }
            // This runs after every key, even one that changed nothing, so the listener can get
            // the same text twice in a row.
            showInput();
            if (listener != null) {
                listener.onKeyChanged(input.toString());
            }
        }
    };

    public KeyBoardView(Context context) {
        this(context, null);
    }

    public KeyBoardView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public KeyBoardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        inputView = new TextView(context);
        inputView.setGravity(Gravity.CENTER_VERTICAL);
        inputView.setSingleLine(true);
        addView(inputView);
        showInput();

        // Ceiling division: (36 + 5) / 6 = 6 key rows, all of them full.
        int rowCount = (KEYS.length() + COLUMNS - 1) / COLUMNS;
        // One extra row holds clear and delete, so rows.length is 7, and that last row sits at
        // index rowCount.
        rows = new LinearLayout[rowCount + 1];
        for (int i = 0; i < rows.length; i++) {
            rows[i] = new LinearLayout(context);
            addView(rows[i]);
        }
        for (int i = 0; i < KEYS.length(); i++) {
            // Key i lands in row i / 6. For example, 'G' at index 6 starts row 1, and '0' at index
            // 26 falls in row 4.
            rows[i / COLUMNS].addView(createKey(String.valueOf(KEYS.charAt(i))));
        }
        clearKey = createKey(context.getString(R.string.search_key_clear));
        deleteKey = createKey(context.getString(R.string.search_key_delete));
        rows[rowCount].addView(clearKey);
        rows[rowCount].addView(deleteKey);
    }

    private TextView createKey(String text) {
        TextView key = new TextView(getContext());
        key.setText(text);
        key.setGravity(Gravity.CENTER);
        key.setTextColor(Color.WHITE);
        key.setBackgroundResource(R.drawable.search_key_bg);
        key.setFocusable(true);
        key.setClickable(true);
        key.setOnClickListener(keyClickListener);
        return key;
    }

    /**
     * Sizes in pixels: the whole keyboard, the height of the typed-text line and the width of the
     * clear and delete keys. The other keys share the rest evenly, six to a row.
     */
    public void setKeyboardSize(int width, int height, int inputHeight, int wideKeyWidth) {
        // Integer division, so a width of 900 gives 150px keys, and any remainder of the width is
        // left unused.
        int keyWidth = width / COLUMNS;
        // Height is shared by all seven rows, including the clear/delete row. A height of 760 with
        // inputHeight 60 gives (760 - 60) / 7 = 100px per row.
        int keyHeight = (height - inputHeight) / rows.length;
        inputView.setLayoutParams(new LayoutParams(width, inputHeight));
        // The text size is a third of the line height in raw pixels, so a 60px line gets 20px
        // text.
        inputView.setTextSize(TypedValue.COMPLEX_UNIT_PX, inputHeight / 3);
        for (LinearLayout row : rows) {
            row.setLayoutParams(new LayoutParams(width, keyHeight));
            for (int i = 0; i < row.getChildCount(); i++) {
                TextView key = (TextView) row.getChildAt(i);
                // Clear and delete both take wideKeyWidth, so the last row is twice that width
                // whatever width is passed.
                boolean wide = key == clearKey || key == deleteKey;
                key.setLayoutParams(new LayoutParams(wide ? wideKeyWidth : keyWidth, keyHeight));
                key.setTextSize(TypedValue.COMPLEX_UNIT_PX, keyHeight / 3);
            }
        }
    }

    public void setOnKeyChangedListener(OnKeyChangedListener listener) {
        this.listener = listener;
    }

    /**
     * Clears the typed text without telling the listener.
     */
    public void reset() {
        input.setLength(0);
        showInput();
    }

    private void showInput() {
        if (input.length() == 0) {
            // The hint is drawn in a different color from typed text, which is white.
            inputView.setTextColor(Color.parseColor("#99FFFFFF"));
            inputView.setText(R.string.search_key_hint);
        } else {
            inputView.setTextColor(Color.WHITE);
            inputView.setText(input);
        }
    }
}
