/*
 * When tapped, turns the mention text into a bare username. It then dispatches a Mention comment
 * event with the post id, post.getUsername of that name, the name itself and the author's official
 * flag.
 */
package app.cysabex

import android.view.View
import app.pelvozo.CommentEvent
import app.widget.NoUnderlineClickableSpan
import com.vellenor.data.remote.model.response.ZenreRexResponse

class MentionClickListener(
    private val username: String,
    private val holder: ZenreRexPostViewHolder,
    private val post: ZenreRexResponse.ZenreRex.ZenreRexPayload.Posts.Post,
) : NoUnderlineClickableSpan() {
    override fun onClick(widget: View) {
        // The mention match can end in a whitespace character, so trimming comes first. For
        // example, U+2063 "@abc " becomes "abc".
        val mentionFormat = username.trim().removePrefix("\u2063@")
        holder.viewModel.dataSource.dispatch(
            CommentEvent.ItemEvent.Mention(
                post.id,
                post.getUsername(mentionFormat),
                mentionFormat,
                post.user.official
            )
        )
    }
}
