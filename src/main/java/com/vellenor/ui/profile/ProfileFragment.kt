/*
 * Drives the profile nickname screen: it seeds the input from the view model, then turns each view
 * model event stream into a UI action such as a dialog, a filter sheet, a navigation or a keyboard
 * change. User actions go back as ProfileEvent dispatches on viewModel.eventChannel, from the back
 * button, the dialog's yes button, the filter sheet's result and an image URL left on the activity
 * intent. Back presses are intercepted until a close event arrives.
 */
package com.vellenor.ui.profile

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import com.afollestad.materialdialogs.MaterialDialog
import com.vellenor.R
import app.databinding.ProfileBinding
import app.extensions.observeInView
import app.extensions.showDialog
import app.extensions.showKeyboard
import app.ui.filter.showFilterSheet
import profile.ProfileBaseFragment
import app.profile.ui.ProfileNicknameWatcher
import app.search2.SearchTagItem
import app.profile2.ProfileEvent

class ProfileFragment : ProfileBaseFragment<ProfileBinding, ProfileViewModel>() {

    override val layoutId = R.layout.fragment_profile
    override val viewModelClass = ProfileViewModel::class

    /**
     * Enabled from the start, so each back press becomes a ProfileCancelled event and the view
     * model decides whether to leave; the closeEvents observer removes it.
     */
    val backPressCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            viewModel.eventChannel.dispatch(ProfileEvent.ProfileCancelled)
        }
    }

    override fun onCreate(savedInstanceState: android.os.Bundle?) {
        super.onCreate(savedInstanceState)
        // Tied to this fragment's lifecycle, so the dispatcher only calls it while the fragment is
        // started and drops it when the fragment is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this, backPressCallback)
    }

    override fun initializeObservers() {
        with(binding) {
            input.setTextValue(viewModel.profileState.value?.value)
            // The first binding pass runs before it too: setEditTextType's setSingleLine re-sends
            // the field's text, which on an empty field would read as a cleared nickname.
            executePendingBindings()
            // Attached last, so the seeded text and the binding pass above are not reported as
            // nickname edits, while later setText calls from pageEvents do go through it.
            input.editText.addTextChangedListener(ProfileNicknameWatcher(this@ProfileFragment))
        }

        observeInView(viewModel.profileState) {
            binding.input.setState(it.value.state)
        }
        observeInView(viewModel.pageEvents) {
            binding.input.editText.setText(it.nickName)
        }
        observeInView(viewModel.imageEvents) {
            // context is null once the fragment is detached, and then no dialog is shown.
            context?.let { context ->
                with(MaterialDialog(context)) {
                    title(R.string.profile_confirm_dialog_title)
                    message(R.string.profile_confirm_dialog_message)
                    positiveButton(R.string.yes, click = ConfirmDialogAction(this@ProfileFragment))
                    showDialog(R.string.no)
                    show()
                }
            }
        }
        observeInView(viewModel.showKeyboardEvents) {
            binding.input.editText.showKeyboard()
        }
        observeInView(viewModel.galleryEvents) {
            navigateToScreen(R.id.action_profileFragment_to_galleryFragment2, it.screen)
        }
        observeInView(viewModel.characterEvents) {
            navigateToScreen(R.id.action_profileFragment_to_characterFragment, it.screen)
        }
        // The character step hands the picked character back as this screen's result
        // (BaseFragment2.handleNavigationState), which the use case reads from its loadRelay.
        observeFragmentResult(R.id.profileFragment) { viewModel.eventChannel.loadRelay.accept(it) }
        observeInView(viewModel.saveEvents) {
            // 결과는 onActivityResult 에서 같은 requestCode 로 받음
            showFilterSheet(22051601)
            hideKeyboard()
        }
        observeInView(viewModel.closeEvents) {
            hideKeyboard()
            // Removed before navigating, so back presses are no longer turned into
            // ProfileCancelled once the screen is closing.
            backPressCallback.remove()
            handleNavigationState(it)
        }

        activity?.intent?.let {
            // 프로필 미리보기에서 넘겨준 프로필 이미지 URL
            it.getStringExtra("profileImageUrl")?.let {
                viewModel.eventChannel.dispatch(ProfileEvent.ProfileImagePreview(it))
            }
            // Removed after reading, so a later initializeObservers call on the same activity does
            // not dispatch the same preview image again.
            it.removeExtra("profileImageUrl")
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only an OK result for the request code passed to showFilterSheet is handled, and a
        // missing or non-ProfileImage filterResult is ignored.
        if (requestCode == 22051601 && resultCode == Activity.RESULT_OK) {
            val extra = data?.getSerializableExtra("filterResult")
            if (extra is SearchTagItem.ProfileImage) {
                viewModel.eventChannel.dispatch(ProfileEvent.ProfileImageTypeClicked(extra))
            }
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
