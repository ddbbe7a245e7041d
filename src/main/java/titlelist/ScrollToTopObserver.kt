/*
 * Jumps the fragment's list to the top, unanimated, on every full data change.
 */
package titlelist

import androidx.recyclerview.widget.RecyclerView

class ScrollToTopObserver(private val fragment: TitleListFragment2) : RecyclerView.AdapterDataObserver() {
    override fun onChanged() = fragment.onResult(false)
}
