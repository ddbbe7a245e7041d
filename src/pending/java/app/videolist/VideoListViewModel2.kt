package app.videolist

import app.analytics.events.AmplitudeEventEntity
import app.analytics.events.LogEntity
import app.extensions.filterSuccess
import app.livedata.SingleLiveEvent
import app.nav.ActivityEvent
import app.nav.NavCommand.NavigateToMain
import app.nav.NavCommand.NavigateToMyPage
import app.nav.NavCommand.NavigateToSearch
import app.nav.NavCommand.NavigateToTitle
import app.nav.NavCommand.NavigateToTitleList
import app.nav.NavCommand.NavigateToVideoViewer
import app.nav.Route.VideoList
import app.repository2.FeatureFlagReader
import app.repository2.InfoRepository
import app.videolist.VideoListAction.SimpleAction.Back
import app.videolist.VideoListAction.SimpleAction.Closed
import app.videolist.VideoListAction.SimpleAction.Opened
import app.videolist.VideoListAction.SimpleAction.Retry
import app.videolist.VideoListAction.VideoClicked
import app.videolist.VideoListAction.VideoTitleClicked
import app.videolist.VideoListState.VideoItemsState
import androidx.lifecycle.f0_2
import gu.j_2
import ru.j0_2
import ru.m_2
import javax.inject.Inject

/**
 * Both repositories stay public because InfoLoader and SeasonalEffectFilter read them through this
 * view model.
 */
class VideoListViewModel2 @Inject constructor(
    val infoRepository: InfoRepository,
    val configRepository: FeatureFlagReader
) : BaseVideoListViewModel() {

    val videoItems = f0_2<VideoItemsState>()
    val titleClickedState = SingleLiveEvent<NavigateToTitle>()
    val videoClickedState = SingleLiveEvent<NavigateToVideoViewer>()

    val seasonalEffectState = SingleLiveEvent<Unit>()
    val openedState = SingleLiveEvent<NavigateToMain>()
    val retryState = SingleLiveEvent<NavigateToTitleList>()
    val backState = SingleLiveEvent<NavigateToSearch>()
    val closedState = SingleLiveEvent<NavigateToMyPage>()

    override fun initUseCase() {
        super.initUseCase()
        // Every VideoList screen event triggers a new fetch; only results passing filterSuccess
        // are mapped into videoItems.
        j0_2(screenEvents.s(VideoList::class.java))
            .x(InfoLoader(this))
            .filterSuccess()
            .x(VideoResponseMapper)
            .bindToState(videoItems)
        // A title click also yields an Amplitude event and a log entry below, so one tap feeds
        // three outputs.
        actions()
            .s(VideoTitleClicked::class.java)
            .x(TitleClickedStateMapper)
            .bindToState(titleClickedState)
        actions()
            .s(VideoClicked::class.java)
            .x(VideoClickedStateMapper)
            .bindToState(videoClickedState)
        // Shares the VideoList screen events with the fetch above; the flag is read again for each
        // event.
        m_2(screenEvents.s(VideoList::class.java), SeasonalEffectFilter(this))
            .x(SeasonalEffectEmptyMapper)
            .bindToState(seasonalEffectState)
        // Each simple action maps first to a route, then to the command wrapping it.
        actions()
            .s(Opened::class.java)
            .x(OpenedMapper)
            .x(OpenedStateMapper)
            .bindToState(openedState)
        actions()
            .s(Retry::class.java)
            .x(RetryMapper)
            .x(RetryStateMapper)
            .bindToState(retryState)
        actions()
            .s(Back::class.java)
            .x(BackMapper)
            .x(BackStateMapper)
            .bindToState(backState)
        actions()
            .s(Closed::class.java)
            .x(ClosedMapper)
            .x(ClosedStateMapper)
            .bindToState(closedState)
    }

    override fun observeBannerEvents(): j_2<AmplitudeEventEntity> {
        return actions()
            .s(VideoTitleClicked::class.java)
            .x(TitleClickEventMapper)
    }

    override fun observeRefresh(): j_2<LogEntity> {
        // All three sources produce LogEntity: one view entry per OnCreate plus one per video or
        // title click.
        return j_2.q(
            lifecycle()
                .s(ActivityEvent.OnCreate::class.java)
                .x(VideoListViewEventMapper),
            actions()
                .s(VideoClicked::class.java)
                .x(VideoClickEventMapper),
            actions()
                .s(VideoTitleClicked::class.java)
                .x(VideoToTitleEventMapper)
        )
    }
}
