/*
 * Maps a post-comment route to the newest-first filter. After the type check, the route's contents
 * are ignored.
 */
package app.comment.viewmodel

import app.nav.Route
import com.vellenor.data.local.entity.CommentFilter
import io.reactivex.rxjava3.functions.Function

object NewestFilterMapper : Function<Any, Any> {
    override fun apply(t: Any): Any {
        t as Route.ZenreRexPost.PostComment
        return CommentFilter.NEWEST
    }
}
