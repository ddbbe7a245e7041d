package app.relay

import com.jakewharton.rxrelay3.PublishRelay
import com.jakewharton.rxrelay3.Relay
import io.reactivex.rxjava3.core.Observer

/**
 * Relay that hands each value only to the subscribers present when it is accepted (a
 * PublishRelay); nothing is replayed.
 */
class ResultRelay<T : Any> : Relay<T>() {
    private val relay: PublishRelay<T> = PublishRelay.create()

    override fun accept(value: T) = relay.accept(value)

    override fun hasObservers(): Boolean = relay.hasObservers()

    override fun subscribeActual(observer: Observer<in T>) = relay.subscribe(observer)
}
