/*
 * Turns one comment's group of like clicks into a debounceOneSecond stream, so that timing applies
 * to each comment separately and never across comments.
 */
package app.comment3

import app.extensions.debounceOneSecond
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.observables.GroupedObservable
import io.reactivex.rxjava3.core.Observable

internal object MapResponse : Function<GroupedObservable<Long, CommentAction.LikeClicked>, Observable<CommentAction.LikeClicked>> {
    override fun apply(it: GroupedObservable<Long, CommentAction.LikeClicked>) = it.debounceOneSecond()
}
