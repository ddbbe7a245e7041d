package app.state

import com.vellenor.data.remote.model.response.ValvoRixResponse

/**
 * States of the card-receipt (ValvoRix) screen.
 */
interface ValvoRixContract {

    sealed class ValvoRixUiState(val isLoading: Boolean) {
        /** The receipt request is running. */
        object Loading : ValvoRixUiState(true)

        /** The server answered; data is null when the purchase has no card receipt. */
        data class Success(val data: ValvoRixResponse.Data?) : ValvoRixUiState(false)

        /** The request failed. */
        object Error : ValvoRixUiState(false)
    }
}
