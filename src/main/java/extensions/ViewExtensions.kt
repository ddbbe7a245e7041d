package extensions

import androidx.appcompat.widget.AppCompatEditText
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import app.extensions.clearWindowInsetsListener as clearInsetsListener
import app.extensions.observeInView as observeViewLifecycle
import app.extensions.setWindowInsetsListener as setInsetsListener
import app.extensions.showKeyboardDelayed as showKeyboardAfter

/**
 * Runs [action] with each value of [liveData] while the fragment's view exists.
 */
fun <T> Fragment.observeInView(liveData: LiveData<T>, action: (T) -> Unit) = observeViewLifecycle(liveData, action)

/**
 * Reports the keyboard's visibility and height to [consumeImeInsets] until cleared.
 */
fun Fragment.setWindowInsetsListener(isTransparentStatusBar: Boolean, consumeImeInsets: (Boolean, Float) -> Unit) =
    setInsetsListener(isTransparentStatusBar, consumeImeInsets)

/**
 * Stops the reports of [setWindowInsetsListener].
 */
fun Fragment.clearWindowInsetsListener() = clearInsetsListener()

/**
 * Shows the keyboard for this field after [delay] milliseconds.
 */
fun AppCompatEditText.showKeyboardDelayed(delay: Long) = showKeyboardAfter(delay)
