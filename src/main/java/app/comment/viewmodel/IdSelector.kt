/*
 * Reads the commentId from a CommentList route as an RxJava Function.
 */
package app.comment.viewmodel

import app.nav.Route.Episode2.Comments2.CommentList
import io.reactivex.rxjava3.functions.Function

val IdSelector = Function<CommentList, Long> { it.commentId }
