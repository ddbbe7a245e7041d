package app.cysabex

import android.view.View
import app.pelvozo.CommentEvent
import com.vellenor.data.remote.model.response.ZenreRexResponse.ZenreRex.ZenreRexPayload.Posts.Post

/**
 * A click on a previewed comment's writer (name or picture) opens the writer's profile.
 */
class CommentReplyClickListener(
    private val holder: ZenreRexPostViewHolder,
    private val comment: Post.Comment
) : View.OnClickListener {
    override fun onClick(view: View) {
        val user = comment.user
        holder.viewModel.dataSource.dispatch(CommentEvent.ItemEvent.UserProfile(comment.id, user.username, user.nickname, user.official))
    }
}
