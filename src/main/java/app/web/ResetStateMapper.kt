package app.web

import app.nav.NavCommand
import com.vellenor.domain.usecase.web.WebEvent

class ResetStateMapper : io.reactivex.rxjava3.functions.Function<Any, NavCommand.Back> {
    /**
     * Input must be a WebEvent; anything else throws before Back is returned.
     */
    override fun apply(t: Any): NavCommand.Back {
        // Every web event maps to a back command with default arguments.
        t as WebEvent
        return NavCommand.Back()
    }

    companion object {
        val instance = ResetStateMapper()
    }
}
