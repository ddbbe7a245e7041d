/*
 * Fixes the base use case's type argument to UiEvent for comment actions.
 */
package app.comment.viewmodel

import app.usecase.BaseUseCase

abstract class CommentActionBase : BaseUseCase<UiEvent>()
