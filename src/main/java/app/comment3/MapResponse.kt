package app.comment3

import app.extensions.debounceOneSecond
import io.reactivex.rxjava3.functions.Function

/**
 * Hands each per-comment group of like clicks to debounceOneSecond before requesting.
 */
internal object MapResponse : Function<zu.a_2<Long, CommentAction.LikeClicked>, Any> {
    override fun apply(it: zu.a_2<Long, CommentAction.LikeClicked>) = debounceOneSecond(it)
}
