/*
 * Copies username, name and titleId from a creator menu dialog into the state kept in threadInfos,
 * which the ZenreRex and PelveVia navigation routes later read.
 */
package app.comment.menu

import app.nav.DialogState

object ThreadInfoMapper : (DialogState.OwnableDialog.CreatorMenu) -> MenuState.CreatorMenuState {
    override fun invoke(dialog: DialogState.OwnableDialog.CreatorMenu): MenuState.CreatorMenuState {
        return with(dialog) {
            MenuState.CreatorMenuState(
                username = username,
                name = name,
                titleId = titleId
            )
        }
    }
}
