package app.feed.model

/**
 * Returns each RecentPostTagsState it receives as the same instance, without making a copy.
 */
object RecentPostTagsIdentity : io.reactivex.rxjava3.functions.Function<PostListState.RecentPostTagsState, PostListState.RecentPostTagsState> {

    override fun apply(t: PostListState.RecentPostTagsState): PostListState.RecentPostTagsState = t
}
