package app.extensions

import io.reactivex.rxjava3.core.Observable

/**
 * Pairs each value with the one before it as (previous, current); the first value only opens the
 * first pair.
 */
fun <T : Any> Observable<T>.pairwise(): Observable<Pair<T, T>> =
        buffer(2, 1).filter { it.size == 2 }.map { Pair(it[0], it[1]) }
