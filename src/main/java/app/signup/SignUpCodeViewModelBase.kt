/*
 * Specializes BaseUseCase to CodeEvent for the sign-up code screen.
 */
package app.signup

import app.usecase.BaseUseCase

abstract class SignUpCodeViewModelBase : BaseUseCase<CodeEvent>()
