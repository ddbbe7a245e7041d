/*
 * Reacts to page changes in the banner pager. It folds the adapter position onto a page number and
 * tells the view model when a different banner is shown. It then records that page in the controls
 * binding and in the adapter's currentPosition.
 */
package app.banner

import app.databinding.ViewerControlsBinding
import app.scroll2.PageSelectedCallback
import viewmodel.BaseViewModel

class BannerPageChangeListener(
    adapter: BannerAdapter,
    private val listener: BaseViewModel,
    private val binding: ViewerControlsBinding,
) : PageSelectedCallback {

    private val adapter: BannerPagerAdapter<*> = adapter

    override fun onPageSelected(position: Int) {
        val realItemCount = adapter.getRealItemCount()
        // With 3 real items, positions 4 and 0 both give 0 and become 1, while 2 stays 2.
        val next = (position % (realItemCount + 1)).let { if (it == 0) 1 else it }
        if (listener is BannerListener && next != binding.columns) {
            val index = next
            if (index in 0..<adapter.itemCount) {
                (adapter.currentList[index] as? BannerItem)?.let { banner ->
                    listener.onBannerSelect(banner.banner)
                }
            }
        }
        binding.columns = next
        binding.paddingBottom = realItemCount
        binding.executePendingBindings()
        adapter.currentPosition = next
    }

}
