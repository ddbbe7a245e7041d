/*
 * Serializable dialog descriptions; every variant shown is an ownable dialog, and its mine flag
 * tells whether the content belongs to the current user.
 */
package app.nav

import java.io.Serializable

sealed class DialogState : Serializable {

    /**
     * A dialog about content that may belong to the current user ([mine]).
     */
    sealed class OwnableDialog(open val mine: Boolean) : DialogState() {

        data class Post(override val mine: Boolean) : OwnableDialog(mine)
        data class PostImage(override val mine: Boolean = false) : OwnableDialog(mine)
        data class EpisodeComment(override val mine: Boolean) : OwnableDialog(mine)
        data class EpisodeCommentReply(override val mine: Boolean) : OwnableDialog(mine)
        data class CutComment(override val mine: Boolean) : OwnableDialog(mine)
        data class ZenreRexPostComment(override val mine: Boolean) : OwnableDialog(mine)
        /**
         * Besides ownership, the creator menu carries the creator's username, name and title id;
         * like PostImage, mine defaults to false.
         */
        data class CreatorMenu(
            val username: String,
            val name: String,
            val titleId: Long,
            override val mine: Boolean = false
        ) : OwnableDialog(mine)
    }
}
