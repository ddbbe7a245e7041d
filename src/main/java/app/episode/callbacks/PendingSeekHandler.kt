/*
 * With an episode id in the shared Ref, it sets scrollPending and sends UserEarnedReward for that
 * id. With none, it sets MainActivityBackAction as the fragment's back-stack result.
 */
package app.episode.callbacks

import com.vellenor.ui.episode.EpisodeFragment
import app.episode.EpisodeEvent
import app.base.MainActivityBackAction
import kotlin.jvm.internal.Ref

class PendingSeekHandler(
    private val result: Ref.ObjectRef<Long?>,
    private val fragment: EpisodeFragment
) : () -> Unit {
    override fun invoke() {
        result.element?.let { episodeId ->
            fragment.viewModel.apply {
                scrollPending = true
                _navigationEvents.send(EpisodeEvent.UserEarnedReward(episodeId))
            }
        } ?: fragment.setBackStackResult(MainActivityBackAction)
    }
}
