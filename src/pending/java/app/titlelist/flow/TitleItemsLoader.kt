/*
 * Fetches the title items for one list type once, and on an error response emits a ShowToast event
 * with the error message to uiState.
 */
package app.titlelist.flow

import app.extensions.getErrorMessage
import app.extensions.handleResponse
import app.nav.UiEvent
import com.vellenor.data.local.entity.TitleList

class TitleItemsLoader(
    private val type: TitleList.Type,
    private val useCase: TitleListTitleUseCaseImpl,
) {
    suspend fun load() {
        useCase.titleRepository.fetchTitleItems(type).handleResponse({ errorResponse ->
            useCase.uiState.emit(UiEvent.ShowToast(errorResponse.getErrorMessage()))
        })
    }
}
