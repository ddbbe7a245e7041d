package app.galmerio

import androidx.recyclerview.widget.RecyclerView
import com.vellenor.ui.galmerio.ZenreRexIntegratedSearchFragment

class IntegratedSearchAdapterObserver(private val fragment: ZenreRexIntegratedSearchFragment) : RecyclerView.h_2() {
    /**
     * positionStart and itemCount are ignored, and any call scrolls the current list back to its
     * top.
     */
    override fun d(positionStart: Int, itemCount: Int) {
        ZenreRexIntegratedSearchFragment.scrollToTopOfCurrentList(fragment)
    }
}
