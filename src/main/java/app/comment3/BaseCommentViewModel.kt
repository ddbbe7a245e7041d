/*
 * Base for comment view models: a BaseUseCase typed by CommentAction.
 */
package app.comment3

import app.usecase.BaseUseCase

abstract class BaseCommentViewModel : BaseUseCase<CommentAction>()
