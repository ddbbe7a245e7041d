package app.comment.viewmodel

import app.nav.Route.Comment.Screen.ReplyList
import io.reactivex.rxjava3.functions.Function

/**
 * Only replyId is taken from the ReplyList route. Other fields are ignored.
 */
val LikeSelector = Function<ReplyList, Long> { it.replyId }
