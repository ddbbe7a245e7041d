package app.feed.model

object PagingStateToObservable :
    io.reactivex.rxjava3.functions.Function<PostListState.RecommendPagingState, io.reactivex.rxjava3.core.Observable<PostListState.RecommendPagingState>> {

    /**
     * Makes no change to the state. Page, pageCount and modelTrackingLog pass through as given.
     */
    override fun apply(t: PostListState.RecommendPagingState): io.reactivex.rxjava3.core.Observable<PostListState.RecommendPagingState> =
        io.reactivex.rxjava3.core.Observable.m(t)
}
