/*
 * States the menu UI can take: hidden, an action list, report, title, delete-confirmation text, or
 * a creator menu. Mappers in this package each produce one of them.
 */
package app.comment.menu

import app.nav.AuthorType
import app.nav.ContentType

sealed class MenuState {
    object Hidden : MenuState()
    data class ActionItemsState(val actions: List<MenuItem2>) : MenuState()
    data class ReportState(val contentType: ContentType, val reportType: AuthorType) : MenuState()
    data class TitleState(val title: String) : MenuState()
    data class ShowDeleteDialogState(val text: String) : MenuState()
    data class CreatorMenuState(val username: String, val name: String, val titleId: Long) :
        MenuState()
}
