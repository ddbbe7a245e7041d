package extensions

import androidx.lifecycle.LiveData
import io.reactivex.rxjava3.core.Observable

/**
 * Starts with [default] before the first value.
 */
fun <T : Any> Observable<T>.withDefault(default: T): Observable<T> = startWithItem(default)

/**
 * Each value paired with the current value of [liveData], null while it has none.
 */
fun <T : Any, R> Observable<T>.pairWithValueOf(liveData: LiveData<R>): Observable<Pair<T, R?>> =
    map { it to liveData.value }
