package app.comment.menu

import app.nav.DialogState

/**
 * Copies the creator's id, name and nickname, which EditMapper and ReplyMapper later read when
 * building routes.
 */
object ThreadInfoMapper : (DialogState.OwnableDialog.CreatorMenuDialog) -> MenuState.CreatorMenuState {
    override fun invoke(dialog: DialogState.OwnableDialog.CreatorMenuDialog): MenuState.CreatorMenuState {
        return with(dialog) {
            MenuState.CreatorMenuState(
                userId = userId,
                userName = userName,
                creatorNickname = creatorNickname
            )
        }
    }
}
