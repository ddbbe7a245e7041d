package com.vellenor.ui.title

import app.mapper.TitleDetailViewModel
import app.nav.ActivityEvent
import app.nav.Route
import com.vellenor.data.local.entity.Season
import com.vellenor.testing.AppTest
import com.vellenor.testing.await
import org.junit.Assert.assertEquals
import org.junit.Test
import viewmodel.BaseViewModel

/**
 * Job 8: a signed-in reader opens a title from the backend stand-in; the title detail view model,
 * on the application component's repositories as the DI builds it, lists the title's episodes by
 * season with their charge types.
 */
class TitleDetailViewModelTest : AppTest() {

    @Test
    fun signedInReaderSeesTheTitlesEpisodes() {
        signIn()
        val c = component
        val titleDetail = TitleDetailViewModel(
            c.syncRepository.get(), c.commentUseCase.get(), c.chapterRepository.get(),
            c.authUseCase.get(), c.localStorage.get(), c.imageLoader.get()
        )
        // The screen's view model drives its use cases as the fragment does: the route, then OnCreate.
        val viewModel = object : BaseViewModel(titleDetail) {}
        viewModel.dispatchScreen(Route.Title(1L))
        viewModel.dispatchLifecycle(ActivityEvent.OnCreate(null))

        val seasons = titleDetail.seasonsState.await { state -> state.seasonUiModels.any { it.season.episodes.isNotEmpty() } }!!
        val season = seasons.seasonUiModels.single().season
        assertEquals(1, season.seasonNumber)
        assertEquals(listOf(101L, 102L, 103L), season.episodes.map { it.id })
        assertEquals("Episode 3. Signal fire", season.episodes.last().name)
        assertEquals(listOf(Season.ChargeType.FREE, Season.ChargeType.FREE, Season.ChargeType.PREVIEW), season.episodes.map { it.chargeType })
        assertEquals("Night Harbor", titleDetail.headerState.await()!!.title.name)
    }
}
