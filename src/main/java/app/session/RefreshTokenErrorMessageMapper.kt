/*
 * Maps a retry action to the localized refresh-token error message; the action's content is not
 * read.
 */
package app.session

import app.nav.ViewAction
import com.vellenor.R
import io.reactivex.rxjava3.functions.Function

class RefreshTokenErrorMessageMapper(private val viewModel: SplashViewModel2) : Function<ViewAction.ActionRetry, String> {
    override fun apply(it: ViewAction.ActionRetry) = viewModel.resourcesProvider.getString(R.string.refresh_token_error)
}
