/*
 * Declares local storage for banners, the latest notice id and the latest version: reads come back
 * as RxJava Observables, saves return nothing, and banners are stored and read per event type and
 * id.
 */
package app.settings

import com.vellenor.data.local.entity.Banner
import com.vellenor.data.local.entity.LatestNoticeId
import com.vellenor.data.local.entity.LatestVersion
import io.reactivex.rxjava3.core.Observable

interface BannerLocalSource {
    fun getLatestNoticeId(): Observable<LatestNoticeId>

    fun getBanners(eventType: Banner.EventType, id: Long): Observable<List<Banner>>

    fun saveLatestNoticeId(latestNoticeId: LatestNoticeId)

    fun getLatestVersion(): Observable<LatestVersion>

    fun saveLatestVersion(latestVersion: LatestVersion)

    fun saveBanners(list: java.util.ArrayList<Banner>, eventType: Banner.EventType, id: Long)
}
