package app.rx

import io.reactivex.rxjava3.core.Observable

/**
 * Each value of this observable with the latest values of [first] and [second]; values of this
 * that come before both have emitted are dropped.
 */
fun <T : Any, A : Any, B : Any> Observable<T>.combineSendSources(
    first: Observable<A>,
    second: Observable<B>
): Observable<Triple<T, A, B>> =
    withLatestFrom(first, second) { value, a, b -> Triple(value, a, b) }
