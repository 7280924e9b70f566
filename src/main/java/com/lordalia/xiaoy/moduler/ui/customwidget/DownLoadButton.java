/*
 * A button whose text and background colours follow its focus and press state. The attribute
 * constructor reads four colours from the DownLoadButton styleable, each falling back to an app
 * colour resource, and fixes the pressed colour from a hex string. Focus changes go through
 * setFocusTextColor, while press changes swap only the background.
 */
package com.lordalia.xiaoy.moduler.ui.customwidget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Rect;
import android.support.v7.widget.AppCompatButton;
import android.util.AttributeSet;

import com.kt720.edu.R;
import com.lordalia.xiaoy.AppStyleables;

public class DownLoadButton extends AppCompatButton {
    private int focusTextColor; // 获取焦点后文字颜色
    private int normalTextColor; // 普通状态下颜色
    private int focusBackgroundColor; // 获取焦点后背景色
    private int normalBackgroundColor; // 普通状态下背景色
    private int pressedBackgroundColor; //按下时候的背景色

    /**
     * Reads no attributes, so every colour field stays 0, which is fully transparent.
     */
    public DownLoadButton(Context context) {
        super(context);
    }

    public DownLoadButton(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Indices 0 to 3 are positions in that styleable array; reordering the array changes which
        // colour each field receives.
        TypedArray array = context.obtainStyledAttributes(attrs, AppStyleables.Styleable.DownLoadButton);

        focusTextColor = array.getColor(3,getResources().getColor(R.color.color_000000_90));
        normalTextColor = array.getColor(1,getResources().getColor(R.color.white));
        focusBackgroundColor = array.getColor(2,getResources().getColor(R.color.text_yellow));
        pressedBackgroundColor = Color.parseColor("#DEC900");
        normalBackgroundColor = array.getColor(0,getResources().getColor(R.color.color_343749));
        // Recycled once all values are read; the array must not be used after this.
        array.recycle();

    }

    @Override
    protected void onFocusChanged(boolean gainFocus, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(gainFocus, direction, previouslyFocusedRect);
        setFocusTextColor(gainFocus);
    }

    /**
     * 根据是否获取焦点切换文字颜色和背景色
     *
     * @param hasFocus 是否获取焦点
     */
    public void setFocusTextColor(boolean hasFocus) {
        if (hasFocus) {
            setTextColor(focusTextColor);
            setBackgroundColor(focusBackgroundColor);
        } else {
            setTextColor(normalTextColor);
            setBackgroundColor(normalBackgroundColor);
        }
    }

    @Override
    protected void dispatchSetPressed(boolean pressed) {
        super.dispatchSetPressed(pressed);
        // On release the background becomes focusBackgroundColor whatever the focus state; the
        // text colour is not touched here.
        if(pressed){
            setBackgroundColor(pressedBackgroundColor);
        }else {
            setBackgroundColor(focusBackgroundColor);
        }
    }
}
