package com.vellenor.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.slider.Slider
import com.vellenor.R

/**
 * The episode viewer's bottom controls: the bar the cut list fades in and out with the toolbar,
 * holding the page slider.
 */
class EpisodeBottomContainer(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs) {
    val bottomView: View get() = this

    val slider: Slider by lazy(LazyThreadSafetyMode.NONE) { findViewById(R.id.slider) }
}
