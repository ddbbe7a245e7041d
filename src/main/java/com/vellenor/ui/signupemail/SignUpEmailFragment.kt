package com.vellenor.ui.signupemail

import com.vellenor.R
import app.databinding.SignUpEmailBinding
import app.ui.signup.EmailTextWatcher
import app.ui.signup.SignUpEmailHiltFragment
import app.extensions.observeInView
import app.extensions.showKeyboard

/**
 * Fragment for entering an email address during the sign-up process.
 *
 * This fragment manages the user interface for inputting an email and handles navigation to the verification step.
 */
class SignUpEmailFragment : SignUpEmailHiltFragment<SignUpEmailBinding, SignUpEmailViewModel>() {

    /** Layout resource for this fragment. */
    override val layoutRes: Int = R.layout.fragment_sign_up_email

    /** ViewModel class reference. */
    override val viewModelClass = SignUpEmailViewModel::class

    /**
     * Initializes observers for email input and navigation.
     *
     * - Requests focus and shows keyboard for email input.
     * - Sets initial email value and text watcher.
     * - Observes email state changes and updates UI.
     * - Observes navigation event to move to the code verification fragment.
     */
    override fun initializeObservers() {

        // Request focus and show keyboard for email input
        binding.emailEditText.editText.showKeyboard()

        // Set initial email value and text watcher
        binding.emailEditText.apply {
            // The stored email is set before the watcher is added, so restoring it triggers no
            // watcher callback. A null state passes null.
            setTextValue(viewModel.emailState.value?.value)
            // The first binding pass runs before it too: setEditTextType's setSingleLine re-sends
            // the field's text, which on an empty field would read as a cleared email.
            binding.executePendingBindings()
            editText.addTextChangedListener(EmailTextWatcher(this@SignUpEmailFragment))
        }

        // Observe email state changes and update UI accordingly
        observeInView(viewModel.emailState) { state ->
            binding.emailEditText.setState(state.value.state)
        }

        // Observe navigation event to move to the code verification fragment
        observeInView(viewModel.navigateEvent) {
            // The event carries the target screen; the action id fixes the destination as the code
            // step.
            navigateToScreen(
                R.id.action_signUpEmailFragment_to_signUpCodeFragment,
                it.screen
            )
        }
    }
}
