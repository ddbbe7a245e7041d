/*
 * On a retry action, clears the user repository's cached user as a side effect; the action itself
 * is unused.
 */
package app.session

import app.nav.ViewAction
import io.reactivex.rxjava3.functions.Consumer

class LogoutOnTokenErrorConsumer(private val viewModel: SplashViewModel2) : Consumer<ViewAction.ActionRetry> {
    override fun accept(it: ViewAction.ActionRetry) {
        viewModel.userRepository.clearUserCache()
    }
}
