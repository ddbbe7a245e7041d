package functions

import io.reactivex.rxjava3.functions.BiFunction

/**
 * An Rx combining step over two untyped values (combineLatest, withLatestFrom, zip).
 */
interface BiMapper : BiFunction<Any, Any, Any> {
    override fun apply(t1: Any, t2: Any): Any
}
