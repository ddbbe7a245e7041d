package app.profile2

import app.extensions.subscribeCompletable
import app.nav.Route
import com.vellenor.data.remote.model.ResponseResult
import iu.d_2

class ProviderSignUpConsumer(
    private val state: Route.Profile.SignUpProfile.SignUpSnsProfile,
    private val viewModel: SignUpViewModel
) : d_2<ResponseResult> {

    /**
     * Runs for every sign-up result, success or error alike, and disconnects the profile's
     * provider.
     */
    override fun accept(t: ResponseResult) {
        if (state is Route.Profile.SignUpProfile.SignUpSnsProfile) {
            viewModel
                .navigator
                .disconnect(state.provider)
                .subscribeCompletable()
        }
    }
}
