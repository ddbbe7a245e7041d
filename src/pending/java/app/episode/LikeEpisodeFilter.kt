/*
 * RxJava predicate that lets a LikeEpisode through only while the user is logged in, ignoring the
 * item.
 */
package app.episode

import com.vellenor.data.local.entity.LikeEpisode
import io.reactivex.rxjava3.functions.Predicate

class LikeEpisodeFilter(
    val viewModel: EpisodeViewModel2
): Predicate<LikeEpisode> {
    override fun test(it: LikeEpisode): Boolean = viewModel.userRepository.isLoggedIn()
}
