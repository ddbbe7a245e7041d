/*
 * Click callback that ignores its argument and navigates the title fragment into the nested
 * episode graph, opening the viewer route for the episode id captured at construction.
 */
package app.title

import app.nav.Route
import com.vellenor.R
import com.vellenor.ui.title.TitleFragment
import com.vellenor.ui.title.navigateToNestedEpisode

class EpisodeNavigationAction(
    private val fragment: TitleFragment,
    private val episodeId: Long
) : Function1<o6.f_2, Unit> {
    override fun invoke(it: o6.f_2) {
        fragment.navigateToNestedEpisode(
            R.id.action_titleFragment_to_navigationEpisode,
            Route.Episode2.Viewer(episodeId)
        )
    }
}
