/*
 * Lets a search query change through only when its query string is non-empty.
 */
package app.mapper

import io.reactivex.rxjava3.functions.Predicate

object NonEmptyNameFilter : Predicate<ScreenAction.SearchQueryChanged> {

    override fun test(query: ScreenAction.SearchQueryChanged): Boolean {
        return query.query.isNotEmpty()
    }
}
