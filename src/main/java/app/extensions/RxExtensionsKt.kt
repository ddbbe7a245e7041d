package app.extensions

import androidx.lifecycle.LiveData
import app.logging.Logger
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.BiFunction
import io.reactivex.rxjava3.functions.Consumer
import java.util.concurrent.TimeUnit

/**
 * Shared no-op used as the default completion handler.
 */
internal object CompleteAction : () -> Unit {
    override fun invoke() = Unit
}

internal object IgnoreValue : (Any) -> Unit {
    override fun invoke(value: Any) = Unit
}

/**
 * Logs and then throws again, so the error is not swallowed by the subscriber.
 */
internal object LogAndRethrow : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        Logger.error("Rx Error - $error")
        throw error
    }
}

internal class ConsumerAdapter<T : Any>(private val action: (T) -> Unit) : Consumer<T> {
    override fun accept(t: T) = action(t)
}

/**
 * Every callback is optional; without onError, errors are logged and rethrown instead of being
 * ignored.
 */
fun <T : Any> Observable<T>.subscribeBy(onNext: (T) -> Unit = IgnoreValue,
                                        onError: (Throwable) -> Unit = LogAndRethrow,
                                        onComplete: () -> Unit = CompleteAction): Disposable =
        subscribe(ConsumerAdapter(onNext), ConsumerAdapter(onError), RunnableAdapter(onComplete))

fun Completable.subscribeCompletable() {
    subscribe(RunnableAdapter(CompleteAction),
            ConsumerAdapter(LogAndRethrow))
}

/**
 * Emits a value only after the source has been quiet for 1000 ms.
 */
fun <T: Any> Observable<T>.debounceOneSecond() = debounce(1000, TimeUnit.MILLISECONDS)

/**
 * Emits nothing of this until targetObservable completes; its values are dropped, and its error
 * ends the result.
 */
fun <T : Any, R : Any> Observable<T>.chainAfter(targetObservable: Observable<R>): Observable<T> =
        startWith(targetObservable.ignoreElements().toObservable<T>())

/**
 * The given value is emitted before any value of this.
 */
fun <T : Any> Observable<T>.chainValue(value: T): Observable<T> =
        startWith(Observable.just(value))

/**
 * Zips this observable with [other] and keeps only the values of this observable.
 */
fun <T : Any, R : Any> Observable<T>.zipKeepFirst(other: Observable<R>): Observable<T> =
        zipWith(other, BiFunction<T, R, T> { value, _ -> value })

/**
 * Zips this observable with [other], emitting the values of [other].
 */
fun <T : Any> Observable<T>.zipOptional(other: Observable<T>): Observable<T> =
        zipWith(other,
        BiFunction<T, T, T> { t1, t2 -> t2})


/**
 * Pairs the values with [dependency] through [zipPair], keeps the complete pairs and
 * maps them back to the values of *this*.
 */
fun <T : Any, R : Any> Observable<T>.chain(dependency: Observable<R>): Observable<T> =
        zipPair(dependency)
                .filter { it.second != null }
                .map { it.first }

/**
 * Combines each value with the first value of *this* observable.
 */
fun <T : Any> Observable<T>.pairWithFirst(): Observable<Pair<T, T>> =
        Observable.combineLatest(this, take(1), BiFunction<T, T, Pair<T, T>> { value, first -> Pair(value, first) })

/**
 * Combines each value with the current value of [liveData], flattened into a [Triple]
 */
fun <T : Any, V1 : Any, V2 : Any> Observable<T>.combineWithLiveData(liveData: LiveData<Pair<V1, V2>>): Observable<Triple<T, V1, V2>> =
        pairWithLiveData(liveData).map {
            // Flattens (value, (a, b)) into (value, a, b).
            Triple(it.first, it.second.first, it.second.second)
        }

/**
 * Drops the values of *this* observable while [liveData] has no value and pairs the others
 * with the current value of [liveData] in a [Pair] structure
 */
fun <T : Any, R : Any> Observable<T>.pairWithLiveData(liveData: LiveData<R>): Observable<Pair<T, R>> =
        filter(HasLiveDataValue(liveData)).map(LiveDataCombiner(liveData))

/**
 * Zips this observable with [other] into pairs of their values.
 */
fun <T : Any, R : Any> Observable<T>.zipPair(other: Observable<R>): Observable<Pair<T, R>> =
        zipWith(other, BiFunction<T, R, Pair<T, R>> { value, otherValue -> Pair(value, otherValue) })

/**
 * Hides the source (a relay or subject) behind a plain Observable, so subscribers cannot cast it
 * back and push values into it.
 */
fun <T : Any> Observable<T>.toSafeObservable(): Observable<T> = hide()
