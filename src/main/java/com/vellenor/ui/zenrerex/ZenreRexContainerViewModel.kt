/*
 * Builds dataFlow, the navigation stream that the container fragment collects while resumed. It
 * also re-exposes three repository event streams under the names the fragment uses.
 * repository.screenFlow feeds two filter-then-cast chains.
 */
package com.vellenor.ui.zenrerex

import app.zenrerex.NavigateStateLambda
import app.zenrerex.NavigationFilterFlow
import app.zenrerex.NavigationMapFlow
import app.zenrerex.RecentCastFlow
import app.zenrerex.RecentFilterFlow
import app.zenrerex.RecommendCastFlow
import app.zenrerex.RecommendFilterFlow
import app.zenrerex.ZenreRexViewModel2
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.merge
import viewmodel.BaseViewModel

class ZenreRexContainerViewModel(repository: ZenreRexViewModel2) : BaseViewModel(repository) {
    val dataFlow: NavigationMapFlow

    init {
        // Both screen streams are merged and joined with the default screen
        val screenFlow = repository.screenFlow
        val signals = merge(
            RecommendCastFlow(RecommendFilterFlow(screenFlow)),
            RecentCastFlow(RecentFilterFlow(screenFlow))
        )
        // combine waits until both the merged signals and defaultScreen have emitted. It then
        // calls NavigateStateLambda with the latest pair on each new value, and null results are
        // dropped before NavigationFilterFlow.
        dataFlow = NavigationMapFlow(
            NavigationFilterFlow(combine(signals, repository.defaultScreen, NavigateStateLambda()::invoke).filterNotNull()),
            repository
        )
    }

    val tagListNavigation = repository.refreshEvents
    val tagTagListNavigation = repository.editEvents
    val selfNavigation = repository.navigationEvents
}
