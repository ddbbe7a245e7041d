/*
 * Turns an episode route into the owner's repository call for that episode's cut comment total;
 * any other input type throws ClassCastException at the cast.
 */
package app.comment4

import app.nav.Route
import io.reactivex.rxjava3.functions.Function as i_2

class CutCommentRequestMapper(val owner: CutCommentViewModel) : i_2<Any, Any> {
    override fun apply(it: Any): Any {
        val req = it as Route.Episode2
        return this.owner.commentRepository.fetchCutCommentTotalElements(req.episodeId)
    }
}
