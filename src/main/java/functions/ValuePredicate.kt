package functions

import io.reactivex.rxjava3.functions.Predicate

/**
 * An Rx filter over untyped values.
 */
interface ValuePredicate : Predicate<Any> {
    override fun test(value: Any): Boolean
}
