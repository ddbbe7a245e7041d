/*
 * Maps any input at all to a default back navigation command.
 */
package app.profile2

import app.nav.NavCommand
import io.reactivex.rxjava3.functions.Function

object SocialDefaultStateMapper : Function<Any, NavCommand> {

    override fun apply(event: Any): NavCommand {
        return NavCommand.Back()
    }
}
