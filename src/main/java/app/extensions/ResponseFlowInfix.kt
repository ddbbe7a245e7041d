package app.extensions

import com.vellenor.data.remote.model.ResponseResult
import io.reactivex.rxjava3.core.Observable

/**
 * The infix form the first commit's pieces use on a request's results (`request mapResponseFlow
 * block`): block runs with the data of each success after it has gone downstream; every result
 * is passed on unchanged.
 */
@Suppress("UNCHECKED_CAST")
infix fun <T> Observable<*>.mapResponseFlow(block: (T) -> Unit): Observable<*> =
    doAfterNext { if (it is ResponseResult.Success<*>) block(it.data as T) }
