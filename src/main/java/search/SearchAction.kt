/*
 * Declares the closed set of actions handled by the search screen's use case. Because the class is
 * sealed, a when over SearchAction can cover each case without an else branch.
 */
package search

import com.vellenor.data.local.entity.SearchHistory
import com.vellenor.data.remote.model.response.SearchResponse

/**
 * User actions of the search screen.
 */
sealed class SearchAction {
    data class SearchKeywordAction(val keyword: String) : SearchAction()
    data class SearchFocusChange(val hasFocus: Boolean) : SearchAction()

    /**
     * A search request; [Typed] searches the current keyword, the others carry their own.
     */
    sealed class Search : SearchAction() {
        data class Typed(val isAutomatic: Boolean = false) : Search()
        data class History(val keyword: String) : Search()
        data class Keyword(val keyword: String) : Search()
    }

    data class DeleteHistory(val keyword: SearchHistory) : SearchAction()
    /**
     * DeleteAllHistories, BackClick and CloseClick carry no data, so each is a single object and
     * is compared by identity.
     */
    object DeleteAllHistories : SearchAction()

    /**
     * Both click kinds expose response, so a handler can read the clicked SearchResponse without
     * knowing whether it was a title or an interview.
     */
    sealed class ItemClick : SearchAction() {
        abstract val response: SearchResponse

        data class Title(override val response: SearchResponse) : ItemClick()
        data class Interview(override val response: SearchResponse) : ItemClick()
    }

    data class RecommendedTitleClick(val titleId: Long) : SearchAction()
    data class TagClick(val tag: String) : SearchAction()
    data class CreatorTitleClicked(val id: Long) : SearchAction()
    object BackClick : SearchAction()
    object CloseClick : SearchAction()
}
