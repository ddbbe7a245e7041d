// Stand-in for dev.skymansandy:scratchcardlayout (not served by the registry): a plain layout
// holding the scratch state, with the members the app calls. Nothing is drawn over the content.
package dev.skymansandy.scratchcardlayout.ui

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import dev.skymansandy.scratchcardlayout.listener.ScratchListener

class ScratchCardLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private var listener: ScratchListener? = null

    var isScratched: Boolean = false
        private set

    /** The scratched share, in percent, from which the whole content is revealed. */
    var revealFullAtPercent: Int = 100

    fun setScratchListener(listener: ScratchListener?) {
        this.listener = listener
    }

    /** Covers the content again. */
    fun resetScratch() {
        isScratched = false
    }

    /** Reveals the whole content and reports the scratch as complete. */
    fun completeScratch() {
        isScratched = true
        listener?.onScratchComplete()
    }
}
