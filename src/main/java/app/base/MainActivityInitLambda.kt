/*
 * Invoked with a MainActivity, it calls that activity's dismissDialog.
 */
package app.base

import com.vellenor.ui.activity.MainActivity

object MainActivityInitLambda : (MainActivity) -> Unit {
    override operator fun invoke(activity: MainActivity) {
        activity.dismissDialog()
    }
}
