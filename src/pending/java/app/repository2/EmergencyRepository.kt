package app.repository2

import com.vellenor.data.remote.model.ResponseResult
import com.vellenor.data.remote.model.response.EmergencyResponse
import gu.j_2

/**
 * Emergency messages come only from the remote source.
 */
interface EmergencyRepository {
    fun fetchEmergencyMessage(): j_2<ResponseResult<EmergencyResponse>>
}
