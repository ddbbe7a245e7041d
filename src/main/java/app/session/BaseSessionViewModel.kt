/*
 * Base for session view models: a use case whose events are untyped.
 */
package app.session

import app.usecase.BaseUseCase

abstract class BaseSessionViewModel : BaseUseCase<Any>()
