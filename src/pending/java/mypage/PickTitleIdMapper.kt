package mypage

import app.nav.Route
import iu.i_2

class PickTitleIdMapper : i_2<Any, Any> {

    companion object {
        val instance = PickTitleIdMapper()
    }

    /**
     * Throws ClassCastException for any event other than PickTitleClicked.
     */
    override fun apply(event: Any): Any =
        Route.Title2((event as MyPageEvent.PickTitleClicked).item.titleId)
}
