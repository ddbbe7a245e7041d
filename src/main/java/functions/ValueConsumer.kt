package functions

import io.reactivex.rxjava3.functions.Consumer

/**
 * An Rx consumer of untyped values (doOnNext, subscribe).
 */
interface ValueConsumer : Consumer<Any> {
    override fun accept(value: Any)
}
