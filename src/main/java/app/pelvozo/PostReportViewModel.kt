package app.pelvozo

import androidx.lifecycle.MutableLiveData
import app.extensions.successes
import app.nav.NavigationEvent
import app.nav.Route
import app.repository2.ZenreRexRepository
import app.state.CommentReplyTextWatcher

/**
 * The post viewer's logic (ZenreRexPostViewModel reads it as its data source): the post of the
 * ZenreRexPost screen, the likes its item asks for, and its deletion.
 */
class PostReportViewModel(
    val zenreRexRepository: ZenreRexRepository
) : CommentEventSource() {

    /**
     * The shown post: loaded for each ZenreRexPost screen, and turned again after a like.
     */
    val dialogState = MutableLiveData<ZenreRexState.PostState>()

    /**
     * The id of the shown post once the server has deleted it (ZenreRexPostViewModel merges it
     * into the signal that closes the screen).
     */
    val deleteRelay = CommentReplyTextWatcher<Long>()

    override fun initUseCase() {
        super.initUseCase()

        bindToState(
            screenEvents.ofType(Route.ZenreRexPost::class.java)
                .switchMap { zenreRexRepository.fetchZenreRexPost(it.postId) }
                .successes()
                .map(PostToItemMapper),
            dialogState
        )

        // A like carries the post's current flag: a liked post is unliked, another one liked.
        // Only once the server has taken it does the shown post (index 0, the list holds just
        // this post) turn its flag and count.
        bindToState(
            actionRelay.ofType(CommentEvent.ItemEvent.Like::class.java)
                .concatMap { like ->
                    val request = if (like.liked) {
                        zenreRexRepository.unlikeZenreRexPost(like.id)
                    } else {
                        zenreRexRepository.likeZenreRexPost(like.id)
                    }
                    request.successes().map(ToggleLikeMapper(like.id, like.liked))
                }
                .filter { state -> dialogState.value?.post?.let { it.id == state.id && it.liked != state.liked } == true }
                .map { 0 to dialogState.value!! }
                .map(LikePostMapper)
                .map(PostToItemMapper),
            dialogState
        )

        // The more sheet answers the delete confirm with Close: the shown post is deleted.
        bindToState(
            resultRelay.ofType(NavigationEvent.Close::class.java)
                .filter { dialogState.value != null }
                .map { dialogState.value!!.post.id }
                .concatMap { id -> zenreRexRepository.deleteZenreRexPost(id).successes().map { id } },
            deleteRelay
        )
    }
}
