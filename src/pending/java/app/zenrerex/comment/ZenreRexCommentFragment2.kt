package app.zenrerex.comment

import android.app.Activity
import android.content.Intent
import androidx.appcompat.widget.AppCompatEditText
import androidx.recyclerview.widget.LinearLayoutManager
import app.comment.viewmodel.UiEvent
import app.databinding.ZenreRexCommentListBinding2
import app.dialog.MessageDialog
import app.extensions.ZenreRexIntentUtils
import app.extensions.clearWindowInsetsListener
import app.extensions.observeInView
import app.extensions.setWindowInsetsListener
import app.extensions.showKeyboardDelayed
import app.navigation.navigateToScreen
import app.refresh.RefreshListener
import app.resources.EndlessScrollListener
import com.vellenor.R
import com.vellenor.ui.tagtalkcommentlist.ZenreRexCommentListViewModel

class ZenreRexCommentFragment2 :
    BindingBaseFragment<ZenreRexCommentListBinding2, ZenreRexCommentListViewModel>() {

    override val layoutResId = R.layout.fragment_zenrerex_comment_list
    override val viewModelClass = ZenreRexCommentListViewModel::class
    private val commentAdapter = CommentAdapter()
    private lateinit var editText: AppCompatEditText

    override fun initializeObservers() {
        with(binding) {
            val manager = LinearLayoutManager(context)
            val scrollListener = ScrollListener(manager, this@ZenreRexCommentFragment2)
            commentList.apply {
                layoutManager = manager
                adapter = commentAdapter
                itemAnimator = null
                addOnScrollListener(scrollListener)
                setOnTouchListener(FragmentTouchListener(this@ZenreRexCommentFragment2))
            }
            commentAdapter.viewModel = viewModel
            refreshLayout.apply {
                setProgressViewEndTarget(false, -10)
                setDistanceToTriggerSync(10)
                setOnRefreshListener(RefreshListener(this@ZenreRexCommentFragment2))
            }

            viewModel.commentsState.observeInView(this@ZenreRexCommentFragment2) {
                commentAdapter.submitList(it.items)
            }

            viewModel.postState.observeInView(this@ZenreRexCommentFragment2) {
                // A new post resets the endless-scroll state so that paging counts pages again
                // from the start.
                scrollListener.resetState()
            }

            viewModel.screenEvents.observeInView(this@ZenreRexCommentFragment2) {
                showDialog(it.dialog)
            }

            viewModel.replyEvents.observeInView(this@ZenreRexCommentFragment2) { event ->
                context?.let { ctx ->
                    val dialog = MessageDialog(ctx)
                    dialog.initialize()
                    dialog.setContent(message = event.message)
                    dialog.setPositiveButton(R.string.confirm)
                    dialog.show()
                }
            }

            viewModel.userEvents.observeInView(this@ZenreRexCommentFragment2) {
                // Saved on the activity intent rather than the fragment, so the value outlives
                // this fragment while sign-in is shown.
                activity?.intent?.putExtra("REDIRECT_COMMENT", viewModel.currentScreen)
                hideKeyboard()
                navigateToScreen(R.id.action_global_to_navigationSignIn, it.screen)
            }

            viewModel.likeEvents.observeInView(this@ZenreRexCommentFragment2) {
                // The parent gets the same result code for the like, report and block results, so
                // the request code tells them apart. Only this one carries a commentId.
                parentFragment?.onActivityResult(210609, Activity.RESULT_OK,
                                                 Intent().putExtra("commentId", it.commentId))
            }

            viewModel.refreshEvents.observeInView(this@ZenreRexCommentFragment2) {
                editText.setText("")
            }

            viewModel.reportEvents.observeInView(this@ZenreRexCommentFragment2) {
                parentFragment?.onActivityResult(210610,
                                                 Activity.RESULT_OK,
                                                 null)
            }

            viewModel.scrollEvents.observeInView(this@ZenreRexCommentFragment2){
                editText.apply {
                    setText(it.commentText)
                    // Puts the caret after the inserted text. If the text is null, the caret goes
                    // to 0.
                    setSelection(text?.length ?: 0)
                    showKeyboardDelayed(this, 20L)
                }
            }

            viewModel.emptyState.observeInView(this@ZenreRexCommentFragment2) {
                if (it.isShown) {
                    // While shown, the editor grows to up to five lines with the caret kept at the
                    // end. Otherwise it shrinks back to one line.
                    editText.setSelection(editText.text?.length ?: 0)
                    editText.maxLines = 5
                } else {
                    collapseEditor()
                }
            }

            viewModel.toastEvents4.observeInView(this@ZenreRexCommentFragment2) {
                activity?.intent?.putExtra("UPDATE_TAG_TALK_POST", true)
            }

            viewModel.dialogEvents8.observeInView(this@ZenreRexCommentFragment2) {
                ZenreRexIntentUtils.blockUser(this@ZenreRexCommentFragment2)
            }

            viewModel.blockEvents.observeInView(this@ZenreRexCommentFragment2){
                parentFragment?.onActivityResult(220622, Activity.RESULT_OK,
                                                 Intent().putExtra("screen", it.screen))
            }

            // editText is lateinit. The observers above read it only when they fire, so this
            // assignment must happen before any of them receives a value.
            editText = appCompatEditText.apply {
                onFocusChangeListener = FragmentFocusListener(this@ZenreRexCommentFragment2)
            }
        }
    }

    /** Asks the view model for the next page when the list scrolls near its end. */
    class ScrollListener(manager: LinearLayoutManager, private val fragment: ZenreRexCommentFragment2) :
        EndlessScrollListener(manager) {
        override fun onLoadMore(page: Int, count: Int) {
            fragment.viewModel.repository.dispatch(UiEvent.OnLoadMore(page))
        }
    }

    private fun collapseEditor() {
        editText.maxLines = 1
        editText.setSelection(0)
        // The scroll is posted to run 100 ms later, after the single-line change has been applied.
        editText.postDelayed({ editText.scrollTo(0, 0) }, 100L)
        editText.clearFocus()
    }

    override fun onPause() {
        // The editor is collapsed before the insets listener is removed. onResume registers the
        // listener again, so keyboard state is dispatched only while the fragment is resumed.
        collapseEditor()
        clearWindowInsetsListener()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        setWindowInsetsListener(false) { isActive, height ->
            viewModel.repository.dispatch(UiEvent.KeyboardState(height, isActive))
        }
    }

    override fun onStop() {
        super.onStop()
        // The draft text is dropped whenever the fragment stops.
        editText.setText("")
    }

    override fun onRetry() {
        super.onRetry()
        viewModel.observeResults()
    }

    companion object {
        const val NO_REQUEST_CODE = 0
    }
}
