package app.search2

import io.reactivex.rxjava3.functions.Function
/**
 * items click 이벤트에 대해 클릭 상태로 매핑하는 매퍼
 */
object ItemClickStateMapper : Function<SearchAction, SearchState.ItemClickState> {

    override fun apply(searchAction: SearchAction): SearchState.ItemClickState {
        // This cast throws ClassCastException for any other action, so feed only ItemClicked
        // streams.
        searchAction as SearchAction.ItemClicked
        return SearchState.ItemClickState(searchAction.item)
    }
}
