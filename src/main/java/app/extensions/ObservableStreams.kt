package app.extensions

import androidx.lifecycle.LiveData
import io.reactivex.rxjava3.core.Observable
import java.util.concurrent.TimeUnit

/**
 * The stream helpers the post-write view model calls, over the existing Rx extensions.
 */
object ObservableStreams {
    fun <T : Any> startWithItem(source: Observable<T>, item: T): Observable<T> = source.startWithItem(item)

    /**
     * On each value of [source], the latest value of [other]; values before [other] has one are
     * dropped.
     */
    fun <T : Any, R : Any> latestFrom(source: Observable<T>, other: Observable<R>): Observable<R> = source.zipWithOther(other)

    /**
     * Each value of [source] with the current value of [state]; dropped while [state] has none.
     */
    fun <T : Any, R : Any> withLatestValue(source: Observable<T>, state: LiveData<R>): Observable<Pair<T, R>> =
        source.pairWithLiveData(state)

    /**
     * Quick bursts (the keyboard's layout passes) come through as their latest value, one per
     * 100 ms at most.
     */
    fun <T : Any> throttled(source: Observable<T>): Observable<T> = source.throttleLatest(100L, TimeUnit.MILLISECONDS, true)
}
