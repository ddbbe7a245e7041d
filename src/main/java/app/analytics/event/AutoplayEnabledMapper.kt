/*
 * Maps a VideoAutoplayStatus to a Boolean as an RxJava Function, deciding whether video may play.
 */
package app.analytics.event

import com.vellenor.data.local.entity.VideoAutoplayStatus
import io.reactivex.rxjava3.functions.Function as i_2

class AutoplayEnabledMapper(
    private val repository: HomeViewModel2
) : i_2<Any, Any> {
    override fun apply(t: Any): Any {
        t as VideoAutoplayStatus
        // Only WIFI depends on connectivity; every other setting yields true.
        return if (t is VideoAutoplayStatus.WIFI) repository.networkConnectDetector.isWifiConnected else true
    }

}
