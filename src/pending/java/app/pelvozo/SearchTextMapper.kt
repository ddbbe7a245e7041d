package app.pelvozo

import app.nav.NavCommand
import app.nav.Route

object SearchTextMapper : iu.i_2<String, NavCommand> {
    override fun apply(it: String): NavCommand {
        // The text is passed unchanged; an empty string is not filtered here.
        return NavCommand.NavigateToZenreRexTagList(Route.HomeTab.ZenreRex.TagList(it))
    }
}
