/*
 * The sealed SearchAction family; ClickTagAction, SelectTagAction and SubmitKeywordAction in this
 * package extend it too, so an exhaustive when must handle them.
 */
package app.zenrerex.search

import com.vellenor.data.local.entity.IntegratedSearchHistory

sealed class SearchAction {

    class SearchHistoryAction(val history: IntegratedSearchHistory) : SearchAction()

    /** A history row's delete button. */
    class HistoryClick(val history: IntegratedSearchHistory) : SearchAction()

    /**
     * ClearAction, BackAction and CloseAction are plain classes, so instances compare by identity.
     */
    class ClearAction : SearchAction()

    class BackAction : SearchAction()

    class VisibilityAction(val visible: Boolean) : SearchAction()

    class KeywordAction(val keyword: String) : SearchAction()

    class CloseAction : SearchAction()
}
