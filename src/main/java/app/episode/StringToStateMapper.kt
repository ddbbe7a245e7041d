/*
 * Maps any string to the singleton empty state and ignores the string's content.
 */
package app.episode

import app.episode.ViewerState.EmptyState
import io.reactivex.rxjava3.functions.Function

object StringToStateMapper : Function<String, EmptyState> {
    override fun apply(s: String): EmptyState {
        return EmptyState
    }
}
