/*
 * RxJava predicate that is true only for empty strings.
 */
package app.widget

import io.reactivex.rxjava3.functions.Predicate

object EmptyStringFilter : Predicate<String> {
    override fun test(t: String): Boolean =
        t.isEmpty()
}
