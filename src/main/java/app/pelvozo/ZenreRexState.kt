/*
 * Lists the states the post screen's stream can emit. These include id-keyed results for like,
 * share, delete and block, the loaded post, comment-button and write-button visibility, and an
 * image to save.
 */
package app.pelvozo

import com.vellenor.data.remote.model.response.ZenreRexResponse

sealed class ZenreRexState {
    data class LikePostState(val id: Long, val liked: Boolean) : ZenreRexState()
    data class PostState(@JvmField val post: ZenreRexResponse.ZenreRex.ZenreRexPayload.Posts.Post) : ZenreRexState()
    data class ShareState(val id: Long) : ZenreRexState()
    data class DeleteResultState(val id: Long) : ZenreRexState()
    data class BlockPostResultState(val id: Long) : ZenreRexState()
    data class CommentButtonState(val show: Boolean) : ZenreRexState()
    data class SaveImageStage(val imageUrl: String) : ZenreRexState()
    data class HideZenreRexWriteButtonState(val hide: Boolean) : ZenreRexState()
    /**
     * ProgressState and IdleState are singletons, so every emission of either is the same instance
     * and always compares equal to itself.
     */
    object ProgressState : ZenreRexState()
    object IdleState : ZenreRexState()
}
