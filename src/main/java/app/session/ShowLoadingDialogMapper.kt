/*
 * Maps a set-visible action to a loading-dialog event, passing its visible flag on as the
 * cancelable flag.
 */
package app.session

import app.nav.ViewAction
import io.reactivex.rxjava3.functions.Function

object ShowLoadingDialogMapper : Function<ViewAction.ActionSetVisible, SessionEvent.ShowLoadingDialog> {
    override fun apply(it: ViewAction.ActionSetVisible) = SessionEvent.ShowLoadingDialog(it.visible)
}
