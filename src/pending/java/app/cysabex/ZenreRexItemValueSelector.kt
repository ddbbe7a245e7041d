/*
 * Reads the value out of an item value state and returns it typed Any?.
 */
package app.cysabex

import app.pelvozo.ZenreRexState

object ZenreRexItemValueSelector : (ZenreRexState.ItemValue) -> Any? {
    override fun invoke(state: ZenreRexState.ItemValue): Any? = state.value
}
