/*
 * Hides the keyboard through the integrated search fragment once the user begins dragging the
 * list; other scroll state changes do nothing.
 */
package app.galmerio

import androidx.recyclerview.widget.RecyclerView
import com.vellenor.ui.galmerio.ZenreRexIntegratedSearchFragment

class IntegratedSearchScrollListener(private val fragment: ZenreRexIntegratedSearchFragment) :
    RecyclerView.OnScrollListener() {
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
            // 스크롤시작시 키보드 숨김
            fragment.hideKeyboard()
        }
    }
}
