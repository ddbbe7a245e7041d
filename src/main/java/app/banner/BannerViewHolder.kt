/*
 * Hosts one banner strip inside a list row. The constructor pushes layout values into the controls
 * binding and runs BannerPagerAdapter.setup with the row's view model. bind turns the row's
 * banners into BannerItems and starts auto-scroll from the commit callback. saveState and
 * restoreState carry the current page under one bundle key, and release stops the timer.
 */
package app.banner

import androidx.core.os.bundleOf
import android.os.Bundle
import android.os.Parcelable
import app.analytics.event.HomeItem
import app.base.Releasable
import app.databinding.ViewerControlsBinding
import app.list.ListItem
import app.list.BindingViewHolder
import app.list.StatefulViewHolder
import app.mapper.TitleListItem
import viewmodel.BaseViewModel

class BannerViewHolder(
    private val pageRatio: Float,
    private val binding: ViewerControlsBinding,
    viewModel: BaseViewModel,
    spacing: Int,
    paddingStart: Int,
    selected: Boolean,
) : BindingViewHolder<ListItem>(binding), StatefulViewHolder, Releasable {

    /** Set by the home list: only the last row of the list scrolls its banners by itself. */
    var autoScrollEnabled = true

    override fun getKey(): String = "banner"

    /**
     * Each holder owns its own adapter and so its own auto-scroll timer.
     */
    val adapter = BannerAdapter()

    init {
        binding.progress = pageRatio
        binding.spacing = spacing
        binding.paddingStart = paddingStart
        binding.selected = selected

        // Wires this row's RecyclerView to the holder's adapter, with the view model as the banner
        // listener.
        BannerPagerAdapter.setup(adapter, binding, viewModel)
    }

    /**
     * Stops the auto-scroll interval; without it the timer keeps scrolling this row after it is
     * released.
     */
    override fun release() {
        adapter.autoScrollDisposable?.dispose()
    }

    /**
     * Saves the page last reported by the page-change listener, e.g. 2 for the second real banner.
     */
    override fun saveState(): Parcelable {
        return bundleOf(BANNER_POSITION to adapter.currentPosition)
    }

    /**
     * A missing or non-Bundle state is ignored; a Bundle without the key reads as 0 through
     * getInt's default.
     */
    override fun restoreState(parcelable: Parcelable?) {
        (parcelable as? Bundle)?.let { bundle ->
            bundle.getInt(BANNER_POSITION).also { position ->
                adapter.currentPosition = position
                binding.recyclerView.scrollToPosition(position)
                // Does nothing if no padded list has been committed yet, because startAutoScroll
                // skips adapters with one item or none.
                adapter.startAutoScroll()
            }
        }
    }

    /**
     * Event and title banner rows use the holder's pageRatio as width ratio, and second banners
     * use a fixed 3.6. Other item types leave the adapter as it was. Auto-scroll starts only in
     * the commit callback passed to submitList.
     */
    override fun bind(item: ListItem) {
        super.bind(item)

        binding.progress = pageRatio

        when (item) {
            is HomeItem.EventBannerItem -> adapter.submitList(
                item.banners.map { banner -> BannerItem(banner, pageRatio) }
            ) {
                adapter.startAutoScroll()
            }
            is HomeItem.SecondBannerItem -> adapter.submitList(
                item.banners.map { banner -> BannerItem(banner, 3.6f) }
            ) {
                adapter.startAutoScroll()
            }
            is TitleListItem.BannerItems -> adapter.submitList(
                item.banners.map { banner -> BannerItem(banner, pageRatio) }
            ) {
                adapter.startAutoScroll()
            }
            else -> Unit
        }
    }

    companion object {
        private const val BANNER_POSITION = "bannerPosition"
    }
}
