/*
 * Scrolls the fragment's current list to the top each time the adapter announces inserted rows,
 * ignoring where and how many.
 */
package app.galmerio

import androidx.recyclerview.widget.RecyclerView
import com.vellenor.ui.galmerio.ZenreRexIntegratedSearchFragment

class IntegratedSearchListObserver(private val fragment: ZenreRexIntegratedSearchFragment) : RecyclerView.AdapterDataObserver() {
    override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
        fragment.scrollToTopOfCurrentList()
    }
}
