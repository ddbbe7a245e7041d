package app.core

import io.reactivex.rxjava3.functions.Function

/**
 * Mappers shared by the use cases.
 */
object CommonMappers {
    /** Drops the value, leaving a bare signal. */
    val toUnit: Function<Any, Unit> = Function { Unit }
}
