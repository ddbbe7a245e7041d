/*
 * Binds the shared BaseUseCase setup to AnalyticsEvent as its event type.
 */
package app.analytics.event

import app.usecase.BaseUseCase

abstract class HomeEventViewModelBase : BaseUseCase<AnalyticsEvent>()
