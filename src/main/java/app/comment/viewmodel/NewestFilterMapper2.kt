/*
 * Maps each Unit emission to CommentFilter.NEWEST, whatever triggered it.
 */
package app.comment.viewmodel

import com.vellenor.data.local.entity.CommentFilter

object NewestFilterMapper2 : io.reactivex.rxjava3.functions.Function<Unit, CommentFilter> {

    override fun apply(response: Unit): CommentFilter {
        return CommentFilter.NEWEST
    }
}
