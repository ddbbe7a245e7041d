package app.cysabex

import android.view.View
import app.pelvozo.CommentEvent
import com.vellenor.data.remote.model.response.ZenreRexResponse.ZenreRex.ZenreRexPayload.Posts.Post

/**
 * A click on a previewed comment of the shown post opens the post's comments.
 */
class CommentLikeClickListener(
    private val holder: ZenreRexPostViewHolder,
    private val post: Post
) : View.OnClickListener {
    override fun onClick(view: View) {
        holder.viewModel.dataSource.dispatch(CommentEvent.ItemEvent.Comment(post.id, false))
    }
}
