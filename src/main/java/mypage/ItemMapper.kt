package mypage

import app.nav.NavCommand
import app.nav.Route
import io.reactivex.rxjava3.functions.Function

class ItemMapper : Function<Any, Any> {

    companion object {
        val instance = ItemMapper()
    }

    /**
     * Throws ClassCastException unless the event is a TitleList2.Day route.
     */
    override fun apply(event: Any): Any =
        NavCommand.NavigateToTitleList(event as Route.HomeTab.TitleList2.Day)
}
