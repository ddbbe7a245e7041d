package app.common

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Posted by a view holder on one of its views: once the current layout pass is over, the view is
 * laid out again with what the holder bound into it. kind tells the holder's posts apart.
 */
class HolderViewRunnable(
    private val holder: RecyclerView.ViewHolder,
    private val kind: Int,
    private val view: View
) : Runnable {
    override fun run() {
        view.requestLayout()
    }
}
