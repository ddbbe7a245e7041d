/*
 * Removes the fragment's current sheetView from the given view group when invoked.
 */
package app.base

import android.view.ViewGroup

class RemoveBindingViewLambda(
    private val fragment: BaseBottomSheetFragment<*, *>
) : (ViewGroup) -> Unit {

    override fun invoke(resource: ViewGroup) {
        resource.removeView(fragment.sheetView)
    }
}
