/*
 * Wires the sign-in screen's relays to actions: a completed sign-in hides the keyboard and hands
 * the result to the back stack through setBackStackResult, and the other two relays open the email
 * sign-in and sign-up terms screens with each event's screen value.
 */
package com.vellenor.ui.signin

import com.vellenor.R
import app.databinding.SignInBinding
import app.extensions.observeInView
import app.extensions.setBackStackResult
import app.signin.SignInBaseFragment

class SignInFragment : SignInBaseFragment<SignInBinding, SignInViewModel>() {
    override val layoutId = R.layout.fragment_sign_in
    override val viewModelClass = SignInViewModel::class

    override fun initializeObservers() {
        hideKeyboard()

        observeInView(viewModel.loginResultEvent) {
            hideKeyboard()
            setBackStackResult(it)
        }
        observeInView(viewModel.navigateEmailSignInEvent) {
            navigate(R.id.action_navigationSignIn_to_signInEmailFragment, it.screen)
        }
        observeInView(viewModel.navigateSignUpTermEvent) {
            navigate(R.id.action_navigationSignIn_to_signUpTermFragment, it.screen)
        }
    }
}
