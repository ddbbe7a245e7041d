package app.extensions

import io.reactivex.rxjava3.core.Observable

/**
 * Lets a value through only while the latest value of [condition] is true; values that come
 * before [condition] has emitted are dropped.
 */
fun <T : Any> Observable<T>.filterWhen(condition: Observable<Boolean>): Observable<T> =
    withLatestFrom(condition) { value, passes -> value to passes }
        .filter { it.second }
        .map { it.first }
