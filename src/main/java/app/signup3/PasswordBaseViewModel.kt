/*
 * Abstract base that types the password screen's BaseUseCase with PasswordInputEvent.
 */
package app.signup3

import app.usecase.BaseUseCase

abstract class PasswordBaseViewModel
    : BaseUseCase<PasswordInputEvent>()
