package mypage

import app.nav.NavCommand
import app.nav.Route
import iu.i_2

object EmptyActionMapper : i_2<MyPageEvent.Back, NavCommand> {
    override fun apply(it: MyPageEvent.Back): NavCommand {
        // Every Back event navigates to the hot tab of tag talk.
        return NavCommand.NavigateToZenreRex(Route.HomeTab.ZenreRex.ZenreRexHot)
    }
}
