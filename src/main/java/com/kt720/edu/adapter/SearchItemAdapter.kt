/*
 * Shows a fixed list of VideoBean items in a RecyclerView. Each row is a new SearchItemView
 * created from the parent's context, and onBindViewHolder hands it the video at that position.
 */
package com.kt720.edu.adapter

import android.support.v7.widget.RecyclerView
import android.view.View
import android.view.ViewGroup
import com.kt720.edu.widget.SearchItemView
import com.xy51.libcommon.entity.video.VideoBean

class SearchItemAdapter(private val items: List<VideoBean>) : RecyclerView.Adapter<SearchItemAdapter.SearchItemViewHolder>() {
    companion object {}

    override fun onBindViewHolder(holder: SearchItemViewHolder, position: Int) {
        holder.searchItemView.bindVideo(items[position])
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SearchItemViewHolder {
        val view = SearchItemView(parent.context)
        return SearchItemViewHolder(view)
    }

    class SearchItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * The cast depends on onCreateViewHolder only ever creating SearchItemView rows; any other
         * view type would throw ClassCastException.
         */
        val searchItemView = itemView as SearchItemView
    }
}
