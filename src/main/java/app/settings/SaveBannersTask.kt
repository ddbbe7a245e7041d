/*
 * Deferred write that stores a banner list for one event type and id through the banner DAO,
 * keying the type by its lowercase English-locale name.
 */
package app.settings

import com.vellenor.data.local.entity.Banner
import java.util.Locale

class SaveBannersTask(
    private val source: LatestInfoLocalDataSourceImpl,
    private val banners: List<Banner>,
    private val eventType: Banner.EventType,
    private val id: Long
) : () -> Unit {
    override fun invoke() {
        source.roomDatabase.bannerDao().saveEntityList(
            id,
            eventType.name.lowercase(Locale.ENGLISH),
            banners
        )
    }
}
