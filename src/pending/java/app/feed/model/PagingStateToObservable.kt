package app.feed.model

/**
 * Hands each RecommendPagingState, unchanged, to gu.j_2.m and returns what that call gives back.
 */
object PagingStateToObservable :
    iu.i_2<PostListState.RecommendPagingState, gu.j_2<PostListState.RecommendPagingState>> {

    override fun apply(t: PostListState.RecommendPagingState): gu.j_2<PostListState.RecommendPagingState> =
        gu.j_2.m(t)
}
