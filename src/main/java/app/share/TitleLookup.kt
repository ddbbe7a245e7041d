/*
 * Maps a title screen route to the repository's live title for its titleId, which then becomes
 * share parameters.
 */
package app.share

import app.nav.Route
import com.vellenor.data.local.entity.Title

class TitleLookup constructor(private val viewModel: ShareViewModel) : io.reactivex.rxjava3.functions.Function<Route.Title, io.reactivex.rxjava3.core.Observable<Title>> {
    override fun apply(route: Route.Title): io.reactivex.rxjava3.core.Observable<Title> {
        return viewModel.titleRepository.observeTitle(route.titleId)
    }
}
