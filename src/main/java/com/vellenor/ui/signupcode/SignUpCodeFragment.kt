package com.vellenor.ui.signupcode

import codescreen.CodeTextWatcher
import signup.HiltSignUpFragmentBase
import com.google.android.gms.internal.ads.l8_2
import com.vellenor.R
import app.databinding.SignUpCodeBinding
import extensions.observeInView
import extensions.showKeyboard
import extensions.showKeyboardDelayed

/**
 * Fragment for inputting a verification code during sign-up.
 *
 * Handles user input for the verification code and navigation to the password screen.
 */
class SignUpCodeFragment : HiltSignUpFragmentBase<SignUpCodeBinding, SignUpCodeViewModel>() {

    /** Layout resource for this fragment. */
    override val layoutRes: Int = R.layout.fragment_sign_up_code

    /** ViewModel class reference. */
    override val viewModelClass = SignUpCodeViewModel::class

    /**
     * Initializes observers for verification code input, navigation, and resend events.
     */
    override fun initializeObservers() {

        // Request focus and show keyboard for code input
        showKeyboard(binding.codeEditText.editText)

        // Set initial code value and text watcher
        binding.codeEditText.apply {
            // The stored code is written before the watcher is attached, so restoring it raises no
            // input event for this watcher. With no state yet, null is passed.
            setTextValue(viewModel.codeState.value?.value)
            editText.addTextChangedListener(CodeTextWatcher(this@SignUpCodeFragment))
        }

        // Observe code state changes and update UI accordingly
        observeInView(viewModel.codeState) { state ->
            binding.codeEditText.setState(state.value.state)
        }

        // Observe navigation event to move to the password fragment
        observeInView(viewModel.navigateEvent) {
            navigateToScreen(
                R.id.action_signUpCodeFragment_to_signUpPasswordFragment,
                it.screen
            )
        }

        // Observe resend event and show the resend notice dialog
        observeInView(viewModel.resendEvent) {
            // With no context, as after detaching, no dialog is shown for this event.
            context?.let { ctx ->
                l8_2.b(ctx).apply {
                    title(res = R.string.sign_up_code_resend_title)
                    message(res = R.string.sign_up_code_resend_message)
                    // On confirm the old code is cleared and the keyboard is reopened after 200
                    // ms, so the resent code is typed into an empty field.
                    positiveButton(res = R.string.confirm) {
                        binding.codeEditText.clearText()
                        showKeyboardDelayed(binding.codeEditText.editText, 200L)
                    }
                }.show()
            }
        }
    }
}
