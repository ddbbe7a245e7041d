/*
 * Lets only Episode and ZenreRexPost likeable comments through, so CutComment events are dropped.
 */
package app.comment.viewmodel

object ActionTypeFilter : io.reactivex.rxjava3.functions.Predicate<UiEvent.LikeableComment> {
    override fun test(t: UiEvent.LikeableComment) =
        t is UiEvent.LikeableComment.EpisodeComment ||
            t is UiEvent.LikeableComment.ZenreRexPostComment
}
