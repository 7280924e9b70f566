// Stand-in for leanback-v17's android.support.v17.leanback.widget.BrowseFrameLayout (not on Maven
// Central): the tree uses only its focus-search listener type.
package android.support.v17.leanback.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Only the OnFocusSearchListener type is here; leanback's BrowseFrameLayout also has
 * setOnFocusSearchListener.
 */
public class BrowseFrameLayout extends FrameLayout {

    public interface OnFocusSearchListener {
        /** Returns the view to focus, or null for the default search. */
        View onFocusSearch(View focused, int direction);
    }

    public BrowseFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
