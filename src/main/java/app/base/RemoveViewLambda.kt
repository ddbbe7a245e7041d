/*
 * Removes the view captured at construction from whatever group it is given.
 */
package app.base

import android.view.View
import android.view.ViewGroup

class RemoveViewLambda(private val view: View) : (ViewGroup) -> Unit {

    override operator fun invoke(viewGroup: ViewGroup) {
        viewGroup.removeView(view)
    }
}
