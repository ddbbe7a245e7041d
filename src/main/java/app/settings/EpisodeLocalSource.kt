/*
 * Declares local storage for episodes, seasons, reading progress, and read, recently read and
 * liked episodes; reads return RxJava Observables of single items or lists, and saves return
 * nothing.
 */
package app.settings

import com.vellenor.data.local.entity.Episode
import com.vellenor.data.local.entity.EpisodeProgress
import com.vellenor.data.local.entity.LikeEpisode
import com.vellenor.data.local.entity.ReadEpisode
import com.vellenor.data.local.entity.RecentReadEpisode
import com.vellenor.data.local.entity.Season
import io.reactivex.rxjava3.core.Observable

interface EpisodeLocalSource {
    fun saveEpisodeProgress(episodeProgress: EpisodeProgress)

    /**
     * list is nullable here, but the implementation's task asserts it non-null, so a null list
     * throws NullPointerException once SaveSeasonsTask is invoked.
     */
    fun saveSeasons(list: ArrayList<Season>?, titleId: Long)

    fun getRecentReadEpisode(id: Long): Observable<RecentReadEpisode>

    fun saveRecentReadEpisode(recentReadEpisode: RecentReadEpisode)

    fun getSeasons(id: Long): Observable<List<Season>>

    fun getRecentReadEpisodes(): Observable<List<RecentReadEpisode>>

    fun getEpisode(id: Long): Observable<Episode>

    fun getReadEpisodes(id: Long): Observable<List<ReadEpisode>>

    fun getEpisodeProgresses(id: Long): Observable<List<EpisodeProgress>>

    fun getEpisodeProgress(id: Long): Observable<EpisodeProgress>

    fun saveLikeEpisode(likeEpisode: LikeEpisode)

    fun getLikeEpisode(id: Long): Observable<LikeEpisode>

    fun getAllEpisodeProgresses(): Observable<List<EpisodeProgress>>

    /**
     * readEpisode is nullable; the implementation writes nothing for null.
     */
    fun saveReadEpisode(readEpisode: ReadEpisode?)

    fun saveEpisode(episode: Episode)
}
