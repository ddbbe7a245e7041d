/*
 * Implements EmergencyRepository by passing the call straight to the injected EmergencyApi and
 * returning its Single as is, with no mapping, caching or error handling added.
 */
package app.repository

import api.EmergencyApi
import com.vellenor.data.remote.model.ResponseResult
import com.vellenor.data.remote.model.response.EmergencyResponse
import io.reactivex.rxjava3.core.Single

class EmergencyRepositoryImpl(private val emergencyService: EmergencyApi) : EmergencyRepository {

    override fun getEmergency(): Single<ResponseResult<EmergencyResponse>> {
        return emergencyService.getEmergencyMessage()
    }
}
