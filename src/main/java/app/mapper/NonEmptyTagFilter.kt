/*
 * Passes search query changes whose query is non-empty, with the same logic as NonEmptyNameFilter.
 */
package app.mapper

import io.reactivex.rxjava3.functions.Predicate

object NonEmptyTagFilter : Predicate<ScreenAction.SearchQueryChanged> {

    override fun test(toTag: ScreenAction.SearchQueryChanged): Boolean {
        return toTag.query.isNotEmpty()
    }
}
