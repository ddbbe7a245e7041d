package app.comment4

import iu.j_2

/**
 * Passes only pairs whose second element is true; a non-Boolean or null second throws.
 */
object PairSecondTruthyFilter : j_2<Any> {
    override fun test(it: Any): Boolean {
        val pair = it as Pair<*, *>
        return pair.second as Boolean
    }
}
