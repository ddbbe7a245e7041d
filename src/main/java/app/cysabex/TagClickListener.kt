/*
 * When tapped, dispatches a Tag comment event with the post id and the bare tag text to the
 * holder's view model data source.
 */
package app.cysabex

import android.view.View
import app.pelvozo.CommentEvent
import app.widget.NoUnderlineClickableSpan
import com.vellenor.data.remote.model.response.ZenreRexResponse

class TagClickListener(
    private val tag: String,
    private val holder: ZenreRexPostViewHolder,
    private val post: ZenreRexResponse.ZenreRex.ZenreRexPayload.Posts.Post
) : NoUnderlineClickableSpan() {
    override fun onClick(widget: View) {
        // A hashtag match can start with a whitespace character, so trimming comes before removing
        // '#'. For example, " #food" becomes "food".
        val tagFormat = tag.trim().removePrefix("#")
        holder.viewModel.dataSource.dispatch(
            CommentEvent.ItemEvent.Tag(
                post.id,
                tagFormat
            )
        )
    }
}
