/*
 * Wraps a function so that calling it discards the function's return value.
 */
package app.extensions

class ConsumerLambda<T : Any, R : Any?>(private val consumer: (T) -> R) : (T) -> Unit {
    override fun invoke(it: T) {
        consumer(it)
    }
}
