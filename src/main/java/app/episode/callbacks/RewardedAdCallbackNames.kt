package app.episode.callbacks

import app.base.runAction
import app.episode.EpisodeEvent
import app.extensions.send as sendEvent
import app.usecase.BaseUseCase
import com.vellenor.ui.activity.MainActivity
import com.vellenor.ui.episode.EpisodeFragment

/*
 * The names the viewer's rewarded ad callbacks (PendingSeekHandler, SeekPositionHandler) call.
 */

/**
 * Sends [event] to the viewer's use case (app.extensions.send).
 */
internal fun BaseUseCase<EpisodeEvent>.send(event: EpisodeEvent) = sendEvent(event)

/**
 * Runs [action] on the main activity (runAction): the dismissal without a reward goes back.
 */
internal fun EpisodeFragment.setBackStackResult(action: (MainActivity) -> Unit) = runAction(action)
