package app.taglist

import androidx.databinding.ViewDataBinding
import app.feed.model.FeedItem
import app.list.BindingViewHolder

/**
 * Holds item_zenrerex_user, whose binding takes a FeedItem.UserItem: a user list's profile row
 * is bound as one, with the row's own follow state. No own username comes with the row.
 */
class UserProfileViewHolder(binding: ViewDataBinding) : BindingViewHolder<FeedItem>(binding) {

    override fun bind(item: FeedItem) {
        super.bind(if (item is FeedItem.UserProfile) FeedItem.UserItem(item.userMy.copy(follow = item.isFollowing), "") else item)
    }
}
