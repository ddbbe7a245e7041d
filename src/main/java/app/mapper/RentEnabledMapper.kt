/*
 * Returns true only if the toggle expands and titleRepository.shouldShowPickPopup() agrees; on
 * collapse the repository is never asked.
 */
package app.mapper

import io.reactivex.rxjava3.functions.Function

class RentEnabledMapper(
    private val viewModel: TitleDetailViewModel

) : Function<ScreenAction.ToggleExpanded, Boolean> {
    override fun apply(it: ScreenAction.ToggleExpanded): Boolean =
        it.expanded && viewModel.titleRepository.shouldShowPickPopup()
}
