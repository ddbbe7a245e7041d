/*
 * Maps every OnCreate event to the single DismissState value and never reads the event.
 */
package app.analytics.event

import app.nav.ActivityEvent
import io.reactivex.rxjava3.functions.Function

object ActionMapper : Function<ActivityEvent.OnCreate, HomeUiState.DismissState> {

    override fun apply(it: ActivityEvent.OnCreate): HomeUiState.DismissState {
        return HomeUiState.DismissState
    }
}
