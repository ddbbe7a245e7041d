/*
 * Adapts a RefreshTokenResponse into a PasswordInput.PasswordReset as an RxJava Function, so it
 * can be passed to map. One shared instance sits in the companion.
 */
package app.account.password

import com.vellenor.data.remote.model.response.RefreshTokenResponse

class RefreshTokenMapper : io.reactivex.rxjava3.functions.Function<RefreshTokenResponse, PasswordInput.PasswordReset> {
    override fun apply(it: RefreshTokenResponse): PasswordInput.PasswordReset {
        return PasswordInput.PasswordReset(
        )
    }

    companion object {
        @JvmStatic
        val instance: RefreshTokenMapper = RefreshTokenMapper()
    }
}
