package app.settings

import com.vellenor.data.local.entity.Banner
import com.vellenor.data.local.entity.LatestNoticeId
import com.vellenor.data.local.entity.LatestVersion
import gu.j_2

interface BannerLocalSource {
    fun getLatestNoticeId(): j_2<LatestNoticeId>

    fun getBanners(eventType: Banner.EventType, id: Long): j_2<List<Banner>>

    fun saveLatestNoticeId(latestNoticeId: LatestNoticeId)

    fun getLatestVersion(): j_2<LatestVersion>

    fun saveLatestVersion(latestVersion: LatestVersion)

    /**
     * Rows are stored per event type and id; getBanners needs the same pair to read them back.
     */
    fun saveBanners(list: java.util.ArrayList<Banner>, eventType: Banner.EventType, id: Long)
}
