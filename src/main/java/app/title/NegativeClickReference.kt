/*
 * Cancel callback that clears the loading flag so the purchase dialog hides; the cast throws
 * ClassCastException for any other view model type.
 */
package app.title

import com.vellenor.ui.title.TitleViewModel
import viewmodel.BaseViewModel

class NegativeClickReference(private val viewModel: BaseViewModel) : Function0<Unit> {
    override fun invoke() {
        (viewModel as TitleViewModel).loadingState.value = false
    }
}
