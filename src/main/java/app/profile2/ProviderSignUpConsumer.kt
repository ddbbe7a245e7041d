/*
 * After each social sign-up response, asks the navigator to disconnect that sign-up's provider and
 * starts the returned completable through subscribeCompletable.
 */
package app.profile2

import app.extensions.subscribeCompletable
import app.nav.Route
import com.vellenor.data.remote.model.ResponseResult
import io.reactivex.rxjava3.functions.Consumer

class ProviderSignUpConsumer(
    private val state: Route.Profile.SignUpProfile.Sns,
    private val viewModel: SignUpViewModel
) : Consumer<ResponseResult<*>> {

    override fun accept(t: ResponseResult<*>) {
        // Runs for every response alike, success or error, because the response value itself is
        // never read.
        if (state is Route.Profile.SignUpProfile.Sns) {
            viewModel
                .navigator
                .disconnect(state.provider)
                .subscribeCompletable()
        }
    }
}
