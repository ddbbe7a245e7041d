/*
 * Builds TitleViewModel by hand from the application component's providers and drives it as the
 * screen would: first the route, then OnCreate, then waiting on its state. Several providers are
 * fetched once into locals and the same references are passed to more than one sub-view-model. The
 * test also calls TitleViewModel.buildEpisodeItems directly to check how episode rows are built
 * when nothing has been read.
 */
package com.vellenor.ui.title

import app.banner.mapping.BannerViewModel
import app.bottomnav.BottomNavigationResources
import app.bottomnav.BottomNavigationViewModel2
import app.mapper.ContentState
import app.mapper.TitleDetailViewModel
import app.nav.ActivityEvent
import app.nav.Route
import app.nav.UiEvent
import app.pick.PickTitleViewModel
import app.reader.ReaderViewModel
import app.share.ShareViewModel
import app.title.viewmodel.TitleViewModel2
import com.vellenor.data.local.entity.Season
import com.vellenor.testing.AppTest
import com.vellenor.testing.await
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import sharing.SystemShareProvider
import status.StatusViewModel
import java.time.ZonedDateTime

/**
 * A signed-in reader opens a title from the backend stand-in; the title view model, built
 * as the DI builds it on the application component's repositories, lists the title's episodes by
 * season with their charge types, and the episode rows the list shows.
 */
class TitleViewModelTest : AppTest() {

    @Test
    fun signedInReaderSeesTheTitlesEpisodes() {
        signIn()
        val c = component
        // These locals are passed to several constructors below, so those view models get the same
        // reference rather than a fresh get() each.
        val users = c.imageLoader.get()
        val episodes = c.commentUseCase.get()
        val titles = c.syncRepository.get()
        val viewModel = TitleViewModel(
            StatusViewModel(episodes),
            TitleDetailViewModel(titles, episodes, c.chapterRepository.get(), c.authUseCase.get(), c.localStorage.get(), users),
            TitleViewModel2(c.agreementRepository.get(), c.analyticsTracker.get()),
            ShareViewModel(titles, episodes, c.episodeUseCase.get(), c.searchUseCase.get(), SystemShareProvider(application), c.globalChannel.get()),
            PickTitleViewModel(titles, episodes, users),
            BottomNavigationViewModel2(BottomNavigationResources(application, users), c.searchUseCase.get(), titles, users),
            ReaderViewModel(users, episodes),
            BannerViewModel(c.readerState.get(), episodes, c.resourceProvider.get())
        )
        // The route naming title 1 goes in first, then the OnCreate event with no saved state.
        viewModel.dispatchScreen(Route.Title(1L))
        viewModel.dispatchLifecycle(ActivityEvent.OnCreate(null))

        // The predicate skips earlier states whose seasons are still empty. The !! fails the test
        // if a filled state never comes.
        val seasons = viewModel.episodesState.await { state -> state.seasonUiModels.any { it.season.episodes.isNotEmpty() } }!!
        // single() also asserts that title 1 has exactly one season.
        val season = seasons.seasonUiModels.single().season
        assertEquals(1, season.seasonNumber)
        assertEquals(listOf(101L, 102L, 103L), season.episodes.map { it.id })
        // The trailing PREVIEW episode is the one the title screen folds under its previews'
        // header.
        assertEquals(listOf(Season.ChargeType.FREE, Season.ChargeType.FREE, Season.ChargeType.PREVIEW), season.episodes.map { it.chargeType })
        // await() with no predicate takes the first value the detail state gives.
        assertEquals("Night Harbor", viewModel.titleDetailState.await()!!.title.name)

        // The rows the episode list shows: nothing read yet, the first episode expanded.
        val rows = TitleViewModel.buildEpisodeItems(
            season.episodes, ContentState.EpisodeProgresses(emptyList()), ContentState.ReadEpisodes(emptyList()),
            UiEvent.ServerDateTime(ZonedDateTime.now())
        )
        assertEquals(listOf("Episode 1. The first bottle", "Episode 2. Low tide", "Episode 3. Signal fire"), rows.map { it.episode.name })
        // With no progress and no read episodes, only the first row starts expanded and no row is
        // marked read.
        assertTrue(rows.first().expanded && rows.drop(1).none { it.expanded } && rows.none { it.read })
    }
}
