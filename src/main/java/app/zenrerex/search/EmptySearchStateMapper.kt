/*
 * Turns each BackAction into a fresh NavCommand.Back, ignoring its contents; the view model binds
 * the result to resetSignal.
 */
package app.zenrerex.search

import app.nav.NavCommand
import io.reactivex.rxjava3.functions.Function

object EmptySearchStateMapper : Function<SearchAction.BackAction, NavCommand.Back> {

    override fun apply(it: SearchAction.BackAction): NavCommand.Back =
        NavCommand.Back()
}
