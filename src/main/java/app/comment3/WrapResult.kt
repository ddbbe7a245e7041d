package app.comment3

import app.nav.NavCommand
import app.nav.Screen
import io.reactivex.rxjava3.functions.Function

/**
 * Wraps the login screen into the command that contentRelay receives.
 */
internal object WrapResult : Function<Screen.Login, NavCommand.NavigateToSignIn> {
    override fun apply(it: Screen.Login) = NavCommand.NavigateToSignIn(it)
}
