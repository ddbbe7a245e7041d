package app.comment.viewmodel

import io.reactivex.rxjava3.functions.Predicate

object FilterEnabledPredicate : Predicate<Any> {
    /**
     * Only the action in the pair decides. The second element is ignored.
     */
    override fun test(`object`: Any): Boolean {
        (`object` as Pair<CommentAction.LoadCommentsAction, *>).let { (action) ->
            return action.isFilterEnabled()
        }
    }
}
