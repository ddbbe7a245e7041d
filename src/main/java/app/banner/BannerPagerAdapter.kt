/*
 * Base adapter for a looping banner strip. setup wires a RecyclerView with a pre-caching linear
 * layout manager, a PagerSnapHelper with a page-change callback, a scroll listener, a touch
 * listener and two click targets. submitList pads lists of two or more items, so positions 1 to
 * realCount hold the real pages and positions 0 and realCount+1 hold copies. scrollToPage and
 * startAutoScroll move one page at a time and jump without animation off a copy. The fields hold
 * what setup supplies and the auto-scroll subscription, which BannerViewHolder.release disposes.
 */
package app.banner

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.PagerSnapHelper as a0_2
import app.databinding.ViewerControlsBinding
import app.extensions.subscribeBy
import app.list.ListItem
import app.list.BaseBindingListAdapter
import app.list.BindingViewHolder
import app.resources.ScreenUtils
import app.scroll2.attach
import com.vellenor.widget.recycler.PreCachingLinearLayoutManager
import java.util.concurrent.TimeUnit
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable as h_2
import viewmodel.BaseViewModel

abstract class BannerPagerAdapter<T : ListItem> : BaseBindingListAdapter<T>() {

    /**
     * Set by setup; submitList writes one-page values into it when the list has fewer than two
     * items.
     */
    var binding: ViewerControlsBinding? = null

    /**
     * Set by setup; every scroll call here is skipped while it is null.
     */
    var recyclerView: RecyclerView? = null

    /**
     * Read for the first visible position before each manual or automatic page move.
     */
    var layoutManager: LinearLayoutManager? = null

    /**
     * Auto-scroll timer subscription; startAutoScroll disposes the old one before replacing it, so
     * each adapter runs at most one timer.
     */
    var autoScrollDisposable: h_2? = null

    /**
     * Page last recorded by BannerPageChangeListener and saved by BannerViewHolder; starts at 1,
     * the first real page of a padded list.
     */
    var currentPosition = 1

    /** The screen's view model; told of the banner shown when it is a BannerListener. */
    val lifecycleOwner: Any?
        get() = viewModel

    companion object {
        /**
         * Fills the adapter's view fields and installs every pager listener on
         * binding.recyclerView; run it before submitting lists so the one-page binding values have
         * a target.
         */
        fun setup(adapter: BannerAdapter, binding: ViewerControlsBinding, viewModel: BaseViewModel) {
            val context = binding.root.context
            // Three screen widths, e.g. 3240 for a screen 1080 wide, passed to the pre-caching
            // layout manager.
            val dimen = ScreenUtils.getScreenWidth() * 3
            val layoutManager = PreCachingLinearLayoutManager(dimen, context)
            val snapHelper = a0_2()
            adapter.setViewModel(viewModel)
            adapter.binding = binding
            adapter.recyclerView = binding.recyclerView
            adapter.layoutManager = layoutManager
            binding.recyclerView.setLayoutManager(layoutManager)
            binding.recyclerView.setAdapter(adapter)
            binding.recyclerView.setItemAnimator(null)
            binding.recyclerView.attach(
                snapHelper,
                BannerPageChangeListener(adapter, viewModel, binding)
            )
            binding.recyclerView.addOnScrollListener(
                BannerScrollListener(layoutManager, adapter)
            )
            binding.recyclerView.setOnTouchListener(TouchDismissListener(adapter))
            // A thumbnail click moves one page back, an icon click one page forward.
            binding.thumbnail.setOnClickListener {
                adapter.scrollToPage(true)
            }
            binding.icon.setOnClickListener {
                adapter.scrollToPage(false)
            }
        }
    }

    /**
     * Example: [A, B, C] becomes [C, A, B, C, A]; the unpadded list and the caller's runnable go
     * to ChipListUpdater as the commit callback.
     */
    override fun submitList(list: List<T>?, runnable: Runnable?) {
        if (list != null && list.size > 1) {
            // Pad with the last item in front and the first item at the end so the pager can loop.
            val head = list.first()
            val last = list.last()
            val newList = list.toMutableList()
            newList.add(0, last)
            newList.add(head)
            super.submitList(newList, ChipListUpdater(this, list, runnable, 0))
        } else {
            // A null, empty or one-item list does not loop, so the binding is set to a single page
            // and the list is passed on unpadded.
            binding?.setColumns(1)
            binding?.setPaddingBottom(1)
            binding?.executePendingBindings()
            super.submitList(list, runnable)
        }
    }

    /**
     * Removes the two padding copies: 5 adapter items give 3 real ones, while 0 or 1 items are
     * returned unchanged.
     */
    fun getRealItemCount(): Int {
        return if (itemCount > 1) {
            itemCount - 2
        } else {
            itemCount
        }
    }

    /**
     * A one-item list is not padded, so its banner is reported to the listener here each time its
     * view attaches.
     */
    override fun onViewAttachedToWindow(holder: BindingViewHolder<T>) {
        super.onViewAttachedToWindow(holder)

        if (itemCount == 1) {
            when (val listener = viewModel) {
                is BannerListener -> (getItem(0) as? BannerItem)?.let { banner ->
                    listener.onBannerSelect(banner.banner)
                }
            }
        }
    }

    /**
     * Forward from the trailing copy (realCount+1) it jumps to page 1, otherwise it smooth-scrolls
     * one on; backward from the leading copy (0) it jumps to the last real page, otherwise it
     * smooth-scrolls one back. With 3 real items, forward from 4 goes to 1 and backward from 2
     * goes to 1.
     */
    fun scrollToPage(backward: Boolean) {
        if (!backward) {
            if (layoutManager?.findFirstVisibleItemPosition() == getRealItemCount() + 1) {
                this@BannerPagerAdapter.recyclerView?.scrollToPosition(1)
            } else {
                // Without a layout manager the fallback of -1 makes the target 0.
                val index = layoutManager?.findFirstVisibleItemPosition() ?: -1
                this@BannerPagerAdapter.recyclerView?.smoothScrollToPosition(index + 1)
            }
        } else {
            // At the leading copy, the index of the last real item is passed to d0.
            if (layoutManager?.findFirstVisibleItemPosition() == 0) {
                this@BannerPagerAdapter.recyclerView?.scrollToPosition(getRealItemCount())
            } else {
                // Without a layout manager the fallback of 1 makes the target 0.
                val index = layoutManager?.findFirstVisibleItemPosition() ?: 1
                this@BannerPagerAdapter.recyclerView?.smoothScrollToPosition(index - 1)
            }
        }
    }

    fun startAutoScroll() {
        // Lists with no item or one item are not padded, so there is nothing to cycle and no timer
        // starts.
        if (itemCount <= 1) return

        // bind and restoreState both call this, so the old timer is cancelled first; otherwise
        // each call would add another timer.
        autoScrollDisposable?.dispose()

        // Ticks every 4 seconds, the first after 4 seconds, handled on the main thread; each tick
        // makes the same forward step as scrollToPage(false).
        autoScrollDisposable = Observable.interval(4, 4, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy {
                if (layoutManager?.findFirstVisibleItemPosition() == getRealItemCount() + 1) {
                    recyclerView?.scrollToPosition(1)
                } else {
                    val index = layoutManager?.findFirstVisibleItemPosition() ?: -1
                    recyclerView?.smoothScrollToPosition(index + 1)
                }
            }
    }

}
