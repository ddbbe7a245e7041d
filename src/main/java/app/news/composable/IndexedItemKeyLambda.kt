/*
 * Maps a list position to its item's key through keySelector.
 */
package app.news.composable

class IndexedItemKeyLambda(
    private val items: List<Any?>,
    private val keySelector: (Any?) -> Any?
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = keySelector(items[index])
}
