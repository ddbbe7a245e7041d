/*
 * Runs the comment list screen: a paged RecyclerView, pull-to-refresh and a comment input box, all
 * tied to CommentListViewModel. User actions go into the view model as UiEvents through
 * viewModel.deps. View model streams come back to update the list, the input box, dialogs and
 * navigation. Several results go to the parent fragment through onActivityResult with fixed
 * request codes. The unsent draft is kept in the activity intent extra commentBody, which onStop
 * writes and setup reads.
 */
package app.comment2

import android.app.Activity
import android.content.Intent
import androidx.appcompat.widget.AppCompatEditText
import androidx.recyclerview.widget.LinearLayoutManager
import app.comment.viewmodel.UiEvent as CommentListUiEvent
import app.comment.viewmodel.CommentState.ShowAlertDialogState as ShowDialogState
import app.comment.viewmodel.CommentState.NavigateToReplyState as VoteEvent
import app.nav.NavCommand.NavigateToSignIn as ReportEvent
import app.databinding.CommentListBinding3
import com.afollestad.materialdialogs.MaterialDialog as MessageDialog
import app.extensions.clearWindowInsetsListener
import app.extensions.observeInView
import app.extensions.setWindowInsetsListener
import app.extensions.showKeyboardDelayed
import app.resources.EndlessScrollListener
import com.vellenor.R
import com.vellenor.ui.commentlist.CommentListViewModel
import dagger.hilt.android.AndroidEntryPoint
import kotlin.reflect.KClass

@AndroidEntryPoint
class CommentListFragment : HiltBaseFragment<CommentListBinding3, CommentListViewModel>() {

    override val layoutRes = R.layout.fragment_comment_list
    override val viewModelClass: KClass<CommentListViewModel> = CommentListViewModel::class

    private lateinit var editText: AppCompatEditText
    private val adapter: CommentListAdapter = CommentListAdapter()

    /**
     * Sets up the list, the refresh gesture and all stream subscriptions, then fills the input
     * from the saved draft and reports that text to the view model.
     */
    override fun initializeObservers() {
        val linearLayoutManager = LinearLayoutManager(context)
        val scrollListener = CommentPagingListener(linearLayoutManager, this@CommentListFragment)

        binding.commentList.apply {
            layoutManager = linearLayoutManager
            adapter = this@CommentListFragment.adapter
            // With no item animator, submitted lists swap rows without change animations.
            itemAnimator = null
            addOnScrollListener(scrollListener)
            setOnTouchListener(DismissOnTouchListener(this@CommentListFragment))
        }

        adapter.setViewModel(viewModel)

        binding.refreshLayout.apply {
            // The spinner stops 10 px above its start without scaling, and a pull of only 10 px
            // triggers a refresh.
            setProgressViewEndTarget(false, -10)
            setDistanceToTriggerSync(10)
            // A pull-to-refresh sends the same Retry event that retry paths use.
            setOnRefreshListener { viewModel.deps.accept(CommentListUiEvent.Retry) }
        }

        observeInView(viewModel.commentsState) { state -> adapter.submitList(state.items) }
        // When the list becomes empty, the scroll listener's paging state starts over.
        observeInView(viewModel.emptyState) { scrollListener.resetState() }
        observeInView(viewModel.screenEvents) { handleScreenEvent(it.dialog) }
        observeInView(viewModel.deleteEvents) { state -> handleDeleteEvent(state) }
        observeInView(viewModel.reportEvents) { event -> handleReportEvent(event) }
        observeInView(viewModel.voteEvents) { event -> handleVoteEvent(event) }
        // Asks the parent to open the title, using request code 230613 with navigateToTitle set to
        // true.
        observeInView(viewModel.toastEvents2) {
            parentFragment?.onActivityResult(230613, Activity.RESULT_OK, Intent().apply { putExtra("navigateToTitle", true) })
        }
        observeInView(viewModel.menuEvents) { editText.setText("") }
        // Edit events notify the parent with request code 210610 and no data.
        observeInView(viewModel.editEvents) { parentFragment?.onActivityResult(210610, Activity.RESULT_OK, null) }

        // Loads the clicked comment's text, puts the cursor at the end and opens the keyboard
        // after 50 ms.
        observeInView(viewModel.commentClicks) { state ->
            editText.apply {
                setText(state.commentText)
                setSelection(length())
            }
            editText.showKeyboardDelayed(50)
        }

        // While shown, the input grows to at most five lines with the cursor at the end; otherwise
        // it collapses to one line.
        observeInView(viewModel.snackbarState) { state ->
            if (state.isShown) {
                editText.setSelection(editText.length())
                editText.setMaxLines(5)
            } else {
                collapseEditText()
            }
        }

        editText = binding.commentInput

        // Restores the comment text that was kept when the screen was last stopped.
        val commentText = activity?.intent?.getStringExtra("commentBody") ?: ""
        editText.setText(commentText)
        // Collapses right after restoring, so a long draft shows as one unfocused line.
        collapseEditText()

        // Keeps the view model's text state in step with the restored input.
        viewModel.deps.accept(CommentListUiEvent.TextChanged(commentText))

        editText.onFocusChangeListener = FocusLossListener(this@CommentListFragment)
    }

