/*
 * Wires the email sign-in form to its view model. Both inputs are first seeded from the view
 * model's current email and password state, and only then get the watchers and focus listeners
 * that report edits back. Each field's state stream then drives that input's visual state. A
 * dialog event shows a two-button dialog that can resubmit, and navigation events lead to back
 * handling, password find or password change.
 */
package com.vellenor.ui.signinemail

import com.afollestad.materialdialogs.MaterialDialog as l8_2
import com.vellenor.R
import app.databinding.SignInEmailBinding
import app.ui.signinemail.EmailFocusListener
import emailsignin.EmailTextWatcher
import emailsignin.PasswordTextWatcher
import app.ui.signinemail.SignInEmailBaseFragment
import app.extensions.observeInView
import app.extensions.showKeyboard
import kotlin.reflect.KClass
import app.ui.listeners.FragmentFocusListener
import signin.SignInEvent

class SignInEmailFragment : SignInEmailBaseFragment<SignInEmailBinding, SignInEmailViewModel>() {

    override val layoutRes: Int = R.layout.fragment_sign_in_email
    override val viewModelClass: KClass<SignInEmailViewModel> = SignInEmailViewModel::class

    /** Read by FragmentFocusListener's email branch. */
    @JvmField
    val ____fixLint = 0

    override fun initializeObservers() {
        // Opens the keyboard on the email field first, so input starts there.
        binding.emailEdit.editText.showKeyboard()

        // The outer value is the LiveData's current state, which is null when nothing has been
        // posted yet. The inner value is that state's payload, so a null at either level passes
        // null to setTextValue.
        val initialEmail = viewModel.emailState.value?.value
        binding.emailEdit.setTextValue(initialEmail)
        binding.emailEdit.editText.addTextChangedListener(EmailTextWatcher(this))
        binding.emailEdit.editText.onFocusChangeListener = EmailFocusListener(this)
        val initialPassword = viewModel.passwordState.value?.value
        binding.passwordEdit.setTextValue(initialPassword)
        binding.passwordEdit.editText.addTextChangedListener(PasswordTextWatcher(this))
        // The password field uses the shared FragmentFocusListener with 1 as its second argument,
        // while the email field has its own EmailFocusListener.
        binding.passwordEdit.editText.onFocusChangeListener = FragmentFocusListener(this, 1)
        observeInView(viewModel.emailState) {
            binding.emailEdit.setState(it.value.state)
        }
        observeInView(viewModel.passwordState) {
            binding.passwordEdit.setState(it.value.state)
        }
        // context is null once the fragment is detached, and then the event is dropped without
        // showing a dialog.
        observeInView(viewModel.dialogEvent) { errorState ->
            context?.let { context ->
                // Builds the dialog bound to this context
                val dialog = l8_2(context).apply {
                    title(text = errorState.title)
                    message(text = errorState.message)
                    // Confirming dispatches a new SubmitEvent to the component, while the negative
                    // button only closes the dialog.
                    positiveButton(text = errorState.positiveButtonText) {
                        viewModel.component.dispatch(SignInEvent.SubmitEvent())
                    }
                    negativeButton(text = errorState.negativeButtonText)
                }
                dialog.show()
            }
        }
        observeInView(viewModel.navigationEvent, ::handleNavigationState)
        observeInView(viewModel.findPasswordEvent) { navigation ->
            navigateToScreen(R.id.action_signInEmailFragment_to_passwordFindFragment, navigation.screen)
        }
        observeInView(viewModel.changePasswordEvent) { navigation ->
            navigateToScreen(R.id.action_signInEmailFragment_to_passwordChangeFragment, navigation.screen)
        }
    }
}
