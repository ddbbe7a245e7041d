/*
 * Gives the password view models BaseUseCase with PasswordEvent as their event type.
 */
package app.account.password

import app.usecase.BaseUseCase

abstract class PasswordBaseViewModel : BaseUseCase<PasswordEvent>()
