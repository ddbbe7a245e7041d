/*
 * Gives Animation.AnimationListener empty bodies, so subclasses override only the callbacks they
 * need; the repeat callback cannot be overridden.
 */
package app.extensions

import android.view.animation.Animation

internal open class EmptyAnimationListener : Animation.AnimationListener {
    override fun onAnimationStart(animation: Animation) {}
    final override fun onAnimationRepeat(animation: Animation) {}
    override fun onAnimationEnd(animation: Animation) {}

}
