package app.feed.model

object RecentPostTagsIdentity : iu.i_2<PostListState.RecentPostTagsState, PostListState.RecentPostTagsState> {

    /**
     * Returns the same instance, so the state reaches downstream unchanged.
     */
    override fun apply(t: PostListState.RecentPostTagsState): PostListState.RecentPostTagsState = t
}
