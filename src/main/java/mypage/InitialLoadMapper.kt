package mypage

import app.nav.NavCommand
import app.nav.Route
import io.reactivex.rxjava3.functions.Function

object InitialLoadMapper : Function<MyPageEvent.Retry, NavCommand> {
    override fun apply(it: MyPageEvent.Retry): NavCommand {
        // Every retry navigates to the coin route, always with argument 0.
        return NavCommand.NavigateToCoin(Route.Coin(0))
    }
}
