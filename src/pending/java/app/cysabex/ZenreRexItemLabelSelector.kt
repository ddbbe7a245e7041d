/*
 * Reads the label out of an item label state and returns it typed Any?.
 */
package app.cysabex

import app.pelvozo.ZenreRexState

object ZenreRexItemLabelSelector : (ZenreRexState.ItemLabel) -> Any? {
    override fun invoke(state: ZenreRexState.ItemLabel): Any? = state.label
}
