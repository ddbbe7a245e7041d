package app.zenrerex.search

import app.nav.NavCommand
import io.reactivex.rxjava3.functions.Function

object EmptySearchStateMapper : i_2<SearchAction.BackAction, NavCommand.Back> {

    /**
     * Each back action yields a fresh Back command, and the action itself is not read.
     */
    override fun apply(it: SearchAction.BackAction): NavCommand.Back =
        NavCommand.Back()
}
