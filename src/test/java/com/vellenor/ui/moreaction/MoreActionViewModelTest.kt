package com.vellenor.ui.moreaction

import com.vellenor.testing.AppTest
import app.comment.menu.ActionItemEvent
import app.comment.menu.CommentViewModel2
import app.comment.menu.MenuItem2
import app.comment.menu.MenuState
import app.nav.DialogState
import app.nav.NavCommand
import app.nav.Route
import app.repository2.RemoteConfigFlagReader
import app.repository2.UserRepositoryImpl
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.shadows.ShadowLooper

/**
 * The more-action menu of another user's episode comment, built from the application's
 * component against the backend stand-in: the menu lists report/block items, and a report tapped
 * while signed out leads to sign-in.
 */
class MoreActionViewModelTest : AppTest() {

    @Test
    fun commentMenuListsReportItemsAndSendsSignedOutReportToSignIn() {
        val userRepository = UserRepositoryImpl(component.userDataSource.get(), component.userLocalSource.get())
        val menu = CommentViewModel2(component.resourceProvider.get(), userRepository, RemoteConfigFlagReader())
        val viewModel = MoreActionViewModel(menu)

        menu.dispatch(ActionItemEvent.InitializeDialog(DialogState.OwnableDialog.EpisodeComment(false)))
        ShadowLooper.idleMainLooper()
        assertEquals(
            MenuState.ActionItemsState(
                listOf(MenuItem2.ReportContentItem, MenuItem2.BlockContentItem, MenuItem2.ReportUserItem, MenuItem2.BlockUserItem)
            ),
            viewModel.shareActions.value
        )

        menu.dispatch(ActionItemEvent.ActionItemClicked(MenuItem2.ReportContentItem))
        ShadowLooper.idleMainLooper()
        assertEquals(NavCommand.NavigateToSignIn(Route.Login), viewModel.navigationActions.value)
    }
}
