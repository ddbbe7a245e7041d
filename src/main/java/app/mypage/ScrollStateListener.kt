/*
 * Adapter observer that keeps the my-page list at the top when rows are inserted at position 0, or
 * moved from or to it.
 */
package app.mypage

import androidx.recyclerview.widget.RecyclerView

import app.databinding.MyPageBinding4
import com.vellenor.ui.mypage.MyPageFragment

internal class ScrollStateListener(val fragment: MyPageFragment) : RecyclerView.AdapterDataObserver() {
    override fun onItemRangeInserted(position: Int, nextPosition: Int) {
        if (position == 0) {
            val binding = this.fragment.binding as MyPageBinding4
            binding.recyclerView.scrollToPosition(position)
        }
    }

    override fun onItemRangeMoved(p1: Int, p2: Int, itemCount: Int) {
        // Example: a move from 4 to 0 gives 0 and scrolls to the top, while a move from 2 to 5
        // gives 2 and leaves the scroll alone.
        val state: Int = Math.min(p1, p2)
        if (state == 0) {
            val binding = this.fragment.binding as MyPageBinding4
            binding.recyclerView.scrollToPosition(state)
        }
    }
}
