/*
 * Keeps only Episode and ZenreRexPost comment details; other kinds, such as CutCommentDetail, are
 * dropped.
 */
package app.comment.viewmodel

object ActionSubtypeFilter : io.reactivex.rxjava3.functions.Predicate<UiEvent.IdentifiedComment> {
    override fun test(t: UiEvent.IdentifiedComment) =
        t is UiEvent.IdentifiedComment.EpisodeCommentDetail ||
            t is UiEvent.IdentifiedComment.ZenreRexPostCommentDetail
}
