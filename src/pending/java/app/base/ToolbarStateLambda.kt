/*
 * Passes each toolbar state to k on the holder view model's UI state.
 */
package app.base

import app.toolbar.ToolbarState

class ToolbarStateLambda(
    private val toolbarHolder: BaseFragment2<*, *>
) : (ToolbarState) -> Unit {

    override fun invoke(toolbarState: ToolbarState) {
        toolbarHolder.viewModel.getUiState().k(toolbarState)
    }
}
