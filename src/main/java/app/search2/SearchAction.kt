/*
 * User actions on the search screen, which the view model routes by type.
 */
package app.search2

/**
 * 검색 화면에서 발생하는 사용자 이벤트/명령
 */
sealed class SearchAction {

    object Refresh : SearchAction()

    data class ItemClicked(
        val item: SearchTagItem
    ) : SearchAction()

    object LoadProfileImages : SearchAction()

    /**
     * Each variant selects its own string array resource of sort tags.
     */
    sealed class TitleSortAction : SearchAction() {
        object CloseTitleSort : TitleSortAction()
        object DayTitleSort : TitleSortAction()
    }
}
