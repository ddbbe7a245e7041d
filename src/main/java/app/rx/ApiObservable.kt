package app.rx

import io.reactivex.rxjava3.core.Single

/**
 * The return type of the Retrofit APIs: a Single that the call adapters fill with one
 * ResponseResult. Repositories return the APIs' Single values under this name.
 */
typealias ApiObservable<T> = Single<T>
