/*
 * Sealed set of states for the post-write screen, covering keyboard and mention visibility, tags,
 * templates, images, body text, validity and the register result. Most states are data classes
 * compared by value; EmptyState is a single object that carries nothing.
 */
package pelvozo

import com.vellenor.data.remote.model.response.ImageResponse
import com.vellenor.data.remote.model.response.ZenreRexResponse
import gallery.SelectedImageItem

sealed class PostWriteState {

    object EmptyState: PostWriteState()

    /**
     * The private primary constructor stores isShown first, so copy and componentN follow that
     * order while callers use the constructor below.
     */
    data class KeyboardState private constructor(
        val isShown: Boolean,
        val height: Float
    ): PostWriteState() {
        /**
         * Takes height before isShown, so KeyboardState(300f, true) gives isShown=true and
         * height=300f.
         */
        constructor(height: Float, isShown: Boolean): this(isShown, height)
    }

    data class ShowMentionsState(val show: Boolean): PostWriteState()

    data class UpdateTextAreaState(val ratio: Float): PostWriteState()

    data class TemplatesState(val templates: List<Template>) : PostWriteState()

    data class PostTagState(val tag: String) : PostWriteState()

    data class SelectedTagState(val text: String) : PostWriteState()

    data class SelectedTemplateState(val template: Template) : PostWriteState()
    /**
     * Callers pass the title before the tags, while the private constructor stores tags first for
     * copy and componentN.
     */
    data class TagsState private constructor(val tags: List<PostTagItem>, val title: String) : PostWriteState() {
        constructor(title: String, tags: List<PostTagItem>) : this(tags, title)
    }

    data class AddMentionState(val username: String, val nickname: String) : PostWriteState()

    data class LastTagState(val text: String) : PostWriteState()
    data class PostImagesState(val images: List<ImageResponse>) : PostWriteState()

    data class SelectedImagesState(val images: List<SelectedImageItem>) : PostWriteState()
    data class MentionResultState(val result: List<MentionSuggestion>, val showTitle: Boolean) : PostWriteState()

    data class RegisterModeState(val isModify: Boolean): PostWriteState()

    data class LastMentionNicknameState(val nickname: String): PostWriteState()

    data class TextState(val text: String): PostWriteState()

    data class MentionsState(val mentions: List<MentionItem>)

    data class PostBodyState(
        val postBody: String,
        val mentions: List<ZenreRexResponse.ZenreRex.ZenreRexPayload.Posts.Post.Mention>
    ): PostWriteState()

    data class ValidRegisterState(val isValid: Boolean): PostWriteState()

    data class RegisterResultState(
        val id: Long,
        val isNeedToUpdate: Boolean
    ): PostWriteState() {
        /**
         * The no-argument form gives an id of -1 and isNeedToUpdate set to false.
         */
        constructor(): this(-1, false)
    }
}
