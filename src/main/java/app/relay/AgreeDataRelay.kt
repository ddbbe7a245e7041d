package app.relay

import com.jakewharton.rxrelay3.BehaviorRelay
import com.jakewharton.rxrelay3.Relay
import io.reactivex.rxjava3.core.Observer

/**
 * Relay that keeps the latest value and replays it to each new subscriber (a BehaviorRelay).
 */
class AgreeDataRelay<T : Any> : Relay<T>() {
    private val relay: BehaviorRelay<T> = BehaviorRelay.create()

    override fun accept(value: T) = relay.accept(value)

    override fun hasObservers(): Boolean = relay.hasObservers()

    override fun subscribeActual(observer: Observer<in T>) = relay.subscribe(observer)
}
