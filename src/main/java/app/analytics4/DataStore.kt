package app.analytics4

import kotlinx.coroutines.flow.Flow
import java.time.ZonedDateTime

/**
 * 2. DataStore 호출 함수(Interface)
 *
 */
interface DataStore {

    fun getHomeTitleListTooltipFlow(defaultValue: Boolean): Flow<Boolean>
    suspend fun increaseHomeTitleListTooltipCount()
    
    suspend fun setLastVisitTime(time: ZonedDateTime)

    /**
     * The server's time as the network layer last stored it (setLastVisitTime), or the given
     * default while none is stored.
     */
    fun getServerZoneDateTime(defaultValue: ZonedDateTime): Flow<ZonedDateTime>

    /**
     * Getters emit the given default when nothing is stored. Setters suspend until the write is
     * done.
     */
    fun getLastSignInProviderFlow(defaultValue: String): Flow<String>
    suspend fun setLastSignInProvider(value: String)
    suspend fun clearSignInData()

    fun getLastZenreRexTypeFlow(defaultValue: String): Flow<String>
    suspend fun setLastZenreRexType(value: String)
}
