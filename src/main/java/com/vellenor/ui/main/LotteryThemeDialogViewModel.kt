package com.vellenor.ui.main

import androidx.lifecycle.MutableLiveData
import app.state.CommentReplyTextWatcher as SingleEvent
import app.analytics.event.LotteryActionHandler
import app.analytics.event.LotteryState
import app.analytics.event.MainViewModel2
import app.nav.NavCommand
import app.title.viewmodel.ActionViewModel
import app.title.viewmodel.TitleViewModel2
import viewmodel.BaseViewModel

/**
 * Exposes fields of the two injected view models under dialog-facing names; every property is the
 * source object itself, so observers share its emissions.
 */
class LotteryThemeDialogViewModel(
    mainViewModel: MainViewModel2,
    titleViewModel: TitleViewModel2
) : BaseViewModel(mainViewModel, titleViewModel) {

    /**
     * Same instances as the constructor arguments, typed to the narrower interfaces.
     */
    val actions: LotteryActionHandler = mainViewModel
    private val actionViewModel: ActionViewModel = titleViewModel

    val themeEvents: SingleEvent<LotteryState.Idle> = mainViewModel.refreshSubject
    val purchaseEvents: SingleEvent<LotteryState.RetryLotteryState> = mainViewModel.lotteryTitleSubject
    val selectedTheme: MutableLiveData<LotteryState.LotteryTitleState> = mainViewModel.titleState
    val navigationEvents6: SingleEvent<NavCommand.NavigateToEpisode> = titleViewModel.screenEvents5
    val errorState: MutableLiveData<LotteryState.ScratchCompleteState> = mainViewModel.themeState
    val loadingState: MutableLiveData<LotteryState.ScratchStartState> = mainViewModel.recentTitleState
}
