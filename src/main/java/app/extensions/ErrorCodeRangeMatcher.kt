/*
 * RxJava predicate that casts each item to VellenorErrorResponse and passes it when the ordinal of
 * its code falls inside validCodes.
 */
package app.extensions

import com.vellenor.data.remote.model.response.VellenorErrorResponse
import io.reactivex.rxjava3.functions.Predicate

class ErrorCodeRangeMatcher<T : Any>(private val validCodes: IntRange) : Predicate<T> {
    /**
     * A null code gives false, and an item of another type throws ClassCastException.
     */
    override fun test(error: T): Boolean = when (val response = error as VellenorErrorResponse) {
        else -> response.code?.ordinal?.let { it in validCodes } ?: false
    }
}
