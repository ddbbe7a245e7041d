/*
 * RxJava predicate that passes only false values; non-Boolean input throws ClassCastException.
 */
package app.web

class BooleanInversePredicate : io.reactivex.rxjava3.functions.Predicate<Any> {
    override fun test(b: Any): Boolean {
        return !(b as Boolean)
    }

    companion object {
        val instance = BooleanInversePredicate()
    }
}
