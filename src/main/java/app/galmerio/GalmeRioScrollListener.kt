/*
 * Hides the keyboard through GalmeRioFragment as soon as the user starts dragging the list;
 * settling and idle scroll states are ignored.
 */
package app.galmerio

import androidx.recyclerview.widget.RecyclerView
import com.vellenor.ui.galmerio.GalmeRioFragment

class GalmeRioScrollListener(private val fragment: GalmeRioFragment) :
    RecyclerView.OnScrollListener() {
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
            fragment.hideKeyboard()
        }
    }
}
