/*
 * Once the view is attached, installs an insets listener on insetsView that judges the keyboard
 * against the IME height measured at that moment.
 */
package app.extensions

import android.view.View
import androidx.core.view.WindowInsetsCompat

class InsetsAttachListener(
    private val view: View,
    private val insetsView: View,
    private val callback: (Boolean, Float) -> Unit,
    private val animate: Boolean
) : View.OnAttachStateChangeListener {
    override fun onViewAttachedToWindow(v: View) {
        // Unregistered first so the setup runs only on the first attach.
        view.removeOnAttachStateChangeListener(this)

        val imeBottom = WindowInsetsCompat.toWindowInsetsCompat(insetsView.rootWindowInsets, null)
            .getInsets(WindowInsetsCompat.Type.ime()).bottom

        // Replaces any apply-insets listener already set on insetsView.
        insetsView.setOnApplyWindowInsetsListener(InsetsApplyListener(imeBottom, callback, animate))
    }

    override fun onViewDetachedFromWindow(v: View) {
    }
}
