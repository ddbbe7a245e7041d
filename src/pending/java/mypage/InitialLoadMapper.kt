package mypage

import app.nav.NavCommand
import app.nav.Route
import iu.i_2

object InitialLoadMapper : i_2<MyPageEvent.Retry, NavCommand> {
    override fun apply(it: MyPageEvent.Retry): NavCommand {
        // Every retry navigates to the coin route, always with argument 0.
        return NavCommand.NavigateToCoin(Route.Coin(0))
    }
}
