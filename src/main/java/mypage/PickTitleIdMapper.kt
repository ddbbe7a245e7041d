/*
 * Maps a pick-title click to the title route for that pick's titleId, through one shared instance.
 */
package mypage

import app.nav.Route
import io.reactivex.rxjava3.functions.Function

class PickTitleIdMapper : Function<MyPageEvent.PickTitleClicked, Route.Title2> {

    companion object {
        val instance = PickTitleIdMapper()
    }

    override fun apply(event: MyPageEvent.PickTitleClicked): Route.Title2 =
        Route.Title2((event as MyPageEvent.PickTitleClicked).item.titleId)
}
