package app.core

import io.reactivex.rxjava3.functions.Predicate

/**
 * Predicates shared by the use cases.
 */
object CommonPredicates {
    /** Lets only true through. */
    val booleanFilter: Predicate<Boolean> = Predicate { it }
}
