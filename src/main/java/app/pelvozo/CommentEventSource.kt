/*
 * Base class for sources that emit CommentEvent values through BaseUseCase.
 */
package app.pelvozo

import app.usecase.BaseUseCase

abstract class CommentEventSource : BaseUseCase<CommentEvent>()
