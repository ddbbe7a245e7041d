/*
 * Base type that fixes SignUpAction as the action type of the sign-up use case.
 */
package signup.terms

import app.usecase.BaseUseCase

abstract class SignUpViewModelBase : BaseUseCase<SignUpAction>()
