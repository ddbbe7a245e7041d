package app.episode

import com.vellenor.data.local.entity.Episode
import iu.j_2

object NoNextEpisodeFilter2 : j_2<Episode> {
    override fun test(it: Episode): Boolean {
        // Zero means no next episode; NonZeroLongFilter keeps the opposite case.
        return it.nextEpisodeId == 0L
    }
}
