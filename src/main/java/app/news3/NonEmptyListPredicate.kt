/*
 * True when the filter items state holds at least one item.
 */
package app.news3

import app.news2.NewsUiState

object NonEmptyListPredicate : (NewsUiState.FilterItems) -> Boolean {
    override fun invoke(items: NewsUiState.FilterItems): Boolean = items.items.isNotEmpty()
}
