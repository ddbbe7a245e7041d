package app.mapper

import io.reactivex.rxjava3.functions.Consumer

internal class ScreenRefreshConsumer(
    private val fragment: TitleDetailViewModel,
) : Consumer<ScreenAction.NoopAction> {

    override fun accept(action: ScreenAction.NoopAction) {
        // Each NoopAction triggers a full title repository refresh.
        // The current route is sent again, so all it loads (title, seasons, post tags) is fetched anew.
        fragment.screenEvents.value?.let(fragment.screenEvents::accept)
    }
}
