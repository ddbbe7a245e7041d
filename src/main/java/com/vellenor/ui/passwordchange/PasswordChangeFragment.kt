/*
 * Binds the three password fields of the change screen to a PasswordChangeViewModel that passes
 * through the wrapped change-password model's streams. Each field is first filled from its state's
 * current value, then gets a text watcher and a focus listener. After that, state updates only
 * change the field's displayed state. Back presses and the completion dialog's dismissal send
 * events through the view model's action dispatcher, and navigation events go to
 * handleNavigationState after back handling is removed.
 */
package com.vellenor.ui.passwordchange

import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.callbacks.onDismiss
import com.vellenor.R
import app.databinding.PasswordChangeBinding
import app.extensions.observeInView
import app.extensions.showKeyboard
import app.account.password.PasswordEvent
import app.passwordchange.ConfirmPasswordWatcher
import app.passwordchange.CurrentPasswordWatcher
import app.passwordchange.DelegatingFocusListener
import app.passwordchange.InjectableBindingFragment
import app.passwordchange.NewPasswordWatcher
import app.passwordchange.PasswordChangeFieldFocusListener
import app.passwordchange.PasswordChangeFocusListener

class PasswordChangeFragment : InjectableBindingFragment<PasswordChangeBinding, PasswordChangeViewModel>() {
    override val viewModelClass = PasswordChangeViewModel::class
    override val layoutId = R.layout.fragment_password_change
    override val layoutRes: Int
        get() = layoutId

    // 뒤로 가기 시 ViewModel에 Submit 이벤트를 전달하는 콜백
    val backPressCallback = object : OnBackPressedCallback(true) {
        // The callback is enabled from construction, so it takes over the back button as soon as
        // onCreate registers it. It stays in charge until the errorMessage observer removes it.
        override fun handleOnBackPressed() {
            val event = PasswordEvent.Submit()
            viewModel.actionDispatcher.dispatch(event)
        }
    }

    override fun initializeObservers() {
        // Text is restored before the watcher is attached on the next line, so the watcher never
        // sees the restored value. If the state holds no value yet, null is passed.
        binding.currentPasswordInput.setTextValue(viewModel.oldPasswordState.value?.value)
        binding.currentPasswordInput.editText.addTextChangedListener(CurrentPasswordWatcher(this))
        binding.currentPasswordInput.editText.onFocusChangeListener = PasswordChangeFocusListener(this)
        binding.newPasswordInput.setTextValue(viewModel.newPasswordState.value?.value)
        binding.newPasswordInput.editText.addTextChangedListener(NewPasswordWatcher(this))
        binding.newPasswordInput.editText.onFocusChangeListener = PasswordChangeFieldFocusListener(this)
        binding.confirmPasswordInput.setTextValue(viewModel.confirmPasswordState.value?.value)
        binding.confirmPasswordInput.editText.addTextChangedListener(ConfirmPasswordWatcher(this))
        binding.confirmPasswordInput.editText.onFocusChangeListener = DelegatingFocusListener(this, 0)

        // Each of the three observers copies only the inner state onto its field, not the text, so
        // the text the user typed is never overwritten.
        observeInView(viewModel.oldPasswordState) {
            binding.currentPasswordInput.setState(it.value.state)
        }
        observeInView(viewModel.newPasswordState) {
            binding.newPasswordInput.setState(it.value.state)
        }
        observeInView(viewModel.confirmPasswordState) {
            binding.confirmPasswordInput.setState(it.value.state)
        }
        // If the fragment is detached, context is null and no dialog is shown for that result.
        observeInView(viewModel.changeResult) {
            context?.let { context ->
                val dialog = MaterialDialog(context)
                dialog.title(res = R.string.password_change_complete)
                dialog.message(res = R.string.password_change_complete_message)
                dialog.positiveButton(res = R.string.confirm)
                // The Reset event is tied to dismissal rather than to a button click, so it is
                // sent however the dialog closes, including through the positive button.
                dialog.onDismiss(PasswordChangeConfirmListener(this@PasswordChangeFragment))
                dialog.show()
            }
        }
        // The toast payload is ignored; each toast event only brings the keyboard back up on the
        // current password field.
        observeInView(viewModel.toastEvents) {
            binding.currentPasswordInput.editText.showKeyboard()
        }
        // The keyboard is hidden and the back callback removed before navigating, so a later back
        // press no longer dispatches Submit.
        observeInView(viewModel.errorMessage) {
            hideKeyboard()
            backPressCallback.remove()
            handleNavigationState(it)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The fragment is the lifecycle owner, so the callback only takes effect while the
        // fragment is started and is removed when it is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this, backPressCallback)
    }

    companion object {
        const val INITIAL_STATE: Int = 0
    }
}
