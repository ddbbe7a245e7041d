package app.ui.filter

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment

/**
 * Shows the filter bottom sheet of [filterType] as a child of this fragment; the chosen item comes
 * back through this fragment's onActivityResult with [filterType] as the request code.
 */
fun Fragment.showFilterSheet(filterType: Int) {
    FilterFragment().apply {
        arguments = bundleOf("filterType" to filterType)
    }.show(childFragmentManager, FilterFragment.TAG)
}
