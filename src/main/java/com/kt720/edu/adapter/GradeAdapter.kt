/*
 * Shows a fixed list of grade/subject entries in a RecyclerView. Each row is a bare SearchTextView
 * built from the parent's context, and onBindViewHolder writes that position's label into it.
 */
package com.kt720.edu.adapter

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.View
import android.view.ViewGroup
import com.kt720.edu.widget.SearchTextView
import com.xy51.libcommon.entity.video.GradeSubjectBean

class GradeAdapter(private val grades: List<GradeSubjectBean>) : RecyclerView.Adapter<GradeAdapter.GradeViewHolder>() {
    companion object {}

    override fun onBindViewHolder(holder: GradeViewHolder, position: Int) {
        holder.textView.bindSubject(grades[position])
    }

    override fun getItemCount(): Int = grades.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GradeViewHolder {
        val context: Context = parent.context
        val view = SearchTextView(context)
        return GradeViewHolder(view)
    }

    class GradeViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * This cast works only because onCreateViewHolder always passes a SearchTextView; any
         * other view would throw ClassCastException.
         */
        val textView = itemView as SearchTextView
    }
}
