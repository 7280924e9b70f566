// Stand-in for leanback-v17's android.support.v17.leanback.widget.OnChildViewHolderSelectedListener
// (not on Maven Central): told by BaseGridView when its selected item changes.
package android.support.v17.leanback.widget;

import android.support.v7.widget.RecyclerView;

public abstract class OnChildViewHolderSelectedListener {

    /** child is the holder at position; subposition is always 0 here. Subclasses override. */
    public void onChildViewHolderSelected(RecyclerView parent, RecyclerView.ViewHolder child,
            int position, int subposition) {
    }
}
