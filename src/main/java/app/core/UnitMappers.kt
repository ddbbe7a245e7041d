package app.core

import io.reactivex.rxjava3.functions.Function

/**
 * Mappers to Unit shared by the use cases.
 */
object UnitMappers {
    /** Drops the value, leaving a bare signal. */
    val toUnit: Function<Any, Unit> = Function { Unit }
}
