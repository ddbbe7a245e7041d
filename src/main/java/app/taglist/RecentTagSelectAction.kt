/*
 * Deferred action that dispatches a Recent tag-sort intent, carrying a search-history entry's
 * name, through the owning holder's view-model dispatcher.
 */
package app.taglist

import com.vellenor.data.local.entity.PostTagSearchHistory
import app.feed.model.ZenreRexIntent

class RecentTagSelectAction(val owner: RecentTagsViewHolder, val history: PostTagSearchHistory) :
    () -> Unit {
    override fun invoke() {
        owner.viewModel.dispatcher.dispatch(
            ZenreRexIntent.TagSort.Recent(
                history.name
            )
        )
    }
}
