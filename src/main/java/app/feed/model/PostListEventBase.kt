package app.feed.model

import app.usecase.BaseUseCase

/**
 * Base for post list use cases that take ZenreRexIntent. It adds no members of its own.
 */
abstract class PostListEventBase : BaseUseCase<ZenreRexIntent>()
