/*
 * Reacts only to the recycler's controls toggle by switching the fragment into fullscreen while
 * controls are hidden; every other touch and scroll callback does nothing.
 */
package app.interview.ui

import app.scroll2.EndOfScrollState
import com.vellenor.ui.interview.InterviewFragment
import com.vellenor.widget.recycler.TouchableRecyclerView

class InterviewScrollListener(
        private val fragment: InterviewFragment
): TouchableRecyclerView.Callbacks {

    override fun onTouchDown() {
    }

    override fun onPreviousTap() {
    }

    override fun onNextTap() {
    }

    override fun onScrollEdgeChanged(endOfScrollState: EndOfScrollState) {
    }

    override fun onVisibleRangeChanged(visibleStart: Int, visibleEnd: Int) {
    }

    override fun onControlsToggled(areControlsShown: Boolean) {
        // The flag is inverted, so hidden controls turn fullscreen on.
        fragment.setFullscreen(!areControlsShown)
    }

}
