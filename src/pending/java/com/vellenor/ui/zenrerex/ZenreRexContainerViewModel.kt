package com.vellenor.ui.zenrerex

import app.zenrerex.NavigateStateLambda
import app.zenrerex.NavigationFilterFlow
import app.zenrerex.NavigationMapFlow
import app.zenrerex.RecentCastFlow
import app.zenrerex.RecentFilterFlow
import app.zenrerex.RecommendCastFlow
import app.zenrerex.RecommendFilterFlow
import app.zenrerex.ZenreRexContainerRepository
import jw.m_2
import jw.y_2
import kotlinx.coroutines.flow.merge
import viewmodel.BaseViewModel

class ZenreRexContainerViewModel(repository: ZenreRexContainerRepository) : BaseViewModel(repository) {
    /**
     * Assigned once in init; each value makes the container fragment navigate to its own
     * destination.
     */
    val dataFlow: NavigationMapFlow

    init {
        // Both screen streams are merged and joined with the default screen
        val screenFlow = repository.screenFlow
        // Both branches read the same screenFlow, so a value from either the recommend or the
        // recent path reaches the merged stream.
        val signals = merge(
            m_2(RecommendFilterFlow(RecommendCastFlow(screenFlow))),
            m_2(RecentFilterFlow(RecentCastFlow(screenFlow)))
        )
        dataFlow = NavigationMapFlow(
            NavigationFilterFlow(y_2(signals, repository.defaultScreen, NavigateStateLambda(null))),
            repository
        )
    }

    val tagListNavigation = repository.refreshEvents
    val tagTagListNavigation = repository.editEvents
    val selfNavigation = repository.navigationEvents
}
