/*
 * Hosts comment pages as a dialog around a ViewPager2 whose swipes are disabled, and routes
 * results back to the fragment beneath it. onCreate sets the activity result to
 * REQUEST_POST_UPDATE before anything else runs. setupObservers builds the adapter, then on each
 * resultEvents4 value either resets to page 0 or dismisses. Activity results either re-dispatch
 * the view model's initial page event, close the dialog, or pass a notice result to the last
 * fragment in parentFragmentManager. onDestroy reads and clears a post-update flag from the
 * activity's intent and, if it is set, forwards the current screen to that same last fragment.
 */
package com.vellenor.ui.tagtalkcomment

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import com.vellenor.R
import app.databinding.ViewPagerBinding
import app.extensions.observeInView
import app.presentation.PageEvent
import app.solberex.ZenreRexCommentBaseFragment
import app.solberex.ZenreRexCommentKeyListener
import app.solberex.ZenreRexPageCallback
import app.solberex.ZenreRexPagerAdapter

/**
 * Dialog that hosts the comment pages in a pager; back presses reach it through
 * ZenreRexCommentKeyListener.
 */
class ZenreRexCommentFragment : ZenreRexCommentBaseFragment<ViewPagerBinding, ZenreRexCommentViewModel>() {

    companion object {
        const val REQUEST_SHOW_PROFILE_ACTIVITY = 210608
        const val REQUEST_EDIT_PROFILE_ACTIVITY_2 = 210610
        const val REQUEST_POST_UPDATE = 210625
        const val REQUEST_NOTICE_ACTIVITY = 220622
    }

    /**
     * Assigned in setupObservers; any read before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var pagerAdapter: ZenreRexPagerAdapter

    override val layoutRes = R.layout.fragment_zenrerex_comment
    override val viewModelFactory = ZenreRexCommentViewModel::class

    override fun extractArgs(args: Bundle): Bundle =
        dataSourceProvider.transformBundleStep6(args)

    override fun setupObservers() {
        pagerAdapter = ZenreRexPagerAdapter(this)
        binding.pager.apply {
            // With swiping off, the page changes only when code sets currentItem, as the observer
            // below does.
            isUserInputEnabled = false
            adapter = pagerAdapter
            registerOnPageChangeCallback(ZenreRexPageCallback(this@ZenreRexCommentFragment))
        }

        // Back from a nested page returns to the first page; on the first page the dialog closes.
        observeInView(viewModel.resultEvents4) {
            if (binding.pager.currentItem == 0) {
                dismissAllowingStateLoss()
            } else {
                binding.pager.currentItem = 0
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // resultCode is never checked, and request codes not listed here are ignored.
        when (requestCode) {
            REQUEST_SHOW_PROFILE_ACTIVITY -> {
                viewModel.actions.dispatch(PageEvent.Initial())
            }
            REQUEST_EDIT_PROFILE_ACTIVITY_2 -> {
                dismissAllowingStateLoss()
            }
            REQUEST_NOTICE_ACTIVITY -> {
                // A null data intent leaves the notice result unforwarded and the dialog open.
                data?.let {
                    parentFragmentManager.fragments.lastOrNull()
                        ?.onActivityResult(REQUEST_NOTICE_ACTIVITY, Activity.RESULT_OK, it)
                    dismissAllowingStateLoss()
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate, so the activity's result is REQUEST_POST_UPDATE with no data
        // unless something sets it again later.
        activity?.setResult(REQUEST_POST_UPDATE, null)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.setOnKeyListener(ZenreRexCommentKeyListener(this))
        return dialog
    }

    override fun onDestroy() {
        // The update flag is consumed once and forwarded to the fragment below.
        var updatePost = false
        activity?.intent?.let { intent ->
            updatePost = intent.getBooleanExtra("UPDATE_TAG_TALK_POST", false)
            intent.removeExtra("UPDATE_TAG_TALK_POST")
        }
        if (updatePost) {
            // Forwarded with RESULT_OK before super.onDestroy, while viewModel can still supply
            // currentScreen().
            parentFragmentManager.fragments.lastOrNull()
                ?.onActivityResult(REQUEST_POST_UPDATE, Activity.RESULT_OK, Intent().apply {
                    putExtra("screen", viewModel.currentScreen())
                })
        }
        super.onDestroy()
    }
}
