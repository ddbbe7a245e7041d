/*
 * Wraps the read-episode list in the ReadEpisodes state without filtering or reordering it.
 */
package app.mapper

import com.vellenor.data.local.entity.ReadEpisode
import io.reactivex.rxjava3.functions.Function
object ToResultStateMapper : Function<List<ReadEpisode>, ContentState.ReadEpisodes> {
    override fun apply(it: List<ReadEpisode>): ContentState.ReadEpisodes =
        ContentState.ReadEpisodes(it)
}
