/*
 * Turns an initialize-dialog event into the menu actions to show, as an RxJava Function. The
 * choice depends on two things: whether the dialog's content belongs to the viewer (the mine flag)
 * and which OwnableDialog subtype it is. Owned content gets modify, delete or share actions, and
 * others' content gets report and block actions. Image and creator dialogs have their own lists.
 * For owned posts, one config flag read through the parent view model can drop the modify action.
 */
package app.comment.menu

import app.nav.DialogState
import io.reactivex.rxjava3.functions.Function

/**
 * Keeps the view model only to reach its configRepository; the mapper holds no state of its own.
 */
class ActionItemsMapper(private val parent: CommentViewModel2) :
    Function<ActionItemEvent.InitializeDialog, MenuState.ActionItemsState> {
    override fun apply(p0: ActionItemEvent.InitializeDialog): MenuState.ActionItemsState {
        val dialog = p0.dialog
        return MenuState.ActionItemsState(
            if (dialog.mine) {
                when (dialog) {
                    is DialogState.OwnableDialog.Post -> {
                        // Mutable so Modify can be put in front: when hideZenreRexWriteButton
                        // reads false the result is Modify, Delete, Share; when true, only Delete,
                        // Share.
                        val list = mutableListOf(
                            MenuItem2.DeleteItem,
                            MenuItem2.ShareItem
                        )
                        // Editing is offered only while the tag-talk write button is shown
                        if (!parent.configRepository.getBoolean("hideZenreRexWriteButton")) {
                            list.add(0, MenuItem2.ModifyItem)
                        }
                        list
                    }
                    is DialogState.OwnableDialog.CutComment -> {
                        // Owned cut comments can be deleted but not modified.
                        listOf(MenuItem2.DeleteItem)
                    }
                    is DialogState.OwnableDialog.EpisodeComment ->
                        listOf(MenuItem2.ModifyItem, MenuItem2.DeleteItem)
                    is DialogState.OwnableDialog.EpisodeCommentReply ->
                        listOf(MenuItem2.ModifyItem, MenuItem2.DeleteItem)
                    is DialogState.OwnableDialog.PostImage -> listOf(MenuItem2.SaveImageItem)
                    is DialogState.OwnableDialog.ZenreRexPostComment -> listOf(MenuItem2.ModifyItem, MenuItem2.DeleteItem)
                    is DialogState.OwnableDialog.CreatorMenu -> emptyList<MenuItem2>()
                }
            } else {
                // For others' text content, the four moderation actions always come in the order
                // report content, block content, report user, block user.
                when (dialog) {
                    is DialogState.OwnableDialog.Post -> {
                        // Posts alone append Share after the moderation actions.
                        listOf(
                            MenuItem2.ReportContentItem,
                            MenuItem2.BlockContentItem,
                            MenuItem2.ReportUserItem,
                            MenuItem2.BlockUserItem,
                            MenuItem2.ShareItem
                        )
                    }
                    is DialogState.OwnableDialog.CutComment -> {
                        listOf(
                            MenuItem2.ReportContentItem,
                            MenuItem2.BlockContentItem,
                            MenuItem2.ReportUserItem,
                            MenuItem2.BlockUserItem
                        )
                    }
                    is DialogState.OwnableDialog.EpisodeComment -> {
                        listOf(
                            MenuItem2.ReportContentItem,
                            MenuItem2.BlockContentItem,
                            MenuItem2.ReportUserItem,
                            MenuItem2.BlockUserItem
                        )
                    }
                    is DialogState.OwnableDialog.EpisodeCommentReply -> {
                        listOf(
                            MenuItem2.ReportContentItem,
                            MenuItem2.BlockContentItem,
                            MenuItem2.ReportUserItem,
                            MenuItem2.BlockUserItem
                        )
                    }
                    is DialogState.OwnableDialog.PostImage -> listOf(MenuItem2.SaveImageItem)
                    is DialogState.OwnableDialog.ZenreRexPostComment -> {
                        listOf(
                            MenuItem2.ReportContentItem,
                            MenuItem2.BlockContentItem,
                            MenuItem2.ReportUserItem,
                            MenuItem2.BlockUserItem
                        )
                    }
                    is DialogState.OwnableDialog.CreatorMenu -> {
                        // Creator menus start with WriteRalviVel and NavigateToPelveVia in that
                        // order.
                        val list = mutableListOf(
                            MenuItem2.WriteRalviVelItem, MenuItem2.NavigateToPelveViaItem
                        )
                        // NavigateToZenreRex is appended only when the dialog has a username, so a
                        // username such as "abc" gives three items, otherwise two.
                        if (dialog.username.isNotEmpty()) {
                            list.add(MenuItem2.NavigateToZenreRexItem)
                        }
                        list
                    }
                }
            }
        )
    }
}
