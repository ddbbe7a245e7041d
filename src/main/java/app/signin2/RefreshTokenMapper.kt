/*
 * Turns any incoming value, whatever its type, into a new Back navigation command. The value
 * itself is never read.
 */
package app.signin2

import app.nav.NavCommand
import com.vellenor.data.remote.model.response.RefreshTokenResponse
import io.reactivex.rxjava3.functions.Function as i_2

class RefreshTokenMapper : i_2<Any, NavCommand.Back> {
    override fun apply(it: Any): NavCommand.Back {
        return NavCommand.Back()
    }

    companion object {
        val instance = RefreshTokenMapper()
    }
}
