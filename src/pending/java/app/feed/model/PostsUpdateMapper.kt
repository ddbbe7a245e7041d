package app.feed.model

/**
 * Replaces the post inside each PostEntry whose id matches a post in the intent's list, leaves
 * every other item as it is, and pushes the rebuilt list back to the subject.
 */
class PostsUpdateMapper(private val x: PostTagViewModel) : iu.i_2<ZenreRexIntent.UpdatePostList, Unit> {

    override fun apply(t: ZenreRexIntent.UpdatePostList) {
        // When the subject holds no value, nothing is mapped or pushed.
        x.postListSubject.value?.map { item ->
            if (item is FeedItem.PostEntry) {
                item.copy(post = t.list.find { it.id == item.post.id } ?: return@map item)
            } else {
                item
            }
        }?.let {
            x.postListSubject.accept(it)
        }
    }
}
