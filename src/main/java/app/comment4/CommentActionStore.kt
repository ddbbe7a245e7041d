/*
 * Base type for stores of CommentAction values, built on BaseUseCase.
 */
package app.comment4

import app.usecase.BaseUseCase

abstract class CommentActionStore : BaseUseCase<CommentAction>()
