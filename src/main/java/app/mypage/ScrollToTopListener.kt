/*
 * Adapter observer that scrolls the my-page list to the top when rows are inserted at position 0;
 * other inserts keep the current scroll.
 */
package app.mypage

import androidx.recyclerview.widget.RecyclerView

import app.databinding.MyPageBinding4
import com.vellenor.ui.mypage.MyPageFragment

internal class ScrollToTopListener(val fragment: MyPageFragment) : RecyclerView.AdapterDataObserver() {
    override fun onItemRangeInserted(position: Int, nextPosition: Int) {
        if (position == 0) {
            val binding = this.fragment.binding as MyPageBinding4
            binding.recyclerView.scrollToPosition(position)
        }
    }
}
