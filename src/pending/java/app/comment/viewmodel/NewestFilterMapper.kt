package app.comment.viewmodel

import app.nav.Route
import com.vellenor.data.local.entity.CommentFilter
import iu.i_2

object NewestFilterMapper : i_2<Any, Any> {
    override fun apply(t: Any): Any {
        // The cast only checks the route type; every PostComment route maps to NEWEST.
        t as Route.ZenreRexPost.PostComment
        return CommentFilter.NEWEST
    }
}
