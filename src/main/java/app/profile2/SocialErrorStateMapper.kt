/*
 * Maps a profile submission event to a default back command and ignores the submitted data.
 */
package app.profile2

import app.nav.NavCommand
import io.reactivex.rxjava3.functions.Function

object SocialErrorStateMapper : Function<ProfileEvent.ProfileSubmitted, NavCommand> {

    override fun apply(event: ProfileEvent.ProfileSubmitted): NavCommand {
        return NavCommand.Back()
    }
}
