/*
 * Pairs a Title with a needTrack flag in a single TitleState, passing both values through
 * unchanged.
 */
package app.mapper

import com.vellenor.data.local.entity.Title
import io.reactivex.rxjava3.functions.BiFunction

object TitleWithFlagToActionMapper : BiFunction<Title, Boolean, ContentState.TitleState> {

    override fun apply(title: Title, needTrack: Boolean): ContentState.TitleState {
        return ContentState.TitleState(title, needTrack)
    }
}
