/*
 * Wraps a call outcome as either a Success holding data of type T or one of four Error kinds
 * holding the throwable, one of which also holds a parsed VellenorErrorResponse.
 */
package com.vellenor.data.remote.model

import com.vellenor.data.remote.model.response.VellenorErrorResponse

sealed class ResponseResult<out T> {

    data class Success<out T>(val data: T) : ResponseResult<T>()

    /**
     * Because T is covariant and Error extends ResponseResult<Nothing>, any Error can be used
     * wherever a ResponseResult of any type is expected.
     */
    sealed class Error(open val exception: Throwable) : ResponseResult<Nothing>() {
        data class NetworkError(override val exception: Throwable) : Error(exception)

        data class VellenorError(override val exception: Throwable, val vellenorErrorResponse: VellenorErrorResponse) : Error(exception)

        data class ServerError(override val exception: Throwable) : Error(exception)

        data class NonTransientError(override val exception: Throwable) : Error(exception)
    }

    override fun toString(): String {
        // No else branch is needed because Success and Error are the only direct subclasses of the
        // sealed class.
        return when (this) {
            is Success<*> -> "Success[data=$data]"
            is Error -> "Error[exception=$exception]"
        }
    }
}
