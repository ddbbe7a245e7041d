package app.search2

import io.reactivex.rxjava3.functions.Function
/**
 * 로딩 이벤트에 대해 로딩 상태 방출을 위한 매퍼
 */
object LoadingStateMapper : Function<SearchAction, SearchState.Loading> {

    /**
     * Ignores the action, so Refresh and ItemClicked both map to the same Loading.
     */
    override fun apply(searchAction: SearchAction): SearchState.Loading {
        return SearchState.Loading
    }
}
