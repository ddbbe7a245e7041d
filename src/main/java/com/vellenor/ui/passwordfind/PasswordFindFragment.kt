/*
 * Drives the password-find screen, which has a single input field. The field is filled from the
 * view model's state, given a text watcher and kept in sync with later state updates. Each find
 * result opens a dialog built from the result's title, message and button text. Confirming and
 * cancelling that dialog both dispatch Submit, and navigation events go to handleNavigationState.
 */
package com.vellenor.ui.passwordfind

import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.callbacks.onCancel
import com.vellenor.R
import app.databinding.PasswordFindBinding
import app.extensions.observeInView
import app.extensions.showKeyboard
import passwordfind.PasswordFindBaseFragment
import passwordfind.PasswordFindTextWatcher

class PasswordFindFragment : PasswordFindBaseFragment<PasswordFindBinding, PasswordFindViewModel>() {
    override val viewModelClass = PasswordFindViewModel::class
    override val layoutRes: Int = R.layout.fragment_password_find

    override fun initializeObservers() {
        // The keyboard is raised as soon as observers are set up, before the saved text is
        // restored.
        binding.inputField.editText.showKeyboard()
        // The text is set before the watcher is attached, so restoring it is not reported as
        // typing.
        binding.inputField.setTextValue(viewModel.passwordState.value?.value)
        binding.inputField.editText.addTextChangedListener(PasswordFindTextWatcher(this))

        observeInView(viewModel.passwordState) {
            binding.inputField.setState(it.value.state)
        }
        observeInView(viewModel.findResult) {
            // If the fragment is detached, no dialog is shown for that result.
            context?.let { context ->
                val dialog = MaterialDialog(context)
                dialog.title(text = it.title)
                dialog.message(text = it.message)
                dialog.positiveButton(text = it.positiveButtonText, click = PasswordFindConfirmListener(this@PasswordFindFragment))
                // 다이얼로그 취소 시에도 같은 이벤트를 전달
                dialog.onCancel(PasswordFindDismissListener(this@PasswordFindFragment))
                dialog.show()
            }
        }
        observeInView(viewModel.errorMessage) {
            handleNavigationState(it)
        }
    }

    companion object {
        const val INITIAL_STATE: Int = 0
    }
}
