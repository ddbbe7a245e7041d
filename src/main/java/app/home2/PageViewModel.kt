/*
 * Base for view models whose use case consumes PageState actions.
 */
package app.home2

import app.usecase.BaseUseCase

abstract class PageViewModel : BaseUseCase<PageState>()
