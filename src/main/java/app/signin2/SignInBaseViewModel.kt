/*
 * A BaseUseCase over SignInEvent that also implements ResultListener.
 */
package app.signin2

import app.nav.ResultListener
import app.usecase.BaseUseCase

abstract class SignInBaseViewModel : BaseUseCase<SignInEvent>(), ResultListener
