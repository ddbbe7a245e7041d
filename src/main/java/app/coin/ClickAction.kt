/*
 * Wraps a lambda in a class that is itself a function and forwards each call.
 */
package app.coin

internal class ClickAction(val onClick: () -> Unit): () -> Unit {

    override fun invoke() { onClick() }
}
