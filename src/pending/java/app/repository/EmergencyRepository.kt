package app.repository

import com.vellenor.data.remote.model.ResponseResult
import com.vellenor.data.remote.model.response.EmergencyResponse
import gu.o_2

/**
 * A single fetch with no parameters.
 */
interface EmergencyRepository {
    fun getEmergency(): o_2<ResponseResult<EmergencyResponse>>
}
