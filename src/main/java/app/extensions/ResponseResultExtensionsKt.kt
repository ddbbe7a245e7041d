/*
 * Rx and coroutine helpers that turn Retrofit responses and throwables into ResponseResult values,
 * then split streams of those results into successes or error messages. transformResponseResult is
 * the entry point: a non-2xx response goes through the policy's handleError and then
 * toErrorResult, which sorts each failure into one of four error kinds. Every filter function
 * starts with ofType on ResponseResult.Error or its VellenorError subtype, so successes never
 * reach the message mappers, while successes and filterSuccess keep only the data. Two chains end
 * in onErrorReturnItem, which turns a stream failure into the common error string.
 */
package app.extensions

import app.gson.GsonProvider
import app.logging.Logger
import app.remote.NetworkErrorPolicy
import app.remote.RemoteCallTransformer
import app.resources.ScreenUtils
import com.vellenor.R
import com.vellenor.data.remote.model.ResponseResult
import com.vellenor.data.remote.model.response.VellenorErrorResponse
import com.vellenor.data.remote.model.response.VellenorServerError
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import retrofit2.HttpException
import retrofit2.Response
import java.io.IOException
import java.nio.charset.Charset

/**
 * ofType passes ResponseResult.Error and all of its subtypes, and drops successes.
 */
inline fun <T> Observable<ResponseResult<T>>.filterError(): Observable<ResponseResult.Error> {
    return ofType(ResponseResult.Error::class.java)
}

inline fun <T> Observable<ResponseResult<T>>.filterErrorOrDefault(): Observable<String> {
    return filterError().filter(NonNetworkErrorFilter).map(ErrorMessageMapper)
}

inline fun <T> Observable<ResponseResult<T>>.filterErrorWithServerErrors(vararg serverError: VellenorServerError): Observable<String> {
    // With onErrorReturnItem, a failing upstream or predicate emits the common error string once
    // and then completes instead of signalling the error.
    return filterError().filter(NonNetworkErrorPredicate).filter(ServerErrorCodeExcluder(serverError)).map(ErrorMessageMapper).onErrorReturnItem(
        ScreenUtils.context.getString(R.string.common_error_message)
    )
}

inline fun <T> Observable<ResponseResult<T>>.filterVellenorError(): Observable<VellenorErrorResponse> {
    // Only VellenorError values are kept, so NetworkError, ServerError and NonTransientError never
    // reach this chain's filters.
    return ofType(ResponseResult.Error.VellenorError::class.java).map(ErrorResponseExtractor)
}

inline fun <T> Observable<ResponseResult<T>>.filterVellenorErrorByServerError(vararg serverError: VellenorServerError): Observable<String> {
    return filterVellenorError().filter(ServerErrorCodeMatcher(serverError)).map(ErrorMessageMapper2)
}

inline fun <T> Observable<ResponseResult<T>>.filterVellenorErrorInRange(range: IntRange): Observable<String> {
    return filterVellenorError().filter(ErrorCodeRangeMatcher(range)).map(ErrorMessageMapper2)
}

inline fun <T> Observable<ResponseResult<T>>.filterVellenorErrorByServerErrors(vararg serverError: VellenorServerError): Observable<String> {
    return filterVellenorError().filter(ServerErrorFilter(serverError)).map(ErrorMessageMapper2)
}

/**
 * Only VellenorError carries a server message; every other error gets the generic string.
 */
fun ResponseResult.Error.getErrorMessage(): String? {
    // The server message is nullable, so a VellenorError without a message yields null rather than
    // the generic string.
    return if (this is ResponseResult.Error.VellenorError) {
        vellenorErrorResponse.message
    } else {
        ScreenUtils.context.getString(R.string.common_error_message)
    }
}

/**
 * Like filterErrorWithServerErrors, this replaces a stream failure with the common error string.
 */
