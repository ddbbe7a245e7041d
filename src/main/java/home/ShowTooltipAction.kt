/*
 * Fades in the home screen's label view. Any running animation is cleared, then a fade-in with
 * ease-in-out timing starts, and ShowOnAnimationStart listens for its events.
 */
package home

import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.AnimationUtils
import app.databinding.HomeBinding
import app.extensions.ShowOnAnimationStart
import app.extensions.lastToast
import com.vellenor.R
import com.vellenor.ui.home.HomeFragment

class ShowTooltipAction(val fragment: HomeFragment) : () -> Unit {
  override fun invoke() {
    // Throws ClassCastException if the fragment's binding is not a HomeBinding.
    val labelView = (fragment.binding as HomeBinding).labelView
    // The shared toast field is read but its value is not used
		lastToast
		// Cancels any fade still running on the view so the two fades do not overlap.
		labelView.clearAnimation()
		val animation = AnimationUtils.loadAnimation(labelView.context, R.anim.fade_in)
		animation.interpolator = AccelerateDecelerateInterpolator()
		animation.setAnimationListener(ShowOnAnimationStart(labelView))
		labelView.startAnimation(animation)
  }
}
