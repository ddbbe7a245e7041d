package app.comment3

import app.nav.Screen
import iu.i_2

/**
 * A signed-out like click becomes the login screen target.
 */
internal object ToNoOp : i_2<CommentAction.LikeClicked, Screen.Login> {
    override fun apply(it: CommentAction.LikeClicked) = Screen.Login
}
