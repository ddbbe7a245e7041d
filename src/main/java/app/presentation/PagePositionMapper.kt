/*
 * Copies a PageChanged event's position into a position state; for example, PageChanged(3) yields
 * CurrentPagePositionState(3).
 */
package app.presentation

/**
 * DTO(state) 매핑
 */
object PagePositionMapper : io.reactivex.rxjava3.functions.Function<PageEvent.PageChanged, PagePositionState.CurrentPagePositionState> {
    override fun apply(event: PageEvent.PageChanged): PagePositionState.CurrentPagePositionState =
        PagePositionState.CurrentPagePositionState(event.position)
}
