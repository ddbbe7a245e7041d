/*
 * Works as an RxJava BiFunction that combines the recent-read flag with the first episode of the
 * first season into a RecentReadEpisode2. With no season or no episode, the id falls back to 0 and
 * the name to an empty string.
 */
package app.title

import com.vellenor.ui.title.TitleViewModel
import app.mapper.ContentState.Season2
import app.nav.UiEvent.RecentReadState
import io.reactivex.rxjava3.functions.BiFunction

// 첫 시즌의 첫 회차 정보와 최근 읽음 상태를 합친다
internal class NextEpisodeStateCombiner(private val viewModel: TitleViewModel) :
    BiFunction<RecentReadState, Season2, TitleViewModel.RecentReadEpisode2> {
    override fun apply(
        recentReadState: RecentReadState,
        season2: Season2,
    ): TitleViewModel.RecentReadEpisode2 {
        val episode = season2.seasonUiModels.firstOrNull()?.season?.episodes?.firstOrNull()
        return TitleViewModel.RecentReadEpisode2(
            recentReadState.hasRecentReadEpisode,
            episode?.id ?: 0L,
            episode?.name ?: "",
        )
    }
}
