package app.mapper

import com.vellenor.data.local.entity.Title
import iu.i_2

/**
 * nextEpisode may be null, and DDayItem carries it as is.
 */
object ToNextEpisodeState : i_2<Title, ContentState> {
    override fun apply(it: Title): ContentState =
        ContentState.DDayItem(it.nextEpisode)
}
