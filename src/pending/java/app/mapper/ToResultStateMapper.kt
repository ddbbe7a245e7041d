package app.mapper

import com.vellenor.data.local.entity.ReadEpisode
import iu.i_2

/**
 * Wraps the list unchanged; an empty list still yields a ReadEpisodes state.
 */
object ToResultStateMapper : i_2<List<ReadEpisode>, ContentState> {
    override fun apply(it: List<ReadEpisode>): ContentState =
        ContentState.ReadEpisodes(it)
}
