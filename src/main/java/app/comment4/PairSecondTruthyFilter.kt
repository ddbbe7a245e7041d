/*
 * Passes a pair only when its second element is Boolean true.
 */
package app.comment4

import io.reactivex.rxjava3.functions.Predicate

object PairSecondTruthyFilter : Predicate<Any> {
    override fun test(it: Any): Boolean {
        val pair = it as Pair<*, *>
        return pair.second as Boolean
    }
}
