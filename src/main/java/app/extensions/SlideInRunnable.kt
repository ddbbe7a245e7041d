package app.extensions

import android.view.animation.Animation

/**
 * Animation listener whose callbacks do nothing; subclasses override the one they need.
 */
abstract class SlideInRunnable : Animation.AnimationListener {
    override fun onAnimationStart(animation: Animation) {}

    override fun onAnimationEnd(animation: Animation) {}

    override fun onAnimationRepeat(animation: Animation) {}
}
