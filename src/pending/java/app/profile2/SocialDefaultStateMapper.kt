package app.profile2

import app.nav.NavCommand
import iu.i_2

object SocialDefaultStateMapper : i_2<Any, NavCommand> {

    /**
     * Accepts an event of any type and always returns a plain back command.
     */
    override fun apply(event: Any): NavCommand {
        return NavCommand.Back()
    }
}
