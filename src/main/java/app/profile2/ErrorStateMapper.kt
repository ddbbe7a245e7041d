package app.profile2

import app.nav.NavCommand
import gv.n_2
import io.reactivex.rxjava3.functions.Function

object ErrorStateMapper : Function<n_2, NavCommand> {

    /**
     * Every error maps to a plain back command; the event content is never read.
     */
    override fun apply(event: n_2): NavCommand {
        return NavCommand.Back()
    }
}
