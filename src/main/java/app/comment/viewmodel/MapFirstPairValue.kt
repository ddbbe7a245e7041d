/*
 * Flattens a nested pair: Pair(Pair(a, b), c) becomes Pair(b, c).
 */
package app.comment.viewmodel

object MapFirstPairValue : io.reactivex.rxjava3.functions.Function<Pair<*, *>, Pair<*, *>> {
    override fun apply(pair: Pair<*, *>): Pair<Any?, Any?> {
        // The first element must itself be a Pair, or the cast throws.
        val first = pair.first as Pair<*, *>
        val prev = first.second

        val last = pair.second
        return Pair(prev, last)
    }
}
