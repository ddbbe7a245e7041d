/*
 * A boolean test on one value; being a fun interface, it accepts lambdas.
 */
package app.filter

fun interface Predicate2<T> {
    fun test(t: T): Boolean
}
