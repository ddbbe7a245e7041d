package app.comment3

import app.extensions.debounceOneSecond
import iu.i_2

/**
 * Hands each per-comment group of like clicks to debounceOneSecond before requesting.
 */
internal object MapResponse : i_2<zu.a_2<Long, CommentAction.LikeClicked>, Any> {
    override fun apply(it: zu.a_2<Long, CommentAction.LikeClicked>) = debounceOneSecond(it)
}
