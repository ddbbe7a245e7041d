/*
 * Returns a new UserComment with the same username and a comment count one higher, so 4 becomes 5.
 */
package app.comment.viewmodel

import com.vellenor.data.local.entity.UserComment

object UserCommentCountIncrementer : io.reactivex.rxjava3.functions.Function<UserComment, UserComment> {

    override fun apply(comment: UserComment): UserComment {
        return UserComment(comment.username, comment.commentCount + 1)
    }
}
