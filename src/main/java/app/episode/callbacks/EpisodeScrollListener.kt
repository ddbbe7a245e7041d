/*
 * Turns touch and scroll callbacks from the episode's TouchableRecyclerView into events dispatched
 * to the view model's episode repository and comment actions. It also calls the fragment directly
 * for fullscreen, the keyboard and comment focus. It keeps no state of its own; it reads the
 * fragment's scrollPending and the view model's pageState.
 */
package app.episode.callbacks

import app.episode.EpisodeEvent
import app.comment4.CommentAction
import app.scroll2.EndOfScrollState
import com.vellenor.ui.episode.EpisodeFragment
import com.vellenor.widget.recycler.TouchableRecyclerView

class EpisodeScrollListener(
    private val fragment: EpisodeFragment
) : TouchableRecyclerView.Callbacks {
    /**
     * Every touch dismisses share, then stops auto scroll only when the page state is enabled,
     * then clears comment focus.
     */
    override fun onTouchDown() {
        fragment.viewModel.episodeRepository.dispatch(EpisodeEvent.ShareDismissed)
        // A touch stops auto scroll.
        if (fragment.viewModel.pageState.value?.enabled == true) fragment.viewModel.episodeRepository.dispatch(app.episode.EpisodeAction.StopAutoScroll)

        fragment.clearCommentFocus()
    }

    override fun onPreviousTap() {
        fragment.viewModel.episodeRepository.dispatch(EpisodeEvent.ShareClicked)
    }

    /**
     * The view model builds the event for a next tap; this only dispatches it.
     */
    override fun onNextTap() {
        fragment.viewModel.episodeRepository.dispatch(fragment.viewModel.nextEpisodeClick())
    }

    /**
     * Visible controls show the system UI, hidden ones go fullscreen and also hide the keyboard.
     * CloseClicked is dispatched in both cases, after the event chosen by visibility.
     */
    override fun onControlsToggled(visible: Boolean) {
        fragment.setFullscreen(shouldHideSystemUi = visible.not())

        if (visible) {
            fragment.viewModel.episodeRepository.dispatch(EpisodeEvent.AutoScrollSpeed)
        } else {
            fragment.viewModel.episodeRepository.dispatch(EpisodeEvent.RetryClicked)
        }

        fragment.viewModel.episodeRepository.dispatch(EpisodeEvent.CloseClicked)
        if (!visible) {
            fragment.hideKeyboard()
        }
    }

    /**
     * The episode side receives both the first and last positions, the comment side only the
     * first.
     */
    override fun onVisibleRangeChanged(firstPosition: Int, lastPosition: Int) {
        fragment.viewModel.episodeRepository.dispatch(
            EpisodeEvent.VisibleItemPosition(
                firstVisibleItemPosition = firstPosition,
                lastVisibleItemPosition = lastPosition,
            ),
        )
        fragment.viewModel.commentActions.dispatch(
            CommentAction.VisibleItemPosition(
                firstVisibleItemPosition = firstPosition,
            ),
        )
    }

    /**
     * Edge changes are dropped unless the fragment's scrollPending is set. isBottom is true only
     * for END.
     */
    override fun onScrollEdgeChanged(endOfScrollState: EndOfScrollState) {
        if (fragment.scrollPending) {
            fragment.viewModel.episodeRepository.dispatch(EpisodeEvent.OnEndOfScroll(isBottom = endOfScrollState == EndOfScrollState.END))
        }
    }
}
