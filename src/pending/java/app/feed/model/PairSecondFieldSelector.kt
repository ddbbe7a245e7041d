/*
 * Returns the items of the ListState held as a pair's second value.
 */
package app.feed.model

internal object PairSecondFieldSelector : iu.i_2<Any?, Any?> {
    override fun apply(value: Any?): Any? {
        return ((value as Pair<*, *>).second as PostListState.ListState).items
    }
}
