/*
 * Declares the fetch of the emergency message as an Observable of ResponseResult wrapping
 * EmergencyResponse.
 */
package app.repository2

import com.vellenor.data.remote.model.ResponseResult
import com.vellenor.data.remote.model.response.EmergencyResponse
import io.reactivex.rxjava3.core.Observable

interface EmergencyRepository {
    fun fetchEmergencyMessage(): Observable<ResponseResult<EmergencyResponse>>
}
