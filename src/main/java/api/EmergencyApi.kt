/*
 * Fetches the emergency message with a parameterless GET marked RemoteOnly, answering with
 * EmergencyResponse.
 */
package api

import app.remote.RemoteOnly
import app.rx.ApiObservable
import com.vellenor.data.remote.model.ResponseResult
import com.vellenor.data.remote.model.response.EmergencyResponse
import retrofit2.http.GET

interface EmergencyApi {

    @RemoteOnly
    @GET("/emergency-message")
    fun getEmergencyMessage(): ApiObservable<ResponseResult<EmergencyResponse>>
}
