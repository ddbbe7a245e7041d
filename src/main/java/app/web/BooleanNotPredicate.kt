/*
 * RxJava predicate that lets only false through, with one shared instance.
 */
package app.web

class BooleanNotPredicate : io.reactivex.rxjava3.functions.Predicate<Any> {
    override fun test(b: Any): Boolean {
        return !(b as Boolean)
    }

    companion object {
        val instance = BooleanNotPredicate()
    }
}
