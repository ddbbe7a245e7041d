package app.widget.scroll

import com.google.android.material.slider.Slider

/**
 * Callback SliderValueListener hands each slider change to: the slider, its value and whether the
 * user made the change.
 */
interface SliderCallback : (Slider, Float, Boolean) -> Unit
