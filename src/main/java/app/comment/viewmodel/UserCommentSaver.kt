/*
 * Saves each UserComment it receives through the view model's comment repository, acting as a
 * side-effect consumer.
 */
package app.comment.viewmodel

import com.vellenor.data.local.entity.UserComment

class UserCommentSaver(
    private val viewModel: CommentViewModel2
) : io.reactivex.rxjava3.functions.Consumer<UserComment> {

    override fun accept(newComment: UserComment) {
        viewModel.commentRepository.saveUserComment(newComment)
    }
}
