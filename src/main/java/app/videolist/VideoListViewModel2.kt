/*
 * Drives the video-list screen by turning screen events and user actions into observable state,
 * navigation commands and analytics entries. initUseCase wires each stream: the VideoList screen
 * event loads the video list into videoItems and, when the showSeasonalEffect flag is on, fires
 * seasonalEffectState, while each action type is picked out of the shared action relay and mapped
 * to its own navigation state. The two observe methods expose the same actions again as analytics
 * streams, so one title click feeds navigation, a banner event and a log entry.
 */
package app.videolist

import app.analytics.events.AmplitudeEventEntity
import app.analytics.events.LogEntity
import app.extensions.filterSuccess
import livedata.SingleLiveEvent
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
import com.vellenor.data.remote.model.response.VideoResponse
import app.videolist.VideoListAction.SimpleAction.Back
import app.videolist.VideoListAction.SimpleAction.Closed
import app.videolist.VideoListAction.SimpleAction.Opened
import app.videolist.VideoListAction.SimpleAction.Retry
import app.videolist.VideoListAction.VideoClicked
import app.videolist.VideoListAction.VideoTitleClicked
import app.videolist.VideoListState.VideoItemsState
import androidx.lifecycle.MutableLiveData
import io.reactivex.rxjava3.core.Observable
import javax.inject.Inject

/**
 * Both repositories stay public because InfoLoader and SeasonalEffectFilter read them through this
 * instance.
 */
class VideoListViewModel2 @Inject constructor(
    val infoRepository: InfoRepository,
    val configRepository: FeatureFlagReader
) : BaseVideoListViewModel() {

    /**
     * Holds the latest list of video items built from the fetched responses.
     */
    val videoItems = MutableLiveData<VideoItemsState>()
    val titleClickedState = SingleLiveEvent<NavigateToTitle>()
    val videoClickedState = SingleLiveEvent<NavigateToVideoViewer>()

    /**
     * Carries no data; an emission only signals that the seasonal effect should show.
     */
    val seasonalEffectState = SingleLiveEvent<Unit>()
    val openedState = SingleLiveEvent<NavigateToMain>()
    val retryState = SingleLiveEvent<NavigateToTitleList>()
    val backState = SingleLiveEvent<NavigateToSearch>()
    val closedState = SingleLiveEvent<NavigateToMyPage>()

    override fun initUseCase() {
        super.initUseCase()
        // Only VideoList screen events reach the loader; results pass through filterSuccess before
        // the responses are mapped into VideoItemsState.
        screenEvents.ofType(VideoList::class.java).hide()
            .flatMap(InfoLoader(this))
            .filterSuccess()
            .map { VideoResponseMapper.apply(it as List<VideoResponse>) }
            .bindToState(videoItems)
        // Title clicks also feed observeBannerEvents and observeRefresh, so changing this action's
        // fields affects three streams.
        actionRelay
            .ofType(VideoTitleClicked::class.java)
            .map(TitleClickedStateMapper)
            .bindToState(titleClickedState)
        actionRelay
            .ofType(VideoClicked::class.java)
            .map(VideoClickedStateMapper)
            .bindToState(videoClickedState)
        // Listens to the same VideoList screen events as the loader, but only lets them through
        // while configRepository reports showSeasonalEffect as true.
        screenEvents.ofType(VideoList::class.java).filter(SeasonalEffectFilter(this))
            .map(SeasonalEffectEmptyMapper)
            .bindToState(seasonalEffectState)
        // Each simple action runs through two mappers: action to route, then route to the
        // navigation command bound to its state.
        actionRelay
            .ofType(Opened::class.java)
            .map(OpenedMapper)
            .map(OpenedStateMapper)
            .bindToState(openedState)
        actionRelay
            .ofType(Retry::class.java)
            .map(RetryMapper)
            .map(RetryStateMapper)
            .bindToState(retryState)
        actionRelay
            .ofType(Back::class.java)
            .map(BackMapper)
            .map(BackStateMapper)
            .bindToState(backState)
        actionRelay
            .ofType(Closed::class.java)
            .map(ClosedMapper)
            .map(ClosedStateMapper)
            .bindToState(closedState)
    }

    /**
     * Maps every title click into its analytics event entity.
     */
    override fun observeBannerEvents(): Observable<AmplitudeEventEntity> {
        return actionRelay
            .ofType(VideoTitleClicked::class.java)
            .map(TitleClickEventMapper)
    }

    /**
     * Merges three log sources, the OnCreate view log, video-click logs and title-click logs,
     * interleaved in the order they arrive.
     */
    override fun observeRefresh(): Observable<LogEntity> {
        return Observable.merge(
            lifecycleRelay
                .ofType(ActivityEvent.OnCreate::class.java)
                .map(VideoListViewEventMapper),
            actionRelay
                .ofType(VideoClicked::class.java)
                .map(VideoClickEventMapper),
            actionRelay
                .ofType(VideoTitleClicked::class.java)
                .map(VideoToTitleEventMapper)
        )
    }
}
