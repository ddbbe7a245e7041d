/*
 * Sealed hierarchy of the screen's UI actions, so a when over them can be exhaustive. The data
 * classes compare by their payload. The field-free actions are either singletons or plain classes,
 * and plain-class instances compare only by identity. ObjectAction groups the singleton navigation
 * and lifecycle actions.
 */
package app.mapper

import app.nav.PurchaseKind
import app.nav.Route

sealed class ScreenAction {
    class SearchQueryChanged(val query: String) : ScreenAction()
    class ToggleExpanded(val expanded: Boolean) : ScreenAction()
    class SetSubscribed(val subscribed: Boolean) : ScreenAction()
    // The title list's scroll listener sends SetSubscribed as ToggleSubscribeAction.
    typealias ToggleSubscribeAction = SetSubscribed
    /** The title description was tapped open or closed. */
    class InfoToggled : ScreenAction()
    data class ShowAdClicked(val episodeId: Long, val dialogType: PurchaseKind) : ScreenAction()
    data class ChargeClicked(val episodeId: Long) : ScreenAction()
    data class CreatorClicked(val username: String, val name: String) : ScreenAction()
    class GenreSelected(val genre: String) : ScreenAction()
    class SeasonSelected(val seasonNumber: Int) : ScreenAction()
    data class CheckEpisodeState(val screen: Route.Episode2) : ScreenAction()
    class ReloadAction : ScreenAction()
    /**
     * NoopAction is a plain class, so each one sent is a new instance that never equals another;
     * AlwaysFalseFilter and ScreenRefreshConsumer take this type.
     */
    class NoopAction : ScreenAction()
    object DismissAction : ScreenAction()
    object ResetAction : ScreenAction()

    sealed class ObjectAction : ScreenAction() {
        object BackAction : ObjectAction()
        object CloseAction : ObjectAction()
        object ViewLoadedAction : ObjectAction()
        object RetryAction : ObjectAction()
        object RefreshAction : ObjectAction()
    }
}
