/*
 * Streams the observed title items for one list type into sortFilterState, and wraps each item as
 * a ClosableTitleItem.
 */
package app.titlelist.flow

import com.vellenor.data.local.entity.TitleList

class TitleItemsFlowLoader(
    private val type: TitleList.Type,
    private val useCase: TitleListTitleUseCaseImpl,
) {
    suspend fun load() {
        // Suspends until the observed flow completes, and each emission replaces the whole state.
        useCase.titleRepository.observeTitleItems(type).collect { item ->
            useCase.sortFilterState.value =
                TitleListState.TitleItemsState(item.map {
                    TitleListAction.ClosableTitleItem(it, type is TitleList.Type.Close)
                })
        }
    }
}
