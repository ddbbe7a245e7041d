/*
 * Maps each FeedItem subtype to a layout resource and builds the matching view holder for the five
 * layouts handled here. Each holder is handed the adapter's binding and view model, cast to the
 * types it needs. Layouts without a dedicated branch go to the base adapter's createViewHolder.
 * Attach and detach of the row at the first position are turned into intents on the recent-list
 * view model.
 */
package app.taglist

import androidx.databinding.ViewDataBinding
import app.databinding.ChipGroupBinding
import app.databinding.ChipGroupBinding2
import app.databinding.IconTextBinding
import app.databinding.MainContentBinding
import app.feed.model.FeedItem
import app.feed.model.ZenreRexIntent
import app.list.BaseBindingListAdapter
import app.list.BindingViewHolder
import com.vellenor.R
import com.vellenor.ui.tagtalklist.ZenreRexListRecentViewModel

class ZenreRexListAdapter : BaseBindingListAdapter<FeedItem>() {
    override fun createViewHolder(
        binding: ViewDataBinding,
        viewType: Int
    ): BindingViewHolder<FeedItem> {
        // Each branch casts both the binding and the viewModel, and a mismatch throws
        // ClassCastException, so every layout returned by viewTypeOf must stay paired with its
        // binding class here.
        return when (viewType) {
            R.layout.item_zenrerex_recent_post_tags -> RecentTagsViewHolder(binding as ChipGroupBinding, viewModel as ZenreRexListRecentViewModel)
            R.layout.item_zenrerex_popular_post_tags -> PopularTagsViewHolder(binding as ChipGroupBinding2, viewModel as ZenreRexCallbacks)
            R.layout.item_zenrerex_post -> PostViewHolder(binding as MainContentBinding, viewModel as ZenreRexCallbacks)
            R.layout.item_zenrerex_post_empty -> ActionViewHolder(binding as IconTextBinding, viewModel as ZenreRexCallbacks)
            // item_zenrerex_user is returned for both UserItem and UserProfile, so both kinds of
            // row share this holder.
            R.layout.item_zenrerex_user -> UserProfileViewHolder(binding)
            else -> super.createViewHolder(binding, viewType)
        } as BindingViewHolder<FeedItem>
    }

    // While the first item is on screen the floating write button and the header divider stay hidden.
    override fun onViewAttachedToWindow(holder: BindingViewHolder<FeedItem>) {
        super.onViewAttachedToWindow(holder)
        val viewModel = viewModel
        // The position is read after the super call; a holder not bound to a position reports
        // NO_POSITION (-1) and matches no branch.
        when (holder.bindingAdapterPosition) {
            DEFAULT_POSITION -> {
                // Only the recent-list view model reacts, so with any other view model this hook
                // does nothing beyond the base behaviour.
                if (viewModel is ZenreRexListRecentViewModel) {
                    viewModel.dispatcher.dispatch(ZenreRexIntent.OnShowFloatingWriteButton(false))
                    viewModel.dispatcher.dispatch(ZenreRexIntent.OnShowHeaderDivider(false))
                }
            }
        }
    }

    /**
     * Mirrors the attach hook: once the first row leaves the window, both elements are shown again
     * by dispatching true.
     */
    override fun onViewDetachedFromWindow(holder: BindingViewHolder<FeedItem>) {
        super.onViewDetachedFromWindow(holder)
        val viewModel = viewModel
        when (holder.bindingAdapterPosition) {
            DEFAULT_POSITION -> {
                if (viewModel is ZenreRexListRecentViewModel) {
                    viewModel.dispatcher.dispatch(ZenreRexIntent.OnShowFloatingWriteButton(true))
                    viewModel.dispatcher.dispatch(ZenreRexIntent.OnShowHeaderDivider(true))
                }
            }
        }
    }

    /**
     * The when has no else branch, so it compiles only while every FeedItem subtype is listed, and
     * a new subtype needs a layout added here.
     */
    override fun viewTypeOf(item: FeedItem): Int {
        return when (item as FeedItem) {
            is FeedItem.WelcomeMessage -> R.layout.item_zenrerex_welcome_message
            is FeedItem.WriteButton -> R.layout.item_zenrerex_write_button
            is FeedItem.Filter -> R.layout.item_zenrerex_filter
            is FeedItem.SimpleFilter -> R.layout.item_zenrerex_filter_simple
            is FeedItem.RecentPostTags -> R.layout.item_zenrerex_recent_post_tags
            is FeedItem.PostEntry -> R.layout.item_zenrerex_post
            is FeedItem.PopularTags -> R.layout.item_zenrerex_popular_post_tags
            is FeedItem.PostListEmpty -> R.layout.item_zenrerex_post_empty
            is FeedItem.MyPostEmpty -> R.layout.item_mypage_zenrerex_post_empty
            is FeedItem.FollowingPostEmpty -> R.layout.item_zenrerex_post_following_empty
            is FeedItem.PostCount -> R.layout.item_mypage_count
            is FeedItem.UserItem -> R.layout.item_zenrerex_user
            is FeedItem.NotFoundUser -> R.layout.item_zenrerex_user_not_found
            is FeedItem.RecentPostToSee -> R.layout.item_zenrerex_recent_post_to_see
            is FeedItem.UserProfile -> R.layout.item_zenrerex_user
        }
    }

    companion object {
        /**
         * Position of the first row, whose attach and detach toggle the write button and the
         * header divider.
         */
        private const val DEFAULT_POSITION = 0
    }
}
