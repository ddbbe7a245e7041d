package app.galmerio

import androidx.recyclerview.widget.RecyclerView
import com.vellenor.ui.galmerio.GalmeRioFragment

class GalmeRioScrollListener(private val fragment: GalmeRioFragment) :
    RecyclerView.s_2() {
    /**
     * Dragging the list hides the keyboard. Other scroll states are ignored.
     */
    override fun a(newState: Int, recyclerView: RecyclerView) {
        if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
            fragment.hideKeyboard()
        }
    }
}
