package app.comment3

import app.nav.NavCommand
import app.nav.Screen
import iu.i_2

/**
 * Wraps the login screen into the command that contentRelay receives.
 */
internal object WrapResult : i_2<Screen.Login, NavCommand.NavigateToSignIn> {
    override fun apply(it: Screen.Login) = NavCommand.NavigateToSignIn(it)
}
