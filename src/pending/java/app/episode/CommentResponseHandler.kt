/*
 * Forwards each comment response's content to the view model's comment content relay, which passes
 * it on to that relay's subscribers.
 */
package app.episode

import com.vellenor.data.remote.model.response.CommentResponse

class CommentResponseHandler(private val viewModel: EpisodeViewModel2) :
    Function1<CommentResponse, Unit> {

    override fun invoke(response: CommentResponse) {
        viewModel.commentContentRelay.accept(response.content)
    }
}
