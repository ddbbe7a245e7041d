package com.vellenor.ui.signupterm

import app.signup4.SignUpTermListener
import signup.terms.SignUpAction
import signup.terms.SignUpTermItem
import signup.terms.SignUpTermsViewModel
import signup.terms.SignUpViewModelBase
import viewmodel.BaseViewModel

/**
 * Keeps no state itself: it exposes the terms view model's streams and turns listener callbacks
 * into actions.
 */
class SignUpTermViewModel(
    termsViewModel: SignUpTermsViewModel
) : BaseViewModel(termsViewModel),
    SignUpTermListener{

    val eventHandler: SignUpViewModelBase = termsViewModel

    //약관데이터 상태
    val termsData = termsViewModel.termsLiveData

    //약관상세보기 액션
    val privacyNavigation = termsViewModel.navigationEvents

    //약관상세 웹보기 액션
    val webNavigation = termsViewModel.uiEvents

    /**
     * 약관 항목 클릭시 작동.
     * 처리는 [SignUpTermsViewModel] 에 전달
     */
    override fun onTermItemClick(signUpTermItem: SignUpTermItem){
        // Item taps and detail taps become separate actions on the same handler.
        eventHandler.dispatch(
            SignUpAction.SignUpTermItemClicked(signUpTermItem))
    }

    /**
     * 약관 더보기 클릭시 작동.
     * 처리는 [SignUpTermsViewModel] 에 전달
     */
    override fun onTermDetailClick(item: SignUpTermItem.RequiredTermItem){
        eventHandler.dispatch(
            SignUpAction.SignUpTermMoreSeeClicked(item))
    }

}
