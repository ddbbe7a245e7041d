package app.repository

import api.EmergencyApi
import com.vellenor.data.remote.model.ResponseResult
import com.vellenor.data.remote.model.response.EmergencyResponse
import gu.o_2

class EmergencyRepositoryImpl(private val emergencyService: EmergencyApi) : EmergencyRepository {

    /**
     * Passes the service call straight through, with nothing cached here.
     */
    override fun getEmergency(): o_2<ResponseResult<EmergencyResponse>> {
        return emergencyService.getEmergencyMessage()
    }
}
