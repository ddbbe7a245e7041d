package app.signin

import app.signin2.LastSignInNudgeMessage
import com.vellenor.R
import com.vellenor.ui.signin.SignInViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Turns each last-sign-in message into the nudge text of the sign-in screen: a sentence naming the
 * way last signed in with (sign_in_last_provider, in Provider's order), or empty text when there is none.
 */
class SignInNudgeFlow(
    val upstream: Flow<LastSignInNudgeMessage>,
    val viewModel: SignInViewModel
) : Flow<CharSequence> {
    override suspend fun collect(collector: FlowCollector<CharSequence>) {
        upstream.collect { message ->
            collector.emit(message.provider?.let { viewModel.resourcesProvider.getStringArray2(R.array.sign_in_last_provider)[it.ordinal] } ?: "")
        }
    }
}
