/*
 * Click span for one hashtag that sends the post id and the bare tag to the holder's callbacks.
 */
package app.taglist

import android.view.View
import com.vellenor.data.remote.model.response.ZenreRexResponse.ZenreRex.ZenreRexPayload.Posts.Post
import app.widget.NoUnderlineClickableSpan

class HashtagClickSpan(
    val tag: String,
    val listener: PostViewHolder,
    val post: Post
) : NoUnderlineClickableSpan() {
    override fun onClick(widget: View) {
        // The hashtag match can begin with a whitespace character, so trimming comes first: "
        // #cat" becomes "cat".
        val formatted = tag.trim().removePrefix("#")
        listener.listener.onHashtagClick(post.id, formatted)
    }
}
