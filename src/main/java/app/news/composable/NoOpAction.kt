/*
 * A function object that does nothing, used as the card's default click handler.
 */
package app.news.composable

object NoOpAction : () -> Unit {
    override fun invoke() = Unit
}
