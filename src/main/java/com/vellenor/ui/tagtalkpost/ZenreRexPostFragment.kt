/*
 * Shows one post in a single-item list and turns the view model's state and event streams into UI
 * work: the toolbar title, back-button visibility, navigation, image saving and sharing.
 * setupViews wires the list, the toolbar menu and every observer, then reads one-time extras left
 * on the activity intent and clears them. visitCount decides which post emissions are recorded
 * through addUpdatedPost. pendingImageUrl keeps the last image URL across a storage-permission
 * request, so onRequestPermissionsResult can retry the download once the permission is granted.
 */
package com.vellenor.ui.tagtalkpost

import android.os.Bundle
import androidx.annotation.LayoutRes
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.MainActivityBackAction
import app.base.runAction
import com.vellenor.R
import app.databinding.ZenreRexPostBinding
import app.extensions.addDeletedPostId
import app.extensions.addUpdatedPost
import app.extensions.blockUser
import app.extensions.observeInView
import app.extensions.showFragmentToast
import app.feed.model.FeedItem
import app.imagedownload.ImageDownloadUtil
import app.nav.Route
import permission.PermissionChecker
import app.pelvozo.CommentEvent
import app.share.ShareEvent
import storage.StoragePermissions
import zenrerex.BaseZenreRexFragment
import app.cysabex.ZenreRexPostDelegate

class ZenreRexPostFragment : BaseZenreRexFragment<ZenreRexPostBinding, ZenreRexPostViewModel>() {

    @LayoutRes
    override val layoutRes: Int = R.layout.fragment_zenrerex_post

    override val viewModelClass = ZenreRexPostViewModel::class

    /***********************************************************************************************
     * parse arguments
     */
    override fun transformArguments(arguments: Bundle?): Bundle? =
        arguments?.let { dataSourceProvider.transformBundleStep6(it) }

    /***********************************************************************************************
     * adapter
     */
    private val adapter: ZenreRexPostDelegate = ZenreRexPostDelegate()

    /**
     * Counts postLiveData emissions since the view was set up; any value above zero marks the next
     * emission as an update of the post.
     */
    private var visitCount: Int = DEFAULT_POSITION

