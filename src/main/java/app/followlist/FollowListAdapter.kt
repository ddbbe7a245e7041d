/*
 * Maps each follow-list row to the layout resource that the base binding adapter uses as its view
 * type. Every item must be a UserListItem subtype, or the cast throws.
 */
package app.followlist

import app.follow.FollowItem.UserListItem
import app.list.BaseBindingListAdapter
import app.list.ListItem
import com.vellenor.R

class FollowListAdapter : BaseBindingListAdapter<ListItem>() {
    override fun viewTypeOf(item: ListItem): Int {
        return when (item as UserListItem) {
            is UserListItem.UserItem -> R.layout.item_follow_list
            is UserListItem.EmptyListItem -> R.layout.item_follow_list_empty
            is UserListItem.CreatorTitleItem -> R.layout.item_follow_list_creator_title
        }
    }
}
