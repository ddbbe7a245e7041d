/*
 * Maps a recent-read click to the title route for the episode's titleId, through one shared
 * instance.
 */
package mypage

import app.nav.Route
import io.reactivex.rxjava3.functions.Function

class RecentReadTitleIdMapper : Function<MyPageEvent.RecentReadClicked, Route.Title2> {

    companion object {
        val instance = RecentReadTitleIdMapper()
    }

    override fun apply(event: MyPageEvent.RecentReadClicked): Route.Title2 =
        Route.Title2((event as MyPageEvent.RecentReadClicked).item.titleId)
}