    /***********************************************************************************************
     * setup
     */
    override fun setupViews(): Unit = with(binding) {
        // Reset on every view setup so that a recreated view treats its first emission as the
        // initial load, not as an update.
        visitCount = DEFAULT_POSITION
        postList.run {
            layoutManager = LinearLayoutManager(context)
            adapter = this@ZenreRexPostFragment.adapter
            // With no item animator, swapping the single entry on each emission redraws it without
            // change animations.
            itemAnimator = null
        }

        adapter.setViewModel(viewModel)

        toolbarLayout.toolbar.run {
            inflateMenu(R.menu.menu_zenrerex_post)
            setOnMenuItemClickListener { menuItem ->
                when (menuItem.itemId) {
                    // The more item is passed to the view model and returns true to mark the click
                    // as handled; any other id returns false so the toolbar leaves it unhandled.
                    R.id.menu_item_more -> {
                        viewModel.onMoreClicked()
                        true
                    }

                    else -> false
                }
            }
        }

        observeInView(viewModel.postLiveData) { state ->
            val post = state.post
            val user = post.user

            val nickname = user.nickname

            // The list always holds exactly one entry, built from the current post.
            adapter.submitList(listOf(FeedItem.PostEntry(post, false)))

            // The author's nickname is formatted into the title string resource.
            toolbarLayout.titleText.text = String.format(getString(R.string.zenrerex_post_title_user), nickname)

            // The updated post id is read once from the activity intent and then cleared
            val updatedPostId = activity?.intent?.getLongExtra("TAG_TALK_POST_UPDATED_ID", -1L) ?: -1L
            activity?.intent?.removeExtra("TAG_TALK_POST_UPDATED_ID")
            // For example, if the intent carries 42 and the post id is 42, the first emission is
            // recorded. With no extra (read as -1), the first emission is skipped and only later
            // ones are recorded, when visitCount is 1, 2 and so on.
            if (updatedPostId == post.id || visitCount > 0) {
                this@ZenreRexPostFragment.addUpdatedPost(post)
            }
            visitCount++
        }

        observeInView(viewModel.visibilityLiveData) { state ->
            backButton.isVisible = state.show
        }

        observeInView(viewModel.screenEvents) { event ->
            handleScreenEvent(event.dialog)
        }

        observeInView(viewModel.imageUrlEvents) { state ->
            // 이미지 저장
            saveImage(state.imageUrl)
        }

        observeInView(viewModel.imageSaveEvents) { state ->
            // 공유
            viewModel.navigator.dispatch(ShareEvent.ShareClicked(state.id))
        }

        // Both deletion and user-block signals arrive here; the value is cast to Long and recorded
        // as a deleted post id before the screen closes.
        observeInView(viewModel.mergedEvents) { signal ->
            this@ZenreRexPostFragment.addDeletedPostId(signal as Long)
            navigateUp()
        }

        observeInView(viewModel.replyTargetEvents) {
            // 차단
            this@ZenreRexPostFragment.blockUser()
            navigateUp()
        }

        observeInView(viewModel.reportEvents) {
            // Reports leave through the activity's back action rather than through navigateUp.
            runAction(MainActivityBackAction)
        }

        // Home and profile navigation use the same action to the home fragment and differ only in
        // the screen argument.
        observeInView(viewModel.homeNavEvents) { toHome ->
            navigateToScreen(R.id.action_zenreRexPostFragment_to_homeFragment, toHome.screen)
        }

        observeInView(viewModel.profileNavEvents) { toProfile ->
            navigateToScreen(R.id.action_zenreRexPostFragment_to_homeFragment, toProfile.screen)
        }

        observeInView(viewModel.commentNavEvents) { toComment ->
            navigateToScreen(R.id.action_zenreRexPostFragment_to_zenreRexCommentFragment, toComment.screen)
        }

        observeInView(viewModel.writeNavEvents) { toWrite ->
            navigateToScreen(R.id.action_zenreRexPostFragment_to_zenreRexPostWriteFragment, toWrite.screen)
        }

        observeInView(viewModel.signInNavEvents) { toSignIn ->
            navigateToScreen(R.id.action_global_to_navigationSignIn, toSignIn.screen)
        }

        observeInView(viewModel.scrollToTopEvents) {
            // Brings the single post entry back into view.
            postList.scrollToPosition(0)
        }

        // A comment to redirect to may be passed once through the activity intent
        activity?.intent?.let { intent ->
            val route = intent.getSerializableExtra("REDIRECT_COMMENT") as? Route.ZenreRexPost.PostComment
            route?.let { viewModel.dataSource.dispatch(CommentEvent.RedirectCommentList(it.postId)) } // comment 이동

            // Removing the extra means a later setupViews on the same activity will not redirect
            // again.
            intent.removeExtra("REDIRECT_COMMENT")
        }
    }

    /***********************************************************************************************
     * save image
     */
    private var pendingImageUrl: String = ""

    /**
     * An empty URL keeps the earlier pending URL, which lets the permission callback call
     * saveImage(pendingImageUrl) again. With the storage permission held, the download starts at
     * once; otherwise the permission is requested and the work waits for
     * onRequestPermissionsResult.
     */
    fun saveImage(imageUrl: String) {
        if (imageUrl.isNotEmpty()) {
            pendingImageUrl = imageUrl
        }

        val permissions = arrayOf(StoragePermissions.permission)
        if (PermissionChecker.hasPermissions(requireActivity(), permissions)) {
            ImageDownloadUtil.downloadImage(requireActivity(), pendingImageUrl)
        } else {
            requestPermissions(permissions, REQUEST_SAVE_IMAGE)
        }
    }

    /***********************************************************************************************
     * permission result
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only the save-image request is handled. A grant calls saveImage again, which now finds
        // the permission and downloads; a denial shows a toast.
        when (requestCode) {
            REQUEST_SAVE_IMAGE -> {
                if (PermissionChecker.isGranted(*grantResults)) {
                    saveImage(pendingImageUrl)
                } else {
                    showFragmentToast(getString(R.string.read_external_storage_permission_not_allowed))
                }
            }
        }
    }

    /***********************************************************************************************
     * companion object
     */
    companion object {
        private const val DEFAULT_POSITION = 0
        /**
         * Request code that onRequestPermissionsResult matches to recognize the save-image
         * request.
         */
        private const val REQUEST_SAVE_IMAGE = 119
    }
}
