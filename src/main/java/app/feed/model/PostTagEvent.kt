package app.feed.model

/**
 * Screen events PostTagViewModel reads from its action stream. They are ZenreRexIntent subtypes,
 * so they travel through the same dispatch as the list intents.
 */
sealed class PostTagEvent : ZenreRexIntent() {
    /**
     * Each click kind opens the editor of the same type.
     */
    sealed class ClickWritePost : PostTagEvent() {
        object Text : ClickWritePost()
        object Image : ClickWritePost()
        object Camera : ClickWritePost()
    }

    object ClickMyProfile : PostTagEvent()

    /**
     * Page 0 always loads; later pages load only while the last response had a next page.
     */
    data class LoadPosts(val page: Int) : PostTagEvent()
    object ClickFollowButton : PostTagEvent()
    object TogglePopular : PostTagEvent()
    object ToggleFollowingOnly : PostTagEvent()
    object PostCreated : PostTagEvent()
    object ClickSearch : PostTagEvent()

    /**
     * position indexes the items of the last emitted post list.
     */
    data class SelectPost(val position: Int) : PostTagEvent()

    sealed class ClickGuide : PostTagEvent() {
        object Primary : ClickGuide()
        object Secondary : ClickGuide()
    }

    object OpenSearch : PostTagEvent()
    object ClickTagInfo : PostTagEvent()
    object ClickShare : PostTagEvent()
}
