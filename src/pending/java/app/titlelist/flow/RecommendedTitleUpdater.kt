/*
 * Publishes whether recommended titles should show by writing a ShowRecommendedTitleState into the
 * owner's isLoadingState.
 */
package app.titlelist.flow

import titlelist.TitleListTitleState.ShowRecommendedTitleState

internal class RecommendedTitleUpdater(
    private val owner: TitleListTitleUseCaseImpl,
) : suspend (Boolean) -> Unit {
    override suspend fun invoke(recommended: Boolean) {
        owner.isLoadingState.value = ShowRecommendedTitleState(recommended)
    }
}
