/*
 * Discards a Long and returns Unit, so only the arrival of a value passes on.
 */
package app.episode

import functions.Mapper

object LongToUnitMapper : Mapper {
    override fun apply(value: Any): Any {
        value as Long
        return Unit
    }

}
