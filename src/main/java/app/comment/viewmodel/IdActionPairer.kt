/*
 * Combines a cut id and its CutCommentAd into a Pair, id first, which is the shape
 * CommentActionLoader consumes.
 */
package app.comment.viewmodel

object IdActionPairer : io.reactivex.rxjava3.functions.BiFunction<Long, UiEvent.AdEvent.CutCommentAd, Pair<Long, UiEvent.AdEvent.CutCommentAd>> {

    override fun apply(
        cutId: Long,
        action: UiEvent.AdEvent.CutCommentAd
    ): Pair<Long, UiEvent.AdEvent.CutCommentAd> {
        return Pair(cutId, action)
    }
}
