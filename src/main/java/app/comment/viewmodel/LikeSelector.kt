/*
 * Reads the replyId from a ReplyList route as an RxJava Function.
 */
package app.comment.viewmodel

import app.nav.Route.Episode2.Comments2.ReplyList
import io.reactivex.rxjava3.functions.Function

val LikeSelector = Function<ReplyList, Long> { it.replyId }
