/*
 * Makes the given text view VISIBLE as soon as the animation it listens to starts.
 */
package app.extensions

import android.view.View
import android.view.animation.Animation
import androidx.appcompat.widget.AppCompatTextView

class ShowOnAnimationStart(private val view: AppCompatTextView) : SlideInRunnable() {
    override fun onAnimationStart(animation: Animation) {
        view.visibility = View.VISIBLE
    }

}
