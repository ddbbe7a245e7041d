/*
 * Abstract base use case specialised to sign-in events.
 */
package signin

import app.usecase.BaseUseCase

abstract class SignInEventBase : BaseUseCase<SignInEvent>()
