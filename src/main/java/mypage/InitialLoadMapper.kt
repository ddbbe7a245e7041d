package mypage

import app.nav.NavCommand
import app.nav.Route
import io.reactivex.rxjava3.functions.Function

object InitialLoadMapper : Function<MyPageEvent.Retry, NavCommand.NavigateToCoin> {
    override fun apply(it: MyPageEvent.Retry): NavCommand.NavigateToCoin {
        // Every retry navigates to the coin route with its default path.
        return NavCommand.NavigateToCoin(Route.Coin())
    }
}
