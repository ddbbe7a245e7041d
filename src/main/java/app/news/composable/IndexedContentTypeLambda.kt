/*
 * Maps a list position to the selector's content type for that item, and an index outside the list
 * throws.
 */
package app.news.composable

class IndexedContentTypeLambda(
    private val items: List<Any?>,
    private val contentTypeSelector: (Any?) -> Any?
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = contentTypeSelector(items[index])
}
