package click

import android.view.View
import app.taglist.PostViewHolder
import com.vellenor.data.remote.model.response.ZenreRexResponse.ZenreRex.ZenreRexPayload.Posts.Post

/**
 * Click on a comment preview of a talk post in the list: opens the post's comments. PostViewHolder
 * passes kind 1, the only kind there is.
 */
class PostClickListener(
    val holder: PostViewHolder,
    val kind: Int,
    val post: Post
) : View.OnClickListener {
    override fun onClick(view: View) {
        holder.listener.onCommentClick(post.id)
    }
}
