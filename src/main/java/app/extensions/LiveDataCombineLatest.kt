package app.extensions

import androidx.lifecycle.LiveData
import io.reactivex.rxjava3.functions.BiFunction

/**
 * Two-source form of combineLatest: emits once both sources hold a value, then on every change of either.
 */
@Suppress("UNCHECKED_CAST")
fun <A : Any, B : Any, R : Any> LiveData<A>.combineLatest(other: LiveData<B>, combiner: BiFunction<A, B, R>): LiveData<R> =
    combineLatest(
        io.reactivex.rxjava3.functions.Function<Array<Any>, Any> { values -> combiner.apply(values[0] as A, values[1] as B) as Any },
        this as LiveData<Any?>,
        other as LiveData<Any?>,
    ) as LiveData<R>
