package app.galmerio

import androidx.recyclerview.widget.RecyclerView
import com.vellenor.ui.galmerio.ZenreRexIntegratedSearchFragment

class IntegratedSearchListObserver(private val fragment: ZenreRexIntegratedSearchFragment) : RecyclerView.h_2() {
    /**
     * The range is ignored, and each call jumps the current list back to the top.
     */
    override fun d(positionStart: Int, itemCount: Int) {
        ZenreRexIntegratedSearchFragment.scrollToTopOfCurrentList(fragment)
    }
}
