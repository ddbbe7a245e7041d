/*
 * Wraps a FollowListViewModel2, hands it to BaseViewModel, and republishes the same object plus
 * one LiveData state and two navigation streams under this screen's names.
 */
package com.vellenor.ui.followlist

import androidx.lifecycle.LiveData
import app.state.CommentReplyTextWatcher
import app.follow.FollowActionHandler
import app.follow.FollowState
import app.follow.FollowListViewModel2
import app.nav.NavCommand
import viewmodel.BaseViewModel

class FollowListViewModel(
    viewModel: FollowListViewModel2
) : BaseViewModel(viewModel) {

    /**
     * The wrapped view model itself, typed as FollowActionHandler.
     */
    val followRepository: FollowActionHandler = viewModel
    val followListState: LiveData<FollowState.FollowItemsState> = viewModel.uiEvents
    val openProfileEvent: CommentReplyTextWatcher<NavCommand.NavigateToZenreRexUserList> = viewModel.toggleRelay
    val openFollowEvent: CommentReplyTextWatcher<NavCommand.NavigateToSignIn> = viewModel.screenActionRelay
}
