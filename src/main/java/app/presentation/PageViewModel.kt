/*
 * Routes page events and screen routes into three holders, each fed by its own stream that is
 * first filtered by type and then mapped.
 */
package app.presentation

import androidx.lifecycle.MutableLiveData
import app.state.CommentReplyTextWatcher
import app.nav.NavCommand
import app.nav.Route

class PageViewModel : EventViewModelBase() {

    val pagePosition = MutableLiveData<PagePositionState.CurrentPagePositionState>()
    val initialState = CommentReplyTextWatcher<NavCommand.Back>()
    val contentState = CommentReplyTextWatcher<NavCommand.NavigateToCommentReply>()

    override fun initUseCase() {
        // Runs the base setup before the bindings below, which use the inherited actionRelay,
        // screenEvents and bindToState.
        super.initUseCase()

        // ofType keeps only PageChanged events, so Initial events never reach pagePosition.
        bindToState(
                actionRelay.ofType(PageEvent.PageChanged::class.java).map(PagePositionMapper),
                pagePosition)

        bindToState(
                actionRelay.ofType(PageEvent.Initial::class.java).map(InitialStateMapper),
                initialState
        )

        // hide() wraps the filtered stream so downstream code cannot cast it back to its source.
        bindToState(
                screenEvents.ofType(Route.Episode2.Comments2.ReplyList::class.java).hide().map(ContentStateMapper),
                contentState
        )
    }
}
