/*
 * Profile view model base: a use case over profile events that also receives results.
 */
package app.profile2

import app.nav.ResultListener
import app.usecase.BaseUseCase

abstract class ProfileViewModel2 : BaseUseCase<ProfileEvent>(), ResultListener
