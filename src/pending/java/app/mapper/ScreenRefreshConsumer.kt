package app.mapper

import io.reactivex.functions.Consumer

internal class ScreenRefreshConsumer(
    private val fragment: TitleDetailViewModel,
) : Consumer<ScreenAction.NoopAction> {

    override fun accept(action: ScreenAction.NoopAction) {
        // Each NoopAction triggers a full title repository refresh.
        fragment.titleRepository.refresh()
    }
}
