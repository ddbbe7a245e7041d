/*
 * Adapts the emergency data source imported under the alias EmergencyDataSource to this interface,
 * with no caching or mapping.
 */
package app.repository2

import com.vellenor.data.remote.model.ResponseResult
import com.vellenor.data.remote.model.response.EmergencyResponse
import io.reactivex.rxjava3.core.Observable
import app.repository.EmergencyRepository as EmergencyDataSource

class EmergencyRepositoryImpl(
    private val emergencyRemoteDataSource: EmergencyDataSource
): EmergencyRepository {
    override fun fetchEmergencyMessage(): Observable<ResponseResult<EmergencyResponse>> {
        // toObservable changes only the stream type; the response passes through unchanged.
        return emergencyRemoteDataSource.getEmergency().toObservable()
    }
}
