/*
 * Turns every Submit event into a back navigation command.
 */
package app.login

import app.nav.NavCommand
import io.reactivex.rxjava3.functions.Function

object SubmitMapper : Function<AccountEvent.Submit, NavCommand.Back> {
    override fun apply(event: AccountEvent.Submit) = NavCommand.Back()
}
