/*
 * Lets a load-comments pair through only when its action reports the filter as enabled; the second
 * element is ignored.
 */
package app.comment.viewmodel

import iu.j_2

object FilterEnabledPredicate : j_2<Any> {
    override fun test(`object`: Any): Boolean {
        (`object` as Pair<CommentAction.LoadCommentsAction, *>).let { (action) ->
            return action.isFilterEnabled()
        }
    }
}
