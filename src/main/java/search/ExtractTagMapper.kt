/*
 * Maps a SearchAction.CreatorTitleClicked action to its id; any other input fails the cast.
 */
package search

import io.reactivex.rxjava3.functions.Function

object ExtractTagMapper : Function<Any, Any> {
    override fun apply(action: Any): Any {
        return (action as SearchAction.CreatorTitleClicked).id
    }
}