    /**
     * Shrinks the input to one line, moves the cursor to the start and drops focus. Scrolling to
     * the origin waits 100 ms so it runs after the relayout that setMaxLines requests.
     */
    private fun collapseEditText() {
        editText.apply {
            setMaxLines(1)
            setSelection(0)
            postDelayed({ scrollTo(0, 0) }, 100)
            clearFocus()
        }
    }

    /**
     * Saves the current screen in REDIRECT_COMMENT on the activity intent, then hides the keyboard
     * and opens sign-in for the event's screen.
     */
    private fun handleReportEvent(event: ReportEvent) {
        activity?.intent?.putExtra("REDIRECT_COMMENT", viewModel.currentScreen())
        hideKeyboard()
        navigateToScreen(R.id.action_global_to_navigationSignIn, event.screen)
    }

    /**
     * Passes the comment id and whether an ad was watched to the parent under request code 210607.
     */
    private fun handleVoteEvent(event: VoteEvent) {
        val intent = Intent().apply {
            putExtra("commentId", event.commentId)
            putExtra("adWatched", event.isAdWatched)
        }
        parentFragment?.onActivityResult(210607, Activity.RESULT_OK, intent)
    }

    private fun handleDeleteEvent(state: ShowDialogState) {
        showDialog(state.message)
    }

    /**
     * Shows a single confirm-button dialog; if the fragment has no context, nothing is shown.
     */
    private fun showDialog(message: String?) {
        context?.let { context ->
            MessageDialog(context).apply {
                message(text = message)
                positiveButton(R.string.confirm)
            }.show()
        }
    }

    /**
     * Collapses the input and stops inset callbacks before the base pause runs.
     */
    override fun onPause() {
        collapseEditText()
        clearWindowInsetsListener()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // Each keyboard change sends its visibility and its height, as a float, to the view model,
        // but only between onResume and onPause.
        setWindowInsetsListener(false) { isKeyboardShowing, keyboardHeight ->
            viewModel.deps.accept(CommentListUiEvent.KeyboardState(height = keyboardHeight.toFloat(), isShown = isKeyboardShowing))
        }
    }

    /**
     * Forwards each page request from the endless scroller to the view model as OnLoadMore with
     * the page number.
     */
    class CommentPagingListener(layoutManager: LinearLayoutManager, val fragment: CommentListFragment)
        : EndlessScrollListener(layoutManager) {

        override fun onLoadMore(currentPage: Int, currentItemPosition: Int) {
            fragment.viewModel.deps.accept(CommentListUiEvent.OnLoadMore(currentPage))
        }
    }

    override fun onStop() {
        super.onStop()
        // Keeps the unsent comment text unless a comment is being modified.
        viewModel.pageState.value?.let { pageState ->
            if (viewModel.dialogEvents4.value?.isModify != true) {
                // If pageState has no value yet, nothing is written and any earlier draft stays.
                activity?.intent?.putExtra("commentBody", pageState.text)
            }
        }
    }

    override fun onRetry() {
        super.onRetry()
        // After the base retry, the view model restarts observing results.
        viewModel.observeResults()
    }
}
