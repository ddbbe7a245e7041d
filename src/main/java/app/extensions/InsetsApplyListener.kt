/*
 * On each insets dispatch, reports whether the IME bottom inset is above the threshold, together
 * with a value from getImeInset, then returns the insets unchanged without consuming them.
 */
package app.extensions

import android.view.View
import android.view.WindowInsets
import androidx.core.view.WindowInsetsCompat

class InsetsApplyListener(private val threshold: Int, private val callback: (Boolean, Float) -> Unit, private val animate: Boolean) : View.OnApplyWindowInsetsListener {
        override fun onApplyWindowInsets(v: View, insets: WindowInsets): WindowInsets {
            val imeInset = WindowInsetsCompat.toWindowInsetsCompat(insets, null)
                .getInsets(WindowInsetsCompat.Type.ime()).bottom > threshold
            callback(imeInset, getImeInset(imeInset, insets, animate))

            return insets
        }
    }
