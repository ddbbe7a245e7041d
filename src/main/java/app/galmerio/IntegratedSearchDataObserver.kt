/*
 * Any insertion the adapter reports, whatever its start or size, makes the fragment scroll its
 * current list to the top.
 */
package app.galmerio

import androidx.recyclerview.widget.RecyclerView
import com.vellenor.ui.galmerio.ZenreRexIntegratedSearchFragment

class IntegratedSearchDataObserver(private val fragment: ZenreRexIntegratedSearchFragment) : RecyclerView.AdapterDataObserver() {
    override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
        fragment.scrollToTopOfCurrentList()
    }
}
