/*
 * A smooth scroller that finishes with the target view aligned to the list's start edge.
 */
package app.extensions

import android.content.Context
import androidx.recyclerview.widget.LinearSmoothScroller

class UnscrollableLayoutManager(context: Context) : LinearSmoothScroller(context) {

    override fun getVerticalSnapPreference(): Int {
        return SNAP_TO_START
    }
}
