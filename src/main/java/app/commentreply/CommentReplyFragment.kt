/*
 * Hosts the reply list screen: a RecyclerView fed by the layout resolver adapter, a
 * swipe-to-refresh layout and a comment text field. initializeObservers wires up the list, then
 * subscribes to the view model's state and event streams. Each stream turns into a list update, a
 * dialog, a navigation, a result sent to the parent fragment, or a change to the text field.
 * onResume starts reporting keyboard height and visibility to the view model, and onPause
 * collapses the field and removes that listener.
 */
package app.commentreply

import android.app.Activity.RESULT_OK
import android.content.Intent
import androidx.appcompat.widget.AppCompatEditText
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseFragment2
import app.comment.viewmodel.UiEvent as CommentUiEvent
import app.comment3.CommentAction
import app.databinding.CommentReplyListBindingBase
import app.extensions.clearWindowInsetsListener
import app.extensions.observeInView
import app.extensions.setWindowInsetsListener
import app.extensions.showKeyboardDelayed
import app.nav.Route as Screen
import app.nav.UiEvent
import app.refresh.RefreshListener
import app.resources.EndlessScrollListener
import com.afollestad.materialdialogs.MaterialDialog
import com.vellenor.R
import com.vellenor.ui.commentreplylist.CommentReplyListViewModel
import kotlin.reflect.KClass
import app.base.HiltFragment2

