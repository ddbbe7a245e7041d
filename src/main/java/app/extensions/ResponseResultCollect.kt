package app.extensions

import com.vellenor.data.remote.model.ResponseResult

/**
 * Hands a successful result's data to [block]; an error result is passed over.
 */
suspend fun <T> ResponseResult<T>.collectOn(block: suspend (T) -> Unit) {
    if (this is ResponseResult.Success) block(data)
}
