package app.rx

import app.extensions.zipPair
import io.reactivex.rxjava3.core.Observable

/**
 * Zips this observable with [other] into pairs of their values.
 */
fun <T : Any, R : Any> Observable<T>.zipWithOptional(other: Observable<R>): Observable<Pair<T, R>> = zipPair(other)