class CommentReplyFragment :
    HiltFragment2<CommentReplyListBindingBase, CommentReplyListViewModel>() {

    // Injected through the reply screen's injector type, on the Hilt base the talk lists share.
    override fun injectFrom(component: Any) = (component as app.comment3.FragmentInjector).injectCommentReplyFragment(this)

    override val layoutRes: Int = R.layout.fragment_comment_reply_list
    override val viewModelClass: KClass<CommentReplyListViewModel> = CommentReplyListViewModel::class

    private val adapter = CommentReplyLayoutResolver()
    private lateinit var editText: AppCompatEditText

    override fun initializeObservers() {
        val layoutManager = LinearLayoutManager(context)
        val parentScrollListener = CommentReplyScrollListener(layoutManager, this)

        binding.commentList.also {
            it.layoutManager = layoutManager
            it.adapter = adapter
            // With no item animator, submitted list changes appear without change animations.
            it.itemAnimator = null
            it.addOnScrollListener(parentScrollListener)
            it.setOnTouchListener(CommentReplyTouchListener(this))
        }

        adapter.setViewModel(viewModel)

        binding.swipeRefreshLayout.also {
            // A pull of only 10 pixels triggers a refresh, and the spinner's end offset is -10
            // without scaling.
            it.setProgressViewEndTarget(false, -10)
            it.setDistanceToTriggerSync(10)
            it.setOnRefreshListener(RefreshListener(this))
        }

        // Each merged state replaces the adapter's list, headed by the parent row when replies
        // exist.
        observeInView(viewModel.mergedState) {
            adapter.submitList(it.items)
        }

        observeInView(viewModel.screenEvents) {
            // Every screen event is cast to this type, so any other event type would throw
            // ClassCastException.
            it as UiEvent.ShowMoreBottomSheetDialog
            handleScreenEvent(
                it.dialog,
            )
        }

        observeInView(viewModel.mergedAction) {
            // The dialog is skipped when the fragment has no context, for example when it is
            // detached.
            context?.let { safeContext ->
                MaterialDialog(safeContext).apply {
                    message(text = it.message)
                    positiveButton(R.string.confirm)
                    show()
                }
            }
        }

        observeInView(viewModel.threadEvents) {
            context?.let { safeContext ->
                MaterialDialog(safeContext).apply {
                    message(text = it.message)
                    // Confirming dispatches Load to the reply repository, so the thread is fetched
                    // again.
                    positiveButton(R.string.confirm, click = {
                        viewModel.replyRepository.dispatch(CommentAction.Load)
                    })
                    show()
                }
            }
        }

        observeInView(viewModel.replyEvents) {
            navigateToSignIn(screen = it.screen)
        }

        observeInView(viewModel.moreEvents) {
            navigateToSignIn(screen = it.screen)
        }

        observeInView(viewModel.scrollEvents) {
            // Reports to the parent fragment through onActivityResult with a fixed request code
            // and no data.
            parentFragment?.onActivityResult(
                /* requestCode = */ 210608,
                /* resultCode = */ RESULT_OK,
                /* data = */ null
            )
        }

        observeInView(viewModel.shareEvents) {
            parentFragment?.let {
                // Same channel as above but with its own request code, plus an intent carrying
                // navigateToTitle = true.
                it.onActivityResult(
                    /* requestCode = */ 230613,
                    /* resultCode = */ RESULT_OK,
                    /* data = */ Intent().apply { putExtra("navigateToTitle", true) },
                )
            }
        }

        observeInView(viewModel.likeEvents) {
            // Clears the text field.
            editText.setText("")
        }

        observeInView(viewModel.editEvents) {
            parentFragment?.onActivityResult(
                /* requestCode = */ 210610,
                /* resultCode = */ RESULT_OK,
                /* data = */ null
            )
        }

        observeInView(viewModel.deleteEvents) {
            // Fills the field with the event's comment text, moves the caret to the end, and shows
            // the keyboard after 50 ms.
            editText.apply {
                setText(it.commentText)
                setSelection(editText.length())
                showKeyboardDelayed(50L)
            }
        }

        observeInView(viewModel.reportEvents) {
            // Scrolls to row 0 only when a reply was added. The reply count update is dispatched
            // in both cases.
            if (it.isAdded) {
                binding.commentList.scrollToPosition(0)
            }

            viewModel.replyRepository.dispatch(CommentAction.UpdateNumberOfReplies(it.isAdded))
        }

        observeInView(viewModel.authorState) {
            // When shown, the field grows to up to five lines with the caret at the end. Otherwise
            // it collapses.
            if (it.isShown) {
                editText.setSelection(editText.length())
                editText.maxLines = 5
            } else {
                collapseEditText()
            }
        }

        // The likeEvents, deleteEvents and authorState handlers read this field, so they rely on
        // this assignment having run before they fire.
        editText = binding.commentEditText

        editText.onFocusChangeListener = CommentReplyFocusListener(this)
    }

    /**
     * Shrinks the field to one line, moves the caret to the start, scrolls back to the origin
     * after 100 ms, and drops focus.
     */
    private fun collapseEditText() {
        editText.maxLines = 1
        editText.setSelection(0)
        editText.postDelayed({ editText.scrollTo(0, 0) }, 100L)
        editText.clearFocus()
    }

    override fun onPause() {
        collapseEditText()
        // Removes the insets listener that onResume registers, keeping the two calls paired.
        clearWindowInsetsListener()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()

        // Each insets change is sent to the view model as a keyboard state with its height and
        // visibility.
        setWindowInsetsListener(false) { visible, keyboardSize ->
            viewModel.deps.dispatch(
                CommentUiEvent.KeyboardState(
                    height = keyboardSize,
                    isShown = visible
                )
            )
        }
    }

    /**
     * Stores the current screen in the hosting activity's intent under REDIRECT_COMMENT, when
     * there is an activity, then hides the keyboard and navigates through the global sign-in
     * action.
     */
    private fun CommentReplyFragment.navigateToSignIn(screen: Screen) {
        activity?.intent?.apply {
            putExtra("REDIRECT_COMMENT", viewModel.currentScreen())
        }

        hideKeyboard()
        navigateToScreen(
            from = R.id.action_global_to_navigationSignIn,
            screen = screen,
        )
    }

    class CommentReplyScrollListener(
        layoutManager: LinearLayoutManager,
        private val fragment: CommentReplyFragment
    ) : EndlessScrollListener(layoutManager) {
        /**
         * Forwards the page number from the endless scroll listener to the view model as a
         * load-more event.
         */
        override fun onLoadMore(page: Int, totalItemCount: Int) {
            fragment.viewModel.deps.dispatch(CommentUiEvent.OnLoadMore(page))
        }
    }
}
