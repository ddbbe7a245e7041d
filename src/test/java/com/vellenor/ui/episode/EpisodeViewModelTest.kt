/*
 * Builds an EpisodeViewModel by hand from dependencies in the test component, then drives it in a
 * fixed order: route, creation event, result observation, then observers. It then awaits its
 * LiveData states to check the loaded episode, the section list and, after a content load, the
 * like state.
 */
package com.vellenor.ui.episode

import app.banner.mapping.BannerViewModel
import app.comment.viewmodel.CommentViewModel2
import app.comment4.CutCommentViewModel
import app.episode.DetailItem
import app.episode.DetailSectionItem
import app.episode.EpisodeAction
import app.episode.EpisodeViewModel2
import app.nav.ActivityEvent
import app.nav.Route
import app.pick.PickTitleViewModel
import app.reader.ReaderViewModel
import app.share.ShareViewModel
import com.vellenor.testing.AppTest
import com.vellenor.testing.await
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import sharing.SystemShareProvider

/**
 * The episode viewer: a signed-in reader opens the first episode of a title from the backend
 * stand-in; the viewer shows its cuts, then its info section, and the contents bring the reader's
 * like.
 */
class EpisodeViewModelTest : AppTest() {

    @Test
    fun openingAnEpisodeShowsItsCutsAndInfo() {
        signIn()
        // This one commentUseCase instance is passed as the repository to the use case and to the
        // banner, share, reader and pick-title models, so they all share it.
        val episodeRepository = component.commentUseCase.get()
        val episodeUseCase = EpisodeViewModel2(
            episodeRepository, component.syncRepository.get(), component.localDataSource.get(), component.imageLoader.get(),
            component.chapterRepository.get(), component.readerUseCase.get(), component.authUseCase.get(),
            component.sessionRepository.get(), component.localCacheSource.get(), component.globalChannel.get(),
            component.localStorage.get(), component.analyticsTracker.get()
        )
        val viewModel = EpisodeViewModel(
            episodeUseCase,
            BannerViewModel(component.readerState.get(), episodeRepository, component.resourceProvider.get()),
            ShareViewModel(
                component.syncRepository.get(), episodeRepository, component.episodeUseCase.get(),
                component.searchUseCase.get(), SystemShareProvider(application), component.globalChannel.get()
            ),
            ReaderViewModel(component.imageLoader.get(), episodeRepository),
            PickTitleViewModel(component.syncRepository.get(), episodeRepository, component.imageLoader.get()),
            CommentViewModel2(component.localDataSource.get(), component.imageLoader.get(), component.resourceProvider.get()),
            CutCommentViewModel(component.localDataSource.get(), component.analyticsTracker.get(), component.imageLoader.get(), component.localStorage.get())
        )
        // The route carries episode id 101, which the like state is checked against at the end.
        viewModel.dispatchScreen(Route.Episode2.Viewer(101))
        viewModel.dispatchLifecycle(ActivityEvent.OnCreate(null))
        viewModel.observeResults()
        // Empty observers keep these LiveData active so they produce values for await.
        viewModel.episodeState.observeForever { }
        viewModel.episodeListState.observeForever { }

        // The `!!` fails the test if await yields null.
        val episode = viewModel.episodeState.await()!!.episode
        assertEquals("Episode 1. The first bottle", episode.name)
        // The next episode id 102 is checked again against the next-episode item in the info
        // section.
        assertEquals(102L, episode.nextEpisodeId)

        // Three cuts, then the info section: the creator's comment, the comment count, the best
        // comments and the next episode.
        val items = viewModel.episodeListState.await { list ->
            (list.episodeItems.last() as DetailSectionItem.EpisodeInfo).items.any { it is DetailItem.CommentContentItem }
        }!!.episodeItems
        // The predicate skips earlier list values until the info section holds comment content.
        // The cast throws if the last item is not EpisodeInfo.
        assertEquals(3, items.count { it is DetailSectionItem.ImageItem })
        val info = (items.last() as DetailSectionItem.EpisodeInfo).items
        assertTrue(info.first() is DetailItem.EpisodeCreatorCommentItem)
        // This is the same id 102 as nextEpisodeId above.
        assertEquals(102L, (info.last() as DetailItem.NextEpisodeItem).nextEpisode.id)

        // The reader asks for the contents: they come with the reader's like (none yet).
        viewModel.episodeRepository.dispatch(EpisodeAction.LoadContent(false))
        // The action goes through the view model's episodeRepository, but the like is read from
        // episodeUseCase.
        assertFalse(episodeUseCase.likeState.await()!!.likeEpisode.like)
        // Reading value directly relies on the await above having produced one.
        assertEquals(101L, episodeUseCase.likeState.value!!.likeEpisode.episodeId)
    }
}
