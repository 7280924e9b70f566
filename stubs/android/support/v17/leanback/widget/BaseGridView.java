// Stand-in for leanback-v17's android.support.v17.leanback.widget.BaseGridView (Google Maven only,
// not on Maven Central): a RecyclerView on a GridLayoutManager that keeps a selected position, follows
// focus, and tells its OnChildViewHolderSelectedListeners, as the leanback grids do.
package android.support.v17.leanback.widget;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseGridView extends RecyclerView {

    public interface OnKeyInterceptListener {
        boolean onInterceptKeyEvent(KeyEvent event);
    }

    private final int orientation;
    private final Layout layout;
    private final List<OnChildViewHolderSelectedListener> selectedListeners = new ArrayList<>();
    private OnKeyInterceptListener keyInterceptListener;
    private int selected = NO_POSITION;
    private int dispatchedPosition = NO_POSITION;
    private ViewHolder dispatchedHolder;
    private int gravity = Gravity.TOP | Gravity.START;
    private int horizontalSpacing;
    private int verticalSpacing;
    /** Width (vertical grids) or height (horizontal grids) given to every item; 0 keeps the item's own. */
    int secondarySize;
    private int saveChildrenPolicy;
    private int saveChildrenLimitNumber;
    private int focusScrollStrategy;

    BaseGridView(Context context, AttributeSet attrs, int defStyle, int orientation) {
        super(context, attrs, defStyle);
        this.orientation = orientation;
        layout = new Layout(context, orientation);
        setLayoutManager(layout);
        setDescendantFocusability(FOCUS_AFTER_DESCENDANTS);
        setHasFixedSize(true);
        addItemDecoration(new ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, State state) {
                int position = parent.getChildAdapterPosition(view);
                if (position == NO_POSITION) {
                    return;
                }
                int lane = position % layout.getSpanCount();
                boolean firstLine = position < layout.getSpanCount();
                boolean vertical = BaseGridView.this.orientation == VERTICAL;
                outRect.left = (vertical ? lane > 0 : !firstLine) ? horizontalSpacing : 0;
                outRect.top = (vertical ? !firstLine : lane > 0) ? verticalSpacing : 0;
            }
        });
    }

    void setSpanCount(int count) {
        layout.setSpanCount(Math.max(1, count));
        requestLayout();
    }

    public void setGravity(int gravity) {
        this.gravity = gravity;
        requestLayout();
    }

    public void setHorizontalSpacing(int spacing) {
        horizontalSpacing = spacing;
        invalidateItemDecorations();
    }

    public void setHorizontalMargin(int margin) {
        setHorizontalSpacing(margin);
    }

    public void setVerticalSpacing(int spacing) {
        verticalSpacing = spacing;
        invalidateItemDecorations();
    }

    public void setVerticalMargin(int margin) {
        setVerticalSpacing(margin);
    }

    /** Spacing between items in the scroll direction. */
    public void setItemMargin(int margin) {
        if (orientation == VERTICAL) {
            setVerticalSpacing(margin);
        } else {
            setHorizontalSpacing(margin);
        }
    }

    /** With false, items that leave the screen are kept (cached) instead of being rebound later. */
    public void setPruneChild(boolean pruneChild) {
        setItemViewCacheSize(pruneChild ? 2 : Integer.MAX_VALUE);
    }

    /** Kept for callers; the stand-in scrolls just enough to show the focused item. */
    public void setFocusScrollStrategy(int scrollStrategy) {
        focusScrollStrategy = scrollStrategy;
    }

    /** Kept for callers; RecyclerView saves the scroll state itself, children keep no extra state. */
    public void setSaveChildrenPolicy(int savePolicy) {
        saveChildrenPolicy = savePolicy;
    }

    /** Kept for callers, like the save policy: the number of children whose state would be saved. */
    public void setSaveChildrenLimitNumber(int limitNumber) {
        saveChildrenLimitNumber = limitNumber;
    }

    public void setOnKeyInterceptListener(OnKeyInterceptListener listener) {
        keyInterceptListener = listener;
    }

    public void setOnChildViewHolderSelectedListener(OnChildViewHolderSelectedListener listener) {
        selectedListeners.clear();
        if (listener != null) {
            selectedListeners.add(listener);
        }
    }

    public void addOnChildViewHolderSelectedListener(OnChildViewHolderSelectedListener listener) {
        selectedListeners.add(listener);
    }

    public int getSelectedPosition() {
        return selected;
    }

    public void setSelectedPosition(int position) {
        select(position, false);
    }

    public void setSelectedPositionSmooth(int position) {
        select(position, true);
    }

    private void select(int position, boolean smooth) {
        selected = position;
        if (smooth) {
            smoothScrollToPosition(position);
        } else {
            scrollToPosition(position);
        }
        post(new Runnable() {
            @Override
            public void run() {
                View view = layout.findViewByPosition(selected);
                if (view != null && hasFocus() && !view.hasFocus()) {
                    view.requestFocus();
                }
                dispatchSelected();
            }
        });
    }

    /** Tells the listeners once per change of selected position or of the item view shown there. */
    private void dispatchSelected() {
        ViewHolder holder = selected == NO_POSITION ? null : findViewHolderForAdapterPosition(selected);
        // When the selected position has no view holder, this stub dispatches nothing, whereas
        // leanback tells its listeners with a null holder and NO_POSITION.
        if (holder == null || (selected == dispatchedPosition && holder == dispatchedHolder)) {
            return;
        }
        dispatchedPosition = selected;
        dispatchedHolder = holder;
        for (OnChildViewHolderSelectedListener listener : new ArrayList<>(selectedListeners)) {
            // The sub-position is always 0 in this stub; leanback passes the focused item's own
            // sub-position.
            listener.onChildViewHolderSelected(this, holder, selected, 0);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        int count = getAdapter() == null ? 0 : getAdapter().getItemCount();
        if (count > 0 && (selected == NO_POSITION || selected >= count)) {
            selected = selected == NO_POSITION ? 0 : count - 1;
        }
        dispatchSelected();
    }

    @Override
    public void requestChildFocus(View child, View focused) {
        super.requestChildFocus(child, focused);
        int position = getChildAdapterPosition(child);
        if (position != NO_POSITION && position != selected) {
            selected = position;
            dispatchSelected();
        }
    }

    @Override
    protected boolean onRequestFocusInDescendants(int direction, Rect previouslyFocusedRect) {
        View view = layout.findViewByPosition(selected);
        if (view != null && view.requestFocus(direction, previouslyFocusedRect)) {
            return true;
        }
        return super.onRequestFocusInDescendants(direction, previouslyFocusedRect);
    }

    /** Focus entering the grid from outside lands on the selected item. */
    @Override
    public void addFocusables(ArrayList<View> views, int direction, int focusableMode) {
        View view = hasFocus() ? null : layout.findViewByPosition(selected);
        if (view != null && view.getVisibility() == VISIBLE) {
            int before = views.size();
            view.addFocusables(views, direction, focusableMode);
            if (views.size() > before) {
                return;
            }
        }
        super.addFocusables(views, direction, focusableMode);
    }

    /** Focus stays in the grid at either end of the scroll direction, as leanback's default. */
    @Override
    public View focusSearch(View focused, int direction) {
        View found = super.focusSearch(focused, direction);
        boolean alongScroll = orientation == VERTICAL
                ? direction == FOCUS_UP || direction == FOCUS_DOWN
                : direction == FOCUS_LEFT || direction == FOCUS_RIGHT;
        if (alongScroll && focused != null && hasFocus() && (found == null || !isInside(found))) {
            return focused;
        }
        return found;
    }

    private boolean isInside(View view) {
        for (Object p = view.getParent(); p instanceof View; p = ((View) p).getParent()) {
            if (p == this) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (keyInterceptListener != null && keyInterceptListener.onInterceptKeyEvent(event)) {
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    @Override
    public void onChildAttachedToWindow(View child) {
        super.onChildAttachedToWindow(child);
        ViewGroup.LayoutParams params = child.getLayoutParams();
        if (secondarySize != 0 && params != null) {
            if (orientation == VERTICAL) {
                params.width = secondarySize;
            } else {
                params.height = secondarySize;
            }
        }
    }

    /** Places each item inside its row or column by the grid's gravity. */
    private class Layout extends GridLayoutManager {
        Layout(Context context, int orientation) {
            super(context, 1, orientation, false);
        }

        @Override
        public void layoutDecoratedWithMargins(View child, int left, int top, int right, int bottom) {
            if (getOrientation() == VERTICAL) {
                int cell = (getWidth() - getPaddingLeft() - getPaddingRight()) / getSpanCount();
                int shift = shift(Gravity.getAbsoluteGravity(gravity, getLayoutDirection()) & Gravity.HORIZONTAL_GRAVITY_MASK,
                        cell - (right - left), Gravity.CENTER_HORIZONTAL, Gravity.RIGHT);
                left += shift;
                right += shift;
            } else {
                int cell = (getHeight() - getPaddingTop() - getPaddingBottom()) / getSpanCount();
                int shift = shift(gravity & Gravity.VERTICAL_GRAVITY_MASK, cell - (bottom - top),
                        Gravity.CENTER_VERTICAL, Gravity.BOTTOM);
                top += shift;
                bottom += shift;
            }
            super.layoutDecoratedWithMargins(child, left, top, right, bottom);
        }

        private int shift(int g, int free, int center, int end) {
            if (free <= 0) {
                return 0;
            }
            return g == center ? free / 2 : g == end ? free : 0;
        }
    }
}
