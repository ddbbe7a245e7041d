package app.mapper

import iu.i_2

class RentEnabledMapper(
    private val viewModel: TitleDetailViewModel

) : i_2<ScreenAction.ToggleExpanded, Boolean> {
    /**
     * The repository is queried only when expanded is true, because && short-circuits.
     */
    override fun apply(it: ScreenAction.ToggleExpanded): Boolean =
        it.expanded && viewModel.titleRepository.isRentEnabled()
}
