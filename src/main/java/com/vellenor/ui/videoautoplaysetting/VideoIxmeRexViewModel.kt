/*
 * Wraps an autoplay use case for a settings sheet. It keeps the use case under its base type,
 * republishes three of its states under new names, and builds an action sender on it for the
 * bindings.
 */
package com.vellenor.ui.videoautoplaysetting

import ixmerex.BaseAutoplayViewModel
import ixmerex.AutoplayViewModel as VideoIxmeRexUseCase
import viewmodel.BaseViewModel

class VideoIxmeRexViewModel(
    base: VideoIxmeRexUseCase,
) : BaseViewModel(base) {

    val useCase: BaseAutoplayViewModel = base
    val autoplayEnabled = base.itemsState
    val quality = base.itemsResult
    val wifiOnly = base.statusState

    /** The sheet's bindings send their taps through this. */
    @JvmField
    val actions = AutoplayActionSender(base)

}
