/*
 * Base for account screens; it fixes the use case's action type to AccountEvent.
 */
package app.login

import app.usecase.BaseUseCase

abstract class BaseAccountViewModel: BaseUseCase<AccountEvent>()
