/*
 * Adapter that gives every feed item the post-detail layout. It builds a ZenreRexPostViewHolder
 * from the binding and the adapter's view model for that layout. Any other view type goes to the
 * base adapter's holder creation.
 */
package app.cysabex

import androidx.databinding.ViewDataBinding
import app.databinding.ZenreRexPostBinding4
import app.feed.model.FeedItem
import app.list.BaseBindingListAdapter
import app.list.BindingViewHolder
import com.vellenor.R
import com.vellenor.ui.tagtalkpost.ZenreRexPostViewModel

class ZenreRexPostDelegate : BaseBindingListAdapter<FeedItem>() {

    override fun viewTypeOf(item: FeedItem) = R.layout.item_zenrerex_post_detail

    /**
     * viewType is the layout id that viewTypeOf returns, so the post-detail branch matches every
     * item this adapter types.
     */
    override fun createViewHolder(binding: ViewDataBinding, viewType: Int): BindingViewHolder<FeedItem> {
        return when (viewType) {
            R.layout.item_zenrerex_post_detail -> {
                // The casts assume this layout inflates ZenreRexPostBinding4 and that viewModel
                // is a ZenreRexPostViewModel. Otherwise they throw ClassCastException.
                ZenreRexPostViewHolder(binding as ZenreRexPostBinding4, viewModel as ZenreRexPostViewModel)
            }
            else -> super.createViewHolder(binding, viewType)
        }
    }
}
