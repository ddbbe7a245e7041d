package com.vellenor.ui.signin

import androidx.fragment.app.u_2
import common.asLiveData
import app.nav.ResultListener
import app.resources.ResourceProvider
import app.signin.SignInNudgeFlow
import app.signin2.LastSignInNudgeFlow
import signinstore.SignInStore
import app.signin2.SignInViewModel2
import viewmodel.BaseViewModel

class SignInViewModel(
    store: SignInViewModel2,
    val resourcesProvider: ResourceProvider,
) : BaseViewModel(store), ResultListener {

    val store: SignInStore = store

    /**
     * The provided account flow is wrapped in LastSignInNudgeFlow, then in SignInNudgeFlow bound
     * to this view model, and exposed as LiveData.
     */
    val state = store.accountRepository.provide().let {
        LastSignInNudgeFlow(it).let { upstream ->
            SignInNudgeFlow(upstream, this).asLiveData()
        }
    }

    val loginResultEvent = store.loginResultRelay
    val navigateEmailSignInEvent = store.signInCompleteRelay
    val navigateSignUpTermEvent = store.loginStateRelay

    /**
     * The cast always holds, since store is the SignInViewModel2 passed to the constructor.
     */
    override fun register(activity: u_2) {
        (store as SignInViewModel2).register(activity)
    }
}
