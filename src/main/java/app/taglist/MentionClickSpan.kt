/*
 * Click span for one mention that strips the separator and "@", then reports the post id, the
 * username the post resolves, the mention text and the post author's official flag.
 */
package app.taglist

import android.view.View
import com.vellenor.data.remote.model.response.ZenreRexResponse.ZenreRex.ZenreRexPayload.Posts.Post
import app.widget.NoUnderlineClickableSpan

class MentionClickSpan(
    val tag: String,
    val listener: PostViewHolder,
    val post: Post
) : NoUnderlineClickableSpan() {
    override fun onClick(widget: View) {
        val formatted = tag.trim().removePrefix("\u2063@")

        listener.listener.run {
            onMentionClick(
                post.id,
                post.getUsername(formatted),
                formatted,
                post.user.official
            )
        }
    }
}
