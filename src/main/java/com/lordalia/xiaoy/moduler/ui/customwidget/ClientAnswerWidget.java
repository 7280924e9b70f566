/*
 * A focusable TextView that prints one feedback entry with a speaker prefix. It reports its own
 * focus changes to an optional ChildFocusPositionListener.
 */
package com.lordalia.xiaoy.moduler.ui.customwidget;

import android.content.Context;
import android.widget.TextView;

import com.lordalia.xiaoy.listener.ChildFocusPositionListener;
import com.xy51.libcommon.entity.feedback.Feedback;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

/**
 * A line of the feedback list: the user's own text or a reply. The text is kept URL-encoded, as
 * it was sent, and shown decoded.
 */
public class ClientAnswerWidget extends TextView {
    private ChildFocusPositionListener childFocusPositionListener;

    public ClientAnswerWidget(Context context) {
        super(context);
        setFocusable(true);
        setTextSize(16);
        setPadding(16, 8, 16, 8);
        // The listener field is read on each change, so a listener set later still gets focus
        // events. With none set, focus changes are ignored.
        setOnFocusChangeListener((v, hasFocus) -> {
            if (childFocusPositionListener != null) {
                childFocusPositionListener.currentFocusChildItemPosition(this, hasFocus);
            }
        });
    }

    public void setChildFocusPositionListener(ChildFocusPositionListener listener) {
        childFocusPositionListener = listener;
    }

    public void setFeedback(Feedback feedback) {
        // Null content becomes an empty string, so decode never receives null.
        String content = feedback.getContent() == null ? "" : feedback.getContent();
        try {
            // Decoding turns '+' into a space and %XX escapes into UTF-8 characters, so
            // "caf%C3%A9+ok" shows as "café ok". A malformed escape such as a lone '%' throws
            // IllegalArgumentException, and the raw text is then shown.
            content = URLDecoder.decode(content, "utf-8");
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            // shown as it is
        }
        // Type 0 gets the 我： prefix, and every other value is treated as a reply and gets 客服：.
        setText((feedback.getFeedBackType() == 0 ? "我：" : "客服：") + content);
    }
}
