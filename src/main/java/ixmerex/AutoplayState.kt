/*
 * States the autoplay view model publishes: dismissal, the option list, or the status that was
 * just clicked.
 */
package ixmerex

import com.vellenor.data.local.entity.VideoAutoplayStatus

sealed class AutoplayState {
    object Dismissed : AutoplayState()
    data class ItemState(val items: List<AutoplayItem>) : AutoplayState()
    data class ItemClickedState(val status: VideoAutoplayStatus) : AutoplayState()
}
