/*
 * Custom scrollbar that inflates a track and thumb and sets the thumb's vertical position on the
 * track.
 */
package com.vellenor.widget.scroll

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import androidx.appcompat.widget.AppCompatImageView

import com.vellenor.R

class VellenorScrollbar(context: Context, attr: AttributeSet?) : FrameLayout(context, attr, 0) {
    val root: View =
        LayoutInflater.from(context).inflate(R.layout.view_vellenor_scrollbar, this, true)
    val track: View = root.findViewById(R.id.track)
    val thumbView: AppCompatImageView = root.findViewById(R.id.thumb)

    /**
     * Sets the thumb's top to dy + y clamped to 0..track height; on a 400 track, 500 gives 400.
     */
    fun moveThumb(dy: Float, y: Float) {
        thumbView.y = track.height * ((dy + y) / track.height * 100).coerceIn(0f, 100f) / 100f
    }

    /**
     * pos is a percentage of track height and is not clamped; 25 on a 400 track puts the thumb at
     * 100.
     */
    fun setThumbOffset(pos: Float) {
        thumbView.y = track.height / 100f * pos
    }

}
