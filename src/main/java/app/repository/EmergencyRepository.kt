/*
 * Declares the one call that fetches the emergency message, returned as a Single of
 * ResponseResult.
 */
package app.repository

import com.vellenor.data.remote.model.ResponseResult
import com.vellenor.data.remote.model.response.EmergencyResponse
import io.reactivex.rxjava3.core.Single

interface EmergencyRepository {
    fun getEmergency(): Single<ResponseResult<EmergencyResponse>>
}
