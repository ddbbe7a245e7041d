/*
 * Adds a float progress LiveData to the base view model for reporting progress.
 */
package viewmodel

import androidx.lifecycle.MutableLiveData
import app.usecase.BaseUseCase

/**
 * A [BaseViewModel] that can report progress.
 */
abstract class ProgressViewModel(vararg useCases: BaseUseCase<*>) : BaseViewModel(*useCases) {
    /**
     * Starts at 0f, so observers see zero rather than null before any update.
     */
    val progress: MutableLiveData<Float> = MutableLiveData<Float>().apply {
        value = 0f
    }
}
