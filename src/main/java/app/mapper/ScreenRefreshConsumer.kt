package app.mapper

import app.nav.Route
import io.reactivex.rxjava3.functions.Consumer

internal class ScreenRefreshConsumer(
    private val fragment: TitleDetailViewModel,
) : Consumer<ScreenAction.NoopAction> {

    override fun accept(action: ScreenAction.NoopAction) {
        // Each NoopAction triggers a full title repository refresh.
        // The title of the current route is fetched again and cached; its observers get the new one.
        (fragment.screenEvents.value as? Route.Title)?.let {
            fragment.disposables.add(fragment.titleRepository.fetchAndCacheTitle(it.titleId).subscribe())
        }
    }
}
