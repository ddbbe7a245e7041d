/*
 * Pulls the screen out of a RedirectCommentList event and returns it.
 */
package app.episode

import functions.Mapper

object StateExtractor : Mapper {
    override fun apply(value: Any): Any {
        value as EpisodeEvent.RedirectCommentList
        return value.screen
    }

}
