/*
 * Supplies ZenreRexFragment's event streams and its starting route. loadInitialScreen takes the
 * stored last type and converts it with ZenreRexType.fromTypeName. It then maps RECOMMEND to
 * ZenreRexHot and RECENT to ZenreRexLatest.
 */
package com.vellenor.ui.zenrerex

import app.nav.Route
import app.zenrerex.ZenreRexType
import kotlinx.coroutines.flow.first
import viewmodel.BaseViewModel
import zenrerex.ZenreRexDataSource

class ZenreRexViewModel(repository: ZenreRexDataSource) : BaseViewModel(repository) {
    val eventSource: ZenreRexDataSource = repository
    val tagListNavEvents = repository.refreshEvents
    val tagTagListNavEvents = repository.editEvents
    val searchNavEvents = repository.navigationEvents
    val selfNavEvents = repository.selfEvents

    suspend fun loadInitialScreen(): Route.HomeTab.ZenreRex {
        // first() suspends until the stored flow emits, then cancels the collection.
        val value = eventSource.dataStore.getLastZenreRexTypeFlow("").first()
        // This when is exhaustive over the two types, so adding a ZenreRexType needs a new branch
        // here.
        return when (ZenreRexType.fromTypeName(value)) {
            ZenreRexType.RECOMMEND -> Route.HomeTab.ZenreRex.ZenreRexHot
            ZenreRexType.RECENT -> Route.HomeTab.ZenreRex.ZenreRexLatest
        }
    }
}