inline fun <T> Observable<ResponseResult<T>>.filterErrorMessage(): Observable<String> {
    return ofType(ResponseResult.Error::class.java).filter(NetworkErrorFilter)
        .map(ErrorMessageExtractor).onErrorReturnItem(
            ScreenUtils.context.getString(R.string.common_error_message)
        )
}


fun <T : Any> Observable<ResponseResult<T>>.filterSuccess(): Observable<T> = successes()

/**
 * The data of each success, keeping its type; errors are dropped.
 */
@Suppress("UNCHECKED_CAST")
fun <T : Any> Observable<ResponseResult<T>>.successes(): Observable<T> {
    // Success is matched without its type argument, so the cast back to T is unchecked; it relies
    // on the source being typed ResponseResult<T>.
    return ofType(ResponseResult.Success::class.java).map { it.data as T }
}

suspend fun <T> handleResult(
    response: ResponseResult<T>,
    onError: (suspend (ResponseResult.Error) -> Unit) = {},
    onSuccess: (suspend (T) -> Unit) = {},
) {
    // Both defaults do nothing, so a caller can pass only the branch it cares about.
    when (response) {
        is ResponseResult.Success -> onSuccess(response.data)
        is ResponseResult.Error -> onError(response)
    }
}

/**
 * Maps a failure to its error kind: an HTTP error whose body parses becomes VellenorError, any
 * other HTTP error becomes ServerError, an IOException becomes NetworkError, and anything else
 * becomes NonTransientError.
 */
fun toErrorResult(throwable: Throwable): ResponseResult.Error {
    return when (throwable) {
        is HttpException -> {
            return try {
                // Reading from a clone of the okio buffer leaves the original buffered body bytes
                // unconsumed; a null anywhere along the chain gives a null string.
                val errorResponse = throwable.response()?.errorBody()?.source()?.buffer?.clone()
                    ?.readString(Charset.forName("UTF-8"))
                // A null string makes Gson return null, which fails the non-null declaration, and
                // malformed JSON throws; both cases land in the catch and produce ServerError.
                val vellenorErrorResponse: VellenorErrorResponse = GsonProvider.gson.fromJson(
                    errorResponse, VellenorErrorResponse::class.java
                )
                ResponseResult.Error.VellenorError(throwable, vellenorErrorResponse)
            } catch (exception: Exception) {
                ResponseResult.Error.ServerError(throwable)
            }
        }
        is IOException -> {
            // Covers transport failures such as a SocketTimeoutException.
            ResponseResult.Error.NetworkError(throwable)
        }
        else -> {
            ResponseResult.Error.NonTransientError(throwable)
        }
    }
}


fun <T : Any> Observable<T>.mapResponseFlow(block: (T) -> Unit): Observable<T> {
    // doAfterNext runs block after each item has been delivered downstream, so subscribers see the
    // item before block's side effect; the item passes on unchanged.
    return doAfterNext { block(it) }
}

/**
 * block runs on a success before it goes downstream, so what it saves (tokens after a sign-in) is
 * stored when the next request starts.
 */
fun <T> Single<ResponseResult<T>>.mapResponseFlowOf(block: (T) -> Unit): Single<ResponseResult<T>> {
    // Error results pass through without calling block.
    return doOnSuccess { if (it is ResponseResult.Success) block(it.data) }
}

@Suppress("UNCHECKED_CAST")
fun <T> Response<T>.transformResponseResult(networkError: RemoteCallTransformer<NetworkErrorPolicy>): ResponseResult<T> {
    return try {
        // A non-2xx response is thrown as an HttpException so that toErrorResult can try to parse
        // its error body.
        if (!isSuccessful) throw HttpException(this)
        // A missing body fails the cast and is reported through the error path
        body()?.let { ResponseResult.Success(it) } as ResponseResult<T>
    } catch (error: Exception) {
        Logger.log("transformResponse Error - " + error.message)
        // The policy receives the raw exception before it is classified, whether it is a thrown
        // HttpException or a failure from the body cast.
        networkError.handleError(error)
        toErrorResult(error)
    }
}
