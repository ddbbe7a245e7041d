/*
 * True only for NavigateToPelveViaItem clicks, which are then paired with creator info from
 * threadInfos.
 */
package app.comment.menu

object ReportTypeFilter : (ActionItemEvent.ActionItemClicked) -> Boolean {
    override fun invoke(event: ActionItemEvent.ActionItemClicked): Boolean {
        return event.item is MenuItem2.NavigateToPelveViaItem
    }
}
