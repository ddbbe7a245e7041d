package app.episode

import com.vellenor.data.remote.model.ResponseResult
import com.vellenor.data.local.entity.Episode
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.functions.Predicate

/**
 * [Predicate] which accepts episodes without a next episode, and [Function]
 * which maps a [ResponseResult] to [Unit].
 */
class NoNextEpisodeFilter : Predicate<Episode>, Function<ResponseResult<*>, Unit> {
    /**
     * Only exactly 0 counts as having no next episode. Any other value, even a negative one,
     * passes as having one.
     */
    override fun test(episode: Episode): Boolean = episode.nextEpisodeId == 0L

    /**
     * Drops the result whether it succeeded or failed, so only the fact that it arrived is
     * signalled.
     */
    override fun apply(result: ResponseResult<*>): Unit = Unit

    companion object {
        val instance = NoNextEpisodeFilter()
        val instance2 = NoNextEpisodeFilter()
    }
}
