package app.base

import com.vellenor.ui.activity.MainActivity

/**
 * Runs [action] on the fragment's activity when it is the MainActivity.
 */
fun BaseFragment2<*, *>.runAction(action: (MainActivity) -> Unit) {
    (activity as? MainActivity)?.let(action)
}
