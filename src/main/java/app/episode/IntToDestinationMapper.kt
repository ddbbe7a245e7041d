/*
 * Wraps an Int index in a ViewerState.IndexState; non-Int input throws.
 */
package app.episode

import functions.Mapper

object IntToDestinationMapper : Mapper {
    override fun apply(value: Any): Any {
        value as Int
        return ViewerState.IndexState(value)
    }
}
