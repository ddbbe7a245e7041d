/*
 * Copies the title's nextEpisode, which may be null, into the D-day state.
 */
package app.mapper

import com.vellenor.data.local.entity.Title
import io.reactivex.rxjava3.functions.Function
object ToNextEpisodeState : Function<Title, ContentState.DDayItem> {
    override fun apply(it: Title): ContentState.DDayItem =
        ContentState.DDayItem(it.nextEpisode)
}
