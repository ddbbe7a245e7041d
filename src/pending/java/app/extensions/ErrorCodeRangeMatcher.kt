package app.extensions

import com.vellenor.data.remote.model.response.VellenorErrorResponse
import iu.j_2

/**
 * Compares the enum ordinal, so the range refers to declaration positions, not numeric codes.
 */
class ErrorCodeRangeMatcher<T>(private val validCodes: IntRange) : j_2<T> {
    override fun test(error: T): Boolean = when (val response = error as VellenorErrorResponse) {
        else -> response.code?.ordinal?.let { it in validCodes } ?: false
    }
}
