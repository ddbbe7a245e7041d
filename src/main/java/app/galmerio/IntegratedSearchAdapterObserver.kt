/*
 * Whenever the adapter reports newly inserted rows, at any position and in any count, scrolls the
 * fragment's current list back to the top.
 */
package app.galmerio

import androidx.recyclerview.widget.RecyclerView
import com.vellenor.ui.galmerio.ZenreRexIntegratedSearchFragment

class IntegratedSearchAdapterObserver(private val fragment: ZenreRexIntegratedSearchFragment) : RecyclerView.AdapterDataObserver() {
    override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
        fragment.scrollToTopOfCurrentList()
    }
}
