// Stand-in for dev.skymansandy:scratchcardlayout (not served by the registry): the scratch
// listener, with the members the app calls.
package dev.skymansandy.scratchcardlayout.listener

import dev.skymansandy.scratchcardlayout.ui.ScratchCardLayout

interface ScratchListener {
    fun onScratchStarted()

    fun onScratchProgress(scratchCardLayout: ScratchCardLayout, atLeastScratchedPercent: Int)

    fun onScratchComplete()
}
