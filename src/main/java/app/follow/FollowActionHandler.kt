/*
 * Sealed base for use cases that consume FollowAction events.
 */
package app.follow

import app.usecase.BaseUseCase

sealed class FollowActionHandler : BaseUseCase<FollowAction>()
