package app.analytics.event

import com.vellenor.data.local.entity.VideoAutoplayStatus
import io.reactivex.rxjava3.functions.Function
class AutoplayEnabledMapper(
    private val repository: HomeViewModel2
) : Function<Any, Any> {
    /**
     * Non-WIFI statuses always allow autoplay. WIFI allows it only while Wi-Fi is connected.
     */
    override fun apply(t: Any): Any {
        t as VideoAutoplayStatus
        return if (t is VideoAutoplayStatus.WIFI) repository.networkConnectDetector.isWifiConnected else true
    }

}
