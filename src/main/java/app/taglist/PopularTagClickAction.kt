/*
 * Deferred click action that passes one popular tag's name to the holder's callbacks when it is
 * invoked.
 */
package app.taglist

import com.vellenor.data.remote.model.response.ZenreRexResponse.ZenreRex.ZenreRexPayload.PopularTag.Tag

class PopularTagClickAction(val holder: PopularTagsViewHolder, val tag: Tag) : () -> Unit {
    override fun invoke() {
        holder.listener.onPopularTagClick(tag.name)
    }
}
