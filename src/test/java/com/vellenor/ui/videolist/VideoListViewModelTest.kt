package com.vellenor.ui.videolist

import app.bottomnav.BottomNavigationResources
import app.bottomnav.BottomNavigationViewModel2
import app.nav.ActivityEvent
import app.nav.Route
import app.videolist.VideoListAction
import app.videolist.VideoListViewModel2
import com.vellenor.testing.AppTest
import com.vellenor.testing.await
import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * Job 47: the video list view model on the application component's repositories, against the
 * backend stand-in: the list shows the backend's videos and a video click opens the viewer.
 */
class VideoListViewModelTest : AppTest() {

    @Test
    fun videosAreListedAndAClickOpensTheViewer() {
        val users = component.imageLoader.get()
        val viewModel = VideoListViewModel(
            VideoListViewModel2(component.readerState.get(), component.readerUseCase.get()),
            BottomNavigationViewModel2(
                BottomNavigationResources(application, users), component.searchUseCase.get(), component.syncRepository.get(), users
            )
        )
        viewModel.dispatchScreen(Route.VideoList)
        viewModel.dispatchLifecycle(ActivityEvent.OnCreate(null))
        viewModel.observeResults()

        val video = viewModel.videoItems.await()!!.items.first().video
        assertEquals("Night Harbor trailer", video.subject)

        viewModel.dataSource.dispatch(VideoListAction.VideoClicked("https://videos/1.mp4", video.id))
        assertEquals("https://videos/1.mp4", viewModel.openVideoViewerEvent.await()!!.screen.videoUrl)
    }
}
