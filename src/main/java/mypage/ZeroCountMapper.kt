package mypage

import app.nav.Route
import io.reactivex.rxjava3.functions.Function

class ZeroCountMapper : Function<Any, Any> {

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
