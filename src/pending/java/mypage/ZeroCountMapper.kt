package mypage

import app.nav.Route
import iu.i_2

class ZeroCountMapper : i_2<Any, Any> {

    companion object {
        val instance = ZeroCountMapper()
    }

    /**
     * Ignores the event and always emits a Day route built with 0.
     */
    override fun apply(event: Any): Any =
        Route.HomeTab.TitleList2.Day(
            0
        )
}
