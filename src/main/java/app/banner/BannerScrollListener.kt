package app.banner

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Keeps a1() off the padded copies after each scroll.
 */
class BannerScrollListener(
    private val layoutManager: LinearLayoutManager,
    adapter: BannerAdapter,
) : RecyclerView.OnScrollListener() {

    private val adapter: BannerPagerAdapter<*> = adapter

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        val idx = layoutManager.findFirstVisibleItemPosition()
        // Jump from the padded copies at either end back to the matching real page.
        when {
            // With 3 real items, an a1() of 4 or 8 sends 1 to d0, and 0 sends 3.
            idx > 0 && idx % (adapter.getRealItemCount() + 1) == 0 ->
                recyclerView.scrollToPosition(1)
            idx == 0 -> recyclerView.scrollToPosition(adapter.getRealItemCount())
        }
    }

}
