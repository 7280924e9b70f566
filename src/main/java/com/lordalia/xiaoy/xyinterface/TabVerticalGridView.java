/*
 * Vertical leanback grid for content below a tab bar. Back always returns focus to the tab view
 * and scrolls to the top, and moving up from the first item jumps to that tab view. setTabView and
 * setGroup supply the views it returns to; without a tab view, back only scrolls.
 */
package com.lordalia.xiaoy.xyinterface;

import android.content.Context;
import android.support.constraint.Group;
import android.support.v17.leanback.widget.VerticalGridView;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;

public class TabVerticalGridView extends VerticalGridView {



    public TabVerticalGridView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public TabVerticalGridView(Context context) {
        this(context, null);
    }

    public TabVerticalGridView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private View tabView;

    /**
     * Set on an up key-down and cleared on every other key-down, so it reflects only the latest
     * press.
     */
    private boolean upPressed = false;

    private boolean downPressed = false;

    private Group group;

    public void setTabView(View tabView) {
        this.tabView = tabView;
    }

    public void setGroup(Group group){
        this.group = group;
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            // Both flags are reset before the switch so an earlier press never lingers.
            downPressed=false;
            upPressed=false;
            switch (event.getKeyCode()) {
                case KeyEvent.KEYCODE_DPAD_UP:
                    upPressed = true;
                    break;
                case KeyEvent.KEYCODE_DPAD_DOWN:
                    downPressed = true;
                    break;
                case KeyEvent.KEYCODE_BACK:
                    returnToTab();
                    // Consumes back, so it reaches neither the superclass nor handleCustomKey.
                    return true;
            }
        }
        // handleCustomKey runs only when the superclass did not handle the key; subclasses
        // override it to take unhandled keys.
        return super.dispatchKeyEvent(event) || handleCustomKey(event);
    }

    /**
     * 处理自定义keyDown
     */
    public boolean handleCustomKey(KeyEvent event){
        return false;
    }

    @Override
    public View focusSearch(View focused, int direction) {
        if(direction == View.FOCUS_UP){
            int position = getSelectedPosition();
            // Only item 0 escapes upward; from any other position the normal search picks the item
            // above.
            if(position==0 && tabView!=null){
                return tabView;
            }
        }
        return super.focusSearch(focused, direction);
    }

    public void returnToTab(){
        if(tabView!=null){
            //切换到tab
            if(group!=null && group.getVisibility()!=VISIBLE) {
                group.setVisibility(VISIBLE);
            }
            tabView.requestFocus();
        }
        // Runs even when no tab view is set.
        scrollToPosition(0);
    }
}
