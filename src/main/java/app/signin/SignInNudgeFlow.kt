package app.signin

import app.signin2.LastSignInNudgeMessage
import com.vellenor.ui.signin.SignInViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Turns each last-sign-in message into the nudge text of the sign-in screen: the name of the
 * provider last signed in with, or empty text when there is none.
 */
class SignInNudgeFlow(
    val upstream: Flow<LastSignInNudgeMessage>,
    val viewModel: SignInViewModel
) : Flow<CharSequence> {
    override suspend fun collect(collector: FlowCollector<CharSequence>) {
        upstream.collect { message ->
            collector.emit(message.provider?.name ?: "")
        }
    }
}
