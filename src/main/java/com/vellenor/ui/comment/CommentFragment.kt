/*
 * Hosts a two-page comment pager in a dialog fragment: page 0 is the default, and page 1 shows a
 * reply list built from the current episode screen. Swiping is turned off, so the page changes
 * only through back events, report events and activity results. On creation it sets the activity's
 * result to 210624 with no data. On destruction it passes the current screen and the
 * navigateToTitle flag to the last fragment in the parent manager.
 */
package com.vellenor.ui.comment

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import app.comment.CommentBaseFragment
import app.comment.CommentKeyListener
import app.comment.CommentPageCallback
import app.comment.CommentPagerAdapter
import app.databinding.BasePagerBinding
import app.extensions.observeInView
import app.nav.Route
import app.presentation.PageEvent
import com.vellenor.R

class CommentFragment : CommentBaseFragment<BasePagerBinding, CommentViewModel>() {

  /**
   * Set only by result 230613, and sent out in onDestroy.
   */
  private var navigateToTitle = false

  override val layoutRes = R.layout.fragment_comment
  override val viewModelFactory = CommentViewModel::class

  private lateinit var pagerAdapter: CommentPagerAdapter

  companion object {
    const val DEFAULT_INDEX = 0
  }

  override fun setupObservers() {
    pagerAdapter = CommentPagerAdapter(this)
    binding.pager.apply {
      isUserInputEnabled = false
      adapter = pagerAdapter
      registerOnPageChangeCallback(CommentPageCallback(this@CommentFragment))
    }
    viewModel.apply {
      // On page 0, back closes the dialog; on any other page, it returns to page 0.
      observeInView(backEvents) { if (binding.pager.currentItem == DEFAULT_INDEX) dismissAllowingStateLoss() else binding.pager.setCurrentItem(DEFAULT_INDEX) }
      observeInView(reportEvents) { (screen) -> with(screen) { showCommentPage(commentId, replyId, isAdWatched) } }
    }
  }

  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    super.onActivityResult(requestCode, resultCode, data)
    when (requestCode) {
      210607 -> {
        // A null intent is ignored. A missing commentId falls back to -1, and the reply id is -1
        // on this path.
        data?.also {
          val isAdWatched = it.getBooleanExtra("adWatched", false)
          showCommentPage(it.getLongExtra("commentId", -1L), -1L, isAdWatched)
        }
      }
      210608 -> viewModel.repository.dispatch(PageEvent.Initial())
      210610 -> dismissAllowingStateLoss()
      230613 -> { navigateToTitle = true; dismissAllowingStateLoss() }
    }
  }

  /**
   * Throws ClassCastException if the current screen is not a Route.Episode2.
   */
  fun showCommentPage(commentId: Long, replyId: Long, isAdWatched: Boolean) = with(viewModel.currentScreen() as Route.Episode2) {
    val replyList = Route.Episode2.Comments2.ReplyList(episodeId, commentId, replyId, isAdWatched)
    // Reuses the existing arguments so their other keys stay, and overwrites only "screen" with
    // the reply list.
    val bundle = this@CommentFragment.arguments ?: Bundle()
    bundle.putSerializable("screen", replyList)
    this@CommentFragment.arguments = bundle
    binding.pager.setCurrentItem(1, true)
    // Page 1 is rebound after the arguments have been updated.
    pagerAdapter.notifyItemChanged(1)
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    // The result is set before the base onCreate runs.
    activity?.setResult(210624, null)
    super.onCreate(savedInstanceState)
  }

  override fun onCreateDialog(savedInstanceState: Bundle?): Dialog = super.onCreateDialog(savedInstanceState).apply {
    setOnKeyListener(CommentKeyListener(this@CommentFragment))
  }

  override fun onDestroy() {
    // Hands the current screen back to the topmost fragment of the parent manager.
    parentFragmentManager.fragments.lastOrNull()?.onActivityResult(210624, Activity.RESULT_OK, Intent().apply {
      putExtra("screen", viewModel.currentScreen())
      putExtra("navigateToTitle", navigateToTitle)
    })
    super.onDestroy()
  }

  override fun extractArgs(args: Bundle) = dataSourceProvider.transformBundleStep10(args)
}
