package mypage

import app.nav.Route
import iu.i_2

class RecentReadTitleIdMapper : i_2<Any, Any> {

    companion object {
        val instance = RecentReadTitleIdMapper()
    }

    /**
     * Throws ClassCastException for any event other than RecentReadClicked.
     */
    override fun apply(event: Any): Any =
        Route.Title2((event as MyPageEvent.RecentReadClicked).item.titleId)
}
