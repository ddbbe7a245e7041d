/*
 * Maps any like click to the login route, ignoring its comment id and liked flag.
 */
package app.comment3

import app.nav.Route
import io.reactivex.rxjava3.functions.Function

internal object ToNoOp : Function<CommentAction.LikeClicked, Route.Login> {
    override fun apply(it: CommentAction.LikeClicked) = Route.Login
}
