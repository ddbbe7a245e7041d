package app.comment.viewmodel

import app.nav.Route.Comment.Screen.CommentList
import iu.i_2

/**
 * Only commentId is taken from the route. Every other route field is dropped.
 */
val IdSelector = i_2<CommentList, Long> { it.commentId }
