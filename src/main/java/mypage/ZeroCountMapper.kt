package mypage

import app.nav.Route
import io.reactivex.rxjava3.functions.Function

class ZeroCountMapper : Function<MyPageEvent.ItemClicked, Route.HomeTab.TitleList2.Day> {

    companion object {
        val instance = ZeroCountMapper()
    }

    /**
     * Ignores the event and always emits a Day route for today.
     */
    override fun apply(event: MyPageEvent.ItemClicked): Route.HomeTab.TitleList2.Day =
        Route.HomeTab.TitleList2.Day()
}
