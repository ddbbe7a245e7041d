package app.feed.model

import androidx.lifecycle.LiveData
import app.extensions.filterVellenorError
import com.vellenor.data.remote.model.ResponseResult
import com.vellenor.data.remote.model.response.VellenorErrorResponse
import com.vellenor.data.remote.model.response.VellenorServerError
import io.reactivex.rxjava3.core.Observable
import java.util.concurrent.TimeUnit

/*
 * Stream helpers PostTagViewModel chains on its events and results.
 */

/**
 * Each item is replaced by the latest value of other; items before other's first value are dropped.
 */
fun <T : Any, R : Any> Observable<T>.latestFrom(other: Observable<R>): Observable<R> =
    withLatestFrom(other) { _, latest -> latest }

/**
 * Each item is paired with the latest value of other.
 */
fun <T : Any, R : Any> Observable<T>.withLatest(other: Observable<R>): Observable<Pair<T, R>> =
    withLatestFrom(other) { item, latest -> item to latest }

/**
 * Each item is replaced by the state's current value; items are dropped while the state is unset.
 */
fun <T : Any, R : Any> Observable<T>.toLatestValue(state: LiveData<R>): Observable<R> =
    filter { state.value != null }.map { state.value!! }

/**
 * Each item is paired with the state's current value; items are dropped while the state is unset.
 */
fun <T : Any, R : Any> Observable<T>.withLatestValue(state: LiveData<R>): Observable<Pair<T, R>> =
    filter { state.value != null }.map { it to state.value!! }

/**
 * Repeated clicks within 400 ms count once, as elsewhere in the app.
 */
fun <T : Any> Observable<T>.throttleClick(): Observable<T> =
    throttleFirst(400, TimeUnit.MILLISECONDS)

/**
 * Server errors carrying the given code.
 */
fun <T> Observable<ResponseResult<T>>.filterError(error: VellenorServerError): Observable<VellenorErrorResponse> =
    filterVellenorError().filter { it.code == error }
