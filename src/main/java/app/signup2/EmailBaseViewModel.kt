package app.signup2

import app.usecase.BaseUseCase

/**
 * Base of the sign-up email step: the screen posts its intents here.
 */
abstract class EmailBaseViewModel : BaseUseCase<EmailIntent>() {
    fun post(intent: EmailIntent) = actionRelay.accept(intent)

    val intents get() = actionRelay
}
