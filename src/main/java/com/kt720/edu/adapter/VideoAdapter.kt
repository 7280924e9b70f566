/*
 * Shows a fixed list of VideoBean items in a RecyclerView. Each row is a RecommentVideoSix created
 * from the parent's context, and onBindViewHolder passes the video at that position to bindVideo.
 */
package com.kt720.edu.adapter

import android.support.v7.widget.RecyclerView
import android.view.View
import android.view.ViewGroup
import com.lordalia.xiaoy.ui.widget.RecommentVideoSix
import com.xy51.libcommon.entity.video.VideoBean

class VideoAdapter(private val videos: List<VideoBean>) : RecyclerView.Adapter<VideoAdapter.VideoViewHolder>() {
    companion object {}

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VideoViewHolder {
        val videoView = RecommentVideoSix(parent.context)
        return VideoViewHolder(videoView)
    }

    override fun getItemCount(): Int {
        return videos.size
    }

    override fun onBindViewHolder(holder: VideoViewHolder, position: Int) {
        holder.videoView.bindVideo(videos[position])
    }

    class VideoViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Holds only because onCreateViewHolder always builds a RecommentVideoSix; any other view
         * would throw ClassCastException.
         */
        val videoView: RecommentVideoSix = itemView as RecommentVideoSix
    }
}
