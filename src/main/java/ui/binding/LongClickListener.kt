package ui.binding

import android.view.View
import listeners.PostClickBlock

/**
 * Long click of the data-binding classes: runs the binding's block and consumes the long click.
 */
class LongClickListener(private val block: PostClickBlock) : View.OnLongClickListener {
    override fun onLongClick(view: View): Boolean {
        block.run()
        return true
    }
}
