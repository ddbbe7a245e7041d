/*
 * Forwards a back press to the given MainActivity as a reusable function object.
 */
package app.base

import com.vellenor.ui.activity.MainActivity

/**
 * Calls [MainActivity.onBackPressed].
 */
object MainActivityBackAction : (MainActivity) -> Unit {
    override fun invoke(activity: MainActivity) {
        activity.onBackPressed()
    }
}
