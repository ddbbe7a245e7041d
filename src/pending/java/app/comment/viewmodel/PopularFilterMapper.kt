package app.comment.viewmodel

import app.nav.Route
import com.vellenor.data.local.entity.CommentFilter
import iu.i_2

object PopularFilterMapper : i_2<Any, Any> {
    override fun apply(t: Any): Any {
        // The cast only checks the route type; every Comments2 route maps to POPULAR.
        t as Route.Episode2.Comments2
        return CommentFilter.POPULAR
    }
}
