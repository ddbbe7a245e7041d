/*
 * Wraps a list of comment contents as ViewerState.BestComments, keeping the list as given.
 */
package app.episode

import com.vellenor.data.remote.model.response.CommentResponse.Content as Comment
import io.reactivex.rxjava3.functions.Function

object ListWrapper : Function<List<Comment>, ViewerState> {
    override fun apply(it: List<Comment>): ViewerState {
        return ViewerState.BestComments(it)
    }
}
