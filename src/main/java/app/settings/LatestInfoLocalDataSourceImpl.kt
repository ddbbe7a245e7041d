/*
 * Local store for the latest notice id, the latest version and banners, backed by Room. The notice
 * id and version are read as streams and saved through a single insert each. Banners are read and
 * saved by event type and key. Their save is handed to runTransaction as a SaveBannersTask built
 * with this source, not as a lambda.
 */
package app.settings

import app.database.migration.runTransaction
import com.vellenor.data.local.VellenorRoomDatabase
import com.vellenor.data.local.entity.Banner
import com.vellenor.data.local.entity.LatestNoticeId
import com.vellenor.data.local.entity.LatestVersion
import java.util.Locale
import io.reactivex.rxjava3.core.Observable

class LatestInfoLocalDataSourceImpl(val roomDatabase: VellenorRoomDatabase) : BannerLocalSource {
    override fun getLatestNoticeId(): Observable<LatestNoticeId> = roomDatabase.latestNoticeIdDao().observeNoticeId() as Observable<LatestNoticeId>

    override fun getBanners(type: Banner.EventType, key: Long): Observable<List<Banner>> {
        // With a fixed English locale, the lowercased enum name is the same on every device; the
        // default locale could change letters, as Turkish does with I.
        val typeName = type.name.lowercase(Locale.ENGLISH)

        return roomDatabase.bannerDao().observeByKey(key, typeName) as Observable<List<Banner>>
    }

    override fun saveLatestNoticeId(latestNoticeId: LatestNoticeId) {
        runTransaction {
            (roomDatabase.latestNoticeIdDao()::insert)(latestNoticeId)
        }
    }

    override fun getLatestVersion(): Observable<LatestVersion> = roomDatabase.latestVersionDao().observeVersion() as Observable<LatestVersion>

    override fun saveLatestVersion(latestVersion: LatestVersion) {
        runTransaction {
            (roomDatabase.latestVersionDao()::insert)(latestVersion)
        }
    }

    override fun saveBanners(banners: ArrayList<Banner>, type: Banner.EventType, key: Long) {
        // The task gets this source and the same type and key that getBanners uses to read, so
        // both sides use one type and key pair.
        runTransaction(SaveBannersTask(this, banners, type, key))
    }
}
