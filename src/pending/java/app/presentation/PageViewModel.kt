package app.presentation

import androidx.lifecycle.f0_2
import livedata.CommentReplyTextWatcher
import app.nav.NavCommand
import app.nav.Route

class PageViewModel : EventViewModelBase() {

    val pagePosition = f0_2<PagePositionState.CurrentPagePositionState>()
    val initialState = CommentReplyTextWatcher<NavCommand.Back>()
    val contentState = CommentReplyTextWatcher<NavCommand.NavigateToCommentReply>()

    /**
     * Base setup runs first; the three bindings below follow it.
     */
    override fun initUseCase() {
        super.initUseCase()

        // PageChanged events become position states held in pagePosition.
        bindToState(
                ru.x_2(actionRelay.s(PageEvent.PageChanged::class.java), PagePositionMapper),
                pagePosition)

        // Each Initial event becomes a Back command in initialState.
        bindToState(
                ru.x_2(actionRelay.s(PageEvent.Initial::class.java), InitialStateMapper),
                initialState
        )

        // ReplyList screen events become navigate-to-reply commands in contentState.
        bindToState(
                ru.x_2(ru.j0_2(screenEvents.s(Route.Episode.Comments.ReplyList::class.java)), ContentStateMapper),
                contentState
        )
    }
}
