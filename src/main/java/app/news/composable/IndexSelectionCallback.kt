/*
 * Turns a Boolean callback into one that reports a fixed index and ignores the flag.
 */
package app.news.composable

class IndexSelectionCallback(
    private val index: Int,
    private val callback: (Int) -> Unit
) : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
        callback(index)
    }
}
