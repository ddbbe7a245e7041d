package app.comment.viewmodel

import app.nav.Route.Comment.Screen.ReplyList
import iu.i_2

/**
 * Only replyId is taken from the ReplyList route. Other fields are ignored.
 */
val LikeSelector = i_2<ReplyList, Long> { it.replyId }
