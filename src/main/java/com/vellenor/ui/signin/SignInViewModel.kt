/*
 * Builds the sign-in screen state from the account repository's last sign-in provider flow,
 * wrapped in LastSignInNudgeFlow, then SignInNudgeFlow, then converted to LiveData. Relays of
 * SignInViewModel2 are re-exposed under the fragment's event names, and onResult passes the
 * activity straight to the store.
 */
package com.vellenor.ui.signin

import androidx.fragment.app.FragmentActivity as u_2
import androidx.lifecycle.asLiveData
import app.nav.ResultListener
import app.resources.ResourceProvider
import app.signin.SignInNudgeFlow
import app.signin2.LastSignInNudgeFlow
import app.signin2.SignInViewModel2
import viewmodel.BaseViewModel

class SignInViewModel(
    store: SignInViewModel2,
    val resourcesProvider: ResourceProvider,
) : BaseViewModel(store), ResultListener {

    val store: SignInViewModel2 = store

    val state = store.accountRepository.getLastSignInProviderFlow().let {
        LastSignInNudgeFlow(it).let { upstream ->
            SignInNudgeFlow(upstream, this).asLiveData()
        }
    }

    val loginResultEvent = store.signInCompleteRelay
    val navigateEmailSignInEvent = store.loginStateRelay
    val navigateSignUpTermEvent = store.loginResultRelay

    override fun onResult(activity: u_2) {
        store.onResult(activity)
    }
}
