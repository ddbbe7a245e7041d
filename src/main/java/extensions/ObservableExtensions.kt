package extensions

import androidx.lifecycle.LiveData
import app.extensions.ErrorCodeRangeMatcher
import app.extensions.filterVellenorError
import com.vellenor.data.remote.model.ResponseResult
import com.vellenor.data.remote.model.response.VellenorErrorResponse
import com.vellenor.data.remote.model.response.VellenorServerError
import io.reactivex.rxjava3.core.Observable
import java.util.concurrent.TimeUnit

/**
 * Each value of this observable becomes the current value of [liveData]; values that come while
 * [liveData] has none are dropped.
 */
fun <T : Any, R : Any> Observable<T>.mapToValueOf(liveData: LiveData<R>): Observable<R> =
    filter { liveData.value != null }.map { liveData.value!! }

/**
 * True while both this observable and [other] last emitted true; waits until both have emitted.
 */
fun Observable<Boolean>.combineWith(other: Observable<Boolean>): Observable<Boolean> =
    Observable.combineLatest(this, other) { first, second -> first && second }

/**
 * The server errors of this result stream whose code is one of [codes].
 */
fun <T> Observable<ResponseResult<T>>.errorsOf(vararg codes: VellenorServerError): Observable<VellenorErrorResponse> =
    filterVellenorError().filter { it.code in codes }

/**
 * The server errors of this result stream whose code lies in [range], a range of
 * VellenorServerError ordinals as `first..last` gives it.
 */
fun <T> Observable<ResponseResult<T>>.errorsIn(range: IntRange): Observable<VellenorErrorResponse> =
    filterVellenorError().filter(ErrorCodeRangeMatcher(range))

/**
 * Runs [action] with the data of each success; the results themselves pass on unchanged.
 */
fun <T : Any> Observable<ResponseResult<T>>.onSuccess(action: (T) -> Unit): Observable<ResponseResult<T>> =
    doOnNext { if (it is ResponseResult.Success) action(it.data) }

/**
 * Lets one click through and drops the repeats of the next 400 ms.
 */
fun <T : Any> Observable<T>.throttleClicks(): Observable<T> =
    throttleFirst(400L, TimeUnit.MILLISECONDS)
