package com.vellenor.ui.signuppassword

import com.vellenor.R
import app.databinding.SignUpPasswordBinding
import extensions.observeInView
import extensions.showKeyboard
import app.signuppassword.PasswordConfirmTextWatcher
import app.signuppassword.PasswordTextWatcher
import passwordscreen.SignUpPasswordHiltFragment

/**
 * Fragment for entering and confirming a password during the sign-up process.
 *
 * This fragment manages the user interface for inputting and confirming a password,
 * and handles navigation to the profile fragment.
 */
class SignUpPasswordFragment :
    SignUpPasswordHiltFragment<SignUpPasswordBinding, SignUpPasswordViewModel>() {

    /** Layout resource for this fragment. */
    override val layoutRes: Int = R.layout.fragment_sign_up_password

    /** ViewModel class reference. */
    override val viewModelClass = SignUpPasswordViewModel::class

    /**
     * Initializes observers for password and confirm password fields, and navigation.
     *
     * - Requests focus and shows keyboard for password input.
     * - Sets initial password and confirm password values and text watchers.
     * - Observes password and confirm state changes to update UI.
     * - Observes navigation event to move to the profile fragment.
     */
    override fun initializeObservers() {

        // Request focus and show keyboard for password input
        showKeyboard(binding.passwordInput.editText)

        // Set initial password value and text watcher
        binding.passwordInput.apply {
            // Each field is filled before its watcher is added, so restored values raise no
            // watcher callbacks. A missing state passes null.
            setTextValue(viewModel.passwordState.value?.value)
            editText.addTextChangedListener(PasswordTextWatcher(this@SignUpPasswordFragment))
        }

        // Set initial confirm password value and text watcher
        binding.confirmInput.apply {
            // The confirm field gets its own watcher and state, so each field's warning is driven
            // separately.
            setTextValue(viewModel.confirmState.value?.value)
            editText.addTextChangedListener(PasswordConfirmTextWatcher(this@SignUpPasswordFragment))
        }

        // Observe password state changes and update UI accordingly
        observeInView(viewModel.passwordState) { state ->
            binding.passwordInput.setState(state.value.state)
        }

        // Observe confirm password state changes and update UI accordingly
        observeInView(viewModel.confirmState) { state ->
            binding.confirmInput.setState(state.value.state)
        }

        // Observe navigation event to move to the profile fragment
        observeInView(viewModel.navigateEvent) {
            // The action id fixes the profile screen as the destination; the event supplies only
            // the screen argument.
            navigateToScreen(
                R.id.action_signUpPasswordFragment_to_navigationProfile,
                it.screen
            )
        }
    }
}
