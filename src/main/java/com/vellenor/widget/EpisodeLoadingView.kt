package com.vellenor.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.ProgressBar

/**
 * The progress the episode viewer shows while another episode is being loaded.
 */
class EpisodeLoadingView(context: Context, attrs: AttributeSet?) : ProgressBar(context, attrs) {
    fun setLoading() {
        visibility = VISIBLE
    }
}
