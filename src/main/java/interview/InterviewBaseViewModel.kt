/*
 * Sealed base tying interview view models to BaseUseCase over InterviewEvent.
 */
package interview

import app.usecase.BaseUseCase

sealed class InterviewBaseViewModel : BaseUseCase<InterviewEvent>()
