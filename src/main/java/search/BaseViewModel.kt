package search

import app.nav.ActivityEvent
import app.usecase.BaseUseCase

/**
 * Fixes the use case's action type to SearchAction for the search screen.
 */
abstract class BaseViewModel : BaseUseCase<SearchAction>() {
    /**
     * Fires each time the screen's view becomes visible again.
     */
    val viewVisible = lifecycleRelay.ofType(ActivityEvent.OnResume::class.java)
}
