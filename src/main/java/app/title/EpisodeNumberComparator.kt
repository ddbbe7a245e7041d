/*
 * Orders episodes by ascending episodeNumber, and closed titles use it to sort their non-preview
 * episodes.
 */
package app.title

import com.vellenor.data.local.entity.Season
import app.core.DimenUtil

// 회차 번호 기준으로 회차를 비교한다
internal class EpisodeNumberComparator : Comparator<Season.Episode> {
    override fun compare(o1: Season.Episode, o2: Season.Episode): Int {
        return compareValues(o1.episodeNumber, o2.episodeNumber)
    }
}
