package com.vellenor.ui.videoautoplaysetting

import ixmerex.AutoplayAction
import ixmerex.BaseAutoplayViewModel

/**
 * Hands the autoplay sheet's taps to its use case: `c` is the name the sheet's binding calls
 * (VideoIxmeRexBinding2, the title), `send` the name its rows call (VideoIxmeRexItemBinding).
 */
class AutoplayActionSender(private val useCase: BaseAutoplayViewModel) {
    fun c(action: AutoplayAction) = useCase.dispatch(action)
    fun send(action: AutoplayAction) = useCase.dispatch(action)
}
