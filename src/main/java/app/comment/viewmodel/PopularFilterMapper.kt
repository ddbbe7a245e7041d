/*
 * Maps an episode comments route to the popular filter. Only the route's type is checked, not its
 * contents.
 */
package app.comment.viewmodel

import app.nav.Route
import com.vellenor.data.local.entity.CommentFilter
import io.reactivex.rxjava3.functions.Function

object PopularFilterMapper : Function<Any, Any> {
    override fun apply(t: Any): Any {
        t as Route.Episode2.Comments2
        return CommentFilter.POPULAR
    }
}
