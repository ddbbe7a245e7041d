/*
 * Ignores the login state and returns the reverse of the filter held by the current comment filter
 * state.
 */
package app.comment.viewmodel

object PairReverseMapper : iu.i_2<Pair<LoadedLoginState, CommentState.CommentFilterState>, CommentFilter> {

    override fun apply(pair: Pair<LoadedLoginState, CommentState.CommentFilterState>): CommentFilter {
        return pair.second.commentFilter.reverse()
    }
}
