/*
 * A ConstraintLayout whose focus search can be redirected by a Leanback focus-search listener set
 * from outside. The listener is the only state it keeps.
 */
package com.kt720.edu.widget;

import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.support.v17.leanback.widget.BrowseFrameLayout;
import android.util.AttributeSet;
import android.view.View;

/***
 * 焦点搜索时先交给监听器处理，监听器未返回View时使用ConstraintLayout的默认焦点搜索
 */
public class FocusSearchConstraintLayout extends ConstraintLayout {

    private BrowseFrameLayout.OnFocusSearchListener focusSearchListener;

    public FocusSearchConstraintLayout(Context context) {
        super(context);
    }

    public FocusSearchConstraintLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FocusSearchConstraintLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 设置焦点搜索监听
     */
    public void setOnFocusSearchListener(BrowseFrameLayout.OnFocusSearchListener listener){
        // Passing null removes the redirection.
        this.focusSearchListener = listener;
    }

    @Override
    public View focusSearch(View focused, int direction) {
        // With no listener, or a listener that returns null, focus moves as the layout would move
        // it by default. This means a listener can override just the directions it cares about.
        if (this.focusSearchListener != null) {
            View view = this.focusSearchListener.onFocusSearch(focused, direction);
            if (view != null) {
                return view;
            }
        }
        return super.focusSearch(focused, direction);
    }
}
