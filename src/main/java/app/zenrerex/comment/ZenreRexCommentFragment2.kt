/*
 * Wires a comment list screen to its view model: initializeObservers sets up the RecyclerView, the
 * pull-to-refresh layout and the comment input, then observes each view-model stream to update the
 * list, show dialogs, navigate or pass results to the parent fragment through onActivityResult.
 * Scrolling near the end dispatches a load-more event. Keyboard visibility from window insets is
 * dispatched only between onResume and onPause. The input expands to five lines when emptyState is
 * shown and collapses to one line when it is hidden and on pause.
 */
package app.zenrerex.comment

import android.app.Activity
import android.content.Intent
import androidx.appcompat.widget.AppCompatEditText
import androidx.recyclerview.widget.LinearLayoutManager
import app.comment.viewmodel.UiEvent
import app.databinding.ZenreRexCommentListBinding2
import dialogs.MessageDialog
import app.extensions.blockUser
import app.extensions.clearWindowInsetsListener
import app.extensions.observeInView
import app.extensions.setWindowInsetsListener
import app.extensions.showKeyboardDelayed
import app.refresh.RefreshListener
import app.resources.EndlessScrollListener
import com.vellenor.R
import com.vellenor.ui.tagtalkcommentlist.ZenreRexCommentListViewModel

class ZenreRexCommentFragment2 :
    BindingBaseFragment<ZenreRexCommentListBinding2, ZenreRexCommentListViewModel>() {

    override val layoutRes = R.layout.fragment_zenrerex_comment_list
    override val viewModelClass = ZenreRexCommentListViewModel::class
    private val commentAdapter = CommentAdapter()
    /**
     * Assigned only at the end of initializeObservers; collapseEditor, onPause and onStop throw if
     * they run before that setup.
     */
    private lateinit var editText: AppCompatEditText

    override fun initializeObservers() {
        with(binding) {
            val manager = LinearLayoutManager(context)
            val scrollListener = ScrollListener(manager, this@ZenreRexCommentFragment2)
            commentList.apply {
                layoutManager = manager
                adapter = commentAdapter
                // No item animations run when a submitted list changes rows.
                itemAnimator = null
                addOnScrollListener(scrollListener)
                setOnTouchListener(FragmentTouchListener(this@ZenreRexCommentFragment2))
            }
            commentAdapter.setViewModel(viewModel)
            refreshLayout.apply {
                // A 10-pixel pull starts a refresh, and the spinner stops at offset -10 without
                // scaling.
                setProgressViewEndTarget(false, -10)
                setDistanceToTriggerSync(10)
                setOnRefreshListener(RefreshListener(this@ZenreRexCommentFragment2))
            }

            observeInView(this@ZenreRexCommentFragment2, viewModel.commentsState) {
                commentAdapter.submitList(it.items)
            }

            observeInView(this@ZenreRexCommentFragment2, viewModel.postState) {
                // Each post state resets the endless-scroll paging, so page counting starts over.
                scrollListener.resetState()
            }

            observeInView(this@ZenreRexCommentFragment2, viewModel.screenEvents) {
                handleScreenEvent(it.dialog)
            }

            observeInView(this@ZenreRexCommentFragment2, viewModel.replyEvents) { event ->
                context?.let { ctx ->
                    val dialog = MessageDialog(ctx)
                    dialog.message(text = event.message)
                    dialog.positiveButton(R.string.confirm)
                    dialog.show()
                }
            }

            observeInView(this@ZenreRexCommentFragment2, viewModel.userEvents) {
                // Stores the current screen in the activity intent before leaving for sign-in, so
                // it is still there after navigation.
                activity?.intent?.putExtra("REDIRECT_COMMENT", viewModel.currentScreen())
                hideKeyboard()
                navigateToScreen(R.id.action_global_to_navigationSignIn, it.screen)
            }

            observeInView(this@ZenreRexCommentFragment2, viewModel.likeEvents) {
                // Sends the liked comment's id to the parent under request code 210609; nothing is
                // sent when there is no parent fragment.
                parentFragment?.onActivityResult(210609, Activity.RESULT_OK,
                                                 Intent().putExtra("commentId", it.commentId))
            }

            observeInView(this@ZenreRexCommentFragment2, viewModel.refreshEvents) {
                // A refresh event clears any draft text.
                editText.setText("")
            }

            observeInView(this@ZenreRexCommentFragment2, viewModel.reportEvents) {
                // The report result carries no intent data, only the request code.
                parentFragment?.onActivityResult(210610,
                                                 Activity.RESULT_OK,
                                                 null)
            }

            observeInView(this@ZenreRexCommentFragment2, viewModel.scrollEvents) {
                editText.apply {
                    setText(it.commentText)
                    // Puts the caret after the inserted text, or at 0 when the text is null.
                    setSelection(text?.length ?: 0)
                    // Shows the keyboard after a 20 ms delay rather than at once.
                    showKeyboardDelayed(20L)
                }
            }

            observeInView(this@ZenreRexCommentFragment2, viewModel.emptyState) {
                if (it.isShown) {
                    editText.setSelection(editText.text?.length ?: 0)
                    editText.maxLines = 5
                } else {
                    collapseEditor()
                }
            }

            observeInView(this@ZenreRexCommentFragment2, viewModel.toastEvents4) {
                activity?.intent?.putExtra("UPDATE_TAG_TALK_POST", true)
            }

            observeInView(this@ZenreRexCommentFragment2, viewModel.dialogEvents8) {
                this@ZenreRexCommentFragment2.blockUser()
            }

            observeInView(this@ZenreRexCommentFragment2, viewModel.blockEvents) {
                parentFragment?.onActivityResult(220622, Activity.RESULT_OK,
                                                 Intent().putExtra("screen", it.screen))
            }

            // Assigned last, so the observers above must not touch editText before this line has
            // run.
            editText = commentInput.apply {
                onFocusChangeListener = FragmentFocusListener(this@ZenreRexCommentFragment2)
            }
        }
    }

    /** Asks the view model for the next page when the list scrolls near its end. */
    class ScrollListener(manager: LinearLayoutManager, private val fragment: ZenreRexCommentFragment2) :
        EndlessScrollListener(manager) {
        override fun onLoadMore(page: Int, count: Int) {
            // Passes the page number from EndlessScrollListener straight to the repository as a
            // load-more event.
            fragment.viewModel.repository.dispatch(UiEvent.OnLoadMore(page))
        }
    }

    private fun collapseEditor() {
        // Shrinks the input to one line and moves the caret to the start.
        editText.maxLines = 1
        editText.setSelection(0)
        // The scroll back to the top is posted with a 100 ms delay, so it runs after the line
        // change takes effect.
        editText.postDelayed({ editText.scrollTo(0, 0) }, 100L)
        editText.clearFocus()
    }

    override fun onPause() {
        // Collapses the input before the insets listener is removed, so no keyboard state is
        // dispatched after this point.
        collapseEditor()
        clearWindowInsetsListener()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // Each insets change sends the keyboard height and visibility to the repository.
        setWindowInsetsListener(false) { isActive, height ->
            viewModel.repository.dispatch(UiEvent.KeyboardState(height = height, isShown = isActive))
        }
    }

    override fun onStop() {
        super.onStop()
        // Any unsent draft is dropped when the fragment stops.
        editText.setText("")
    }

    override fun onRetry() {
        super.onRetry()
        // After the base retry, results are observed again so that new data reaches the screen.
        viewModel.observeResults()
    }

    companion object {
        const val DEFAULT_FLAGS = 0
    }
}
