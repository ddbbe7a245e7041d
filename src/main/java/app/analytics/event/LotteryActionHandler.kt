/*
 * Fixes BaseUseCase's type parameter to LotteryAction; concrete handlers extend this class.
 */
package app.analytics.event

import app.usecase.BaseUseCase

abstract class LotteryActionHandler : BaseUseCase<LotteryAction>()
