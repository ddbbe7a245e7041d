package app.events

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource

/**
 * A source of events read as one stream: the sign-in clients take the activity's events from
 * [stream].
 */
class EventStream<T : Any>(val stream: Observable<T>)

fun <T : Any> ObservableSource<T>.asEventStream(): EventStream<T> = EventStream(Observable.wrap(this))
