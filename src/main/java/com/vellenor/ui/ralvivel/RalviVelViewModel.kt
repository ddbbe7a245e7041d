package com.vellenor.ui.ralvivel

import androidx.lifecycle.LiveData
import app.nav.NavCommand
import app.ralvivel.BaseRalviVelViewModel
import app.ralvivel.RalviVelViewModel as RalviVelUseCase
import app.ralvivel.RalviVelViewState
import livedata.SingleLiveEvent
import viewmodel.BaseViewModel

/**
 * View model of the reader letter screen: exposes the states and events of its use case under the
 * names the layout binding reads.
 */
class RalviVelViewModel(useCase: RalviVelUseCase) : BaseViewModel(useCase) {

    /** The use case, typed as the action receiver the layout and the text watcher dispatch to. */
    @JvmField
    val actions: BaseRalviVelViewModel = useCase

    @JvmField
    val hintState: LiveData<RalviVelViewState.Hint> = useCase.titleText

    @JvmField
    val receiverState: LiveData<RalviVelViewState.Receiver> = useCase.sendButton

    @JvmField
    val headerState: LiveData<RalviVelViewState.Sender> = useCase.profileState

    @JvmField
    val footerState: LiveData<RalviVelViewState.TextCount> = useCase.toastState

    @JvmField
    val sendButtonState: LiveData<RalviVelViewState.SendButton> = useCase.inputState

    /** A cancel while text is written: the screen asks before leaving. */
    val confirmExitEvents: SingleLiveEvent<RalviVelViewState.Idle> = useCase.navigationEvents

    /** The screen closes. */
    val backEvents: SingleLiveEvent<NavCommand.Back> = useCase.toastEvents
}
