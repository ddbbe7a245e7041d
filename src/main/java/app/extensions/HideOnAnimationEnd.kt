/*
 * Sets the given text view to GONE when the animation it listens to ends.
 */
package app.extensions

import android.view.View
import android.view.animation.Animation
import androidx.appcompat.widget.AppCompatTextView

class HideOnAnimationEnd(private val view: AppCompatTextView) : SlideInRunnable() {
    override fun onAnimationEnd(animation: Animation) {
        view.visibility = View.GONE
    }

}
