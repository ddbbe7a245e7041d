package app.extensions

import io.reactivex.rxjava3.core.Observable

/**
 * Zips this observable with [other] and keeps the values of this observable (the sign-up steps
 * wait for their route before they go on).
 */
fun <T : Any, R : Any> Observable<T>.ZipFlow(other: Observable<R>): Observable<T> = zipKeepFirst(other)

/**
 * Lets a click through only after a second without another one.
 */
fun <T : Any> Observable<T>.DebounceFlow(): Observable<T> = debounceOneSecond()
