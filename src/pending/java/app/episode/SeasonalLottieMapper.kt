/*
 * Picks the like-animation asset pair for an episode route from a configuration flag. The route
 * itself is not read.
 */
package app.episode

import app.episode.EpisodeState.LikeAnimationState
import app.nav.Route
import io.reactivex.functions.Function

class SeasonalLottieMapper(private val viewModel: EpisodeViewModel2) : Function<Route.Episode2, LikeAnimationState> {

    override fun apply(route: Route.Episode2): LikeAnimationState {
        // When showSeasonalEffect is enabled, the cherry-blossom json file and name are used.
        // Otherwise the default episode_like pair is returned.
        return if (viewModel.configRepository.isEnabled("showSeasonalEffect")) {
            LikeAnimationState(
                "episode_like_cherry_blossom.json",
                "episode_like_cherry_blossom"
            )
        } else {
            LikeAnimationState("episode_like.json", "episode_like")
        }
    }
}
