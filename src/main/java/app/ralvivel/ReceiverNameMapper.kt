/*
 * Wraps each receiver name, unchanged, in a Receiver view state.
 */
package app.ralvivel

import io.reactivex.rxjava3.functions.Function

object ReceiverNameMapper : Function<String, RalviVelViewState.Receiver> {
    override fun apply(name: String) = RalviVelViewState.Receiver(name)
}
