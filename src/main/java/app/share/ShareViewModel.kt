/*
 * Turns share clicks from the inherited action relay into three outputs. The first is a debounced
 * share flow whose failures feed a state relay; the second is toast events from failed post
 * fetches; the third is analytics click events matched to the current screen. Post viewer and home
 * tab clicks fetch their post once through shareClickStream, which both the toast stream and
 * ShareClickStreamBuilder read. onResult hands the hosting activity to the system share provider
 * that the executor later uses.
 */
package app.share

import app.analytics.events.LogEntity
import app.extensions.debounceOneSecond
import app.extensions.filterErrorMessage
import app.extensions.zipWithOther
import app.nav.Route
import app.nav.ScreenViewModel
import app.nav.UiEvent
import app.repository2.EpisodeRepository
import app.repository2.InterviewRepository
import app.repository2.ZenreRexRepository
import app.repository2.TitleRepository
import app.share.ShareEvent.ShareClicked
import app.share.ShareOutcome.ShareFailure
import sharing.SystemShareProvider
import app.extensions.withLatestValue
import app.state.CommentReplyTextWatcher
import io.reactivex.rxjava3.core.Observable

class ShareViewModel constructor(
        val titleRepository: TitleRepository,
        val episodeRepository: EpisodeRepository,
        val interviewRepository: InterviewRepository,
        val zenreRexRepository: ZenreRexRepository,
        systemShareProvider: SystemShareProvider,
        val globalChannel: ScreenViewModel
) : ShareViewModelBase() {

    /**
     * This is exposed as the interface but is always the constructor's system provider, so the
     * casts in onResult and ShareExecutor hold for this view model.
     */
    val shareProvider: ShareProvider = systemShareProvider
    /**
     * Receives each ShareFailure from the share flow through bindToState in initUseCase.
     */
    private val shareFailureRelay = CommentReplyTextWatcher<ShareFailure>()

    // Share clicks on a post viewer or the home tab fetch the clicked tag talk post
    val shareClickStream = actionRelay
                    .ofType(ShareClicked::class.java)
                    .withLatestValue(screenEvents)
                    .filter(ShareableItemFilter)
                    .flatMap(ShareClickedLookup(this))
                    // Replayed: the share stream subscribes a debounce later, after the click's fetch may have ended.
                    .replay(1).refCount()

    override fun onResult(activity: androidx.fragment.app.FragmentActivity) {
        val systemShareProvider = shareProvider as SystemShareProvider
        systemShareProvider.setActivity(activity)
    }

    /**
     * Error messages in the post fetch results become toasts. Because shareClickStream is shared,
     * this subscriber and the share flow reuse one fetch per click.
     */
    override fun observeLoading(): Observable<UiEvent.ShowToast> {
        return shareClickStream.filterErrorMessage().map(ShareUrlMapper)
    }

    override fun initUseCase() {
        super.initUseCase()
        // Each click that gets past debounceOneSecond starts its own builder flow, which shares at
        // most one param and then ends.
        val obs = actionRelay
                .ofType(ShareClicked::class.java)
                .debounceOneSecond()
                .flatMap(ShareClickStreamBuilder(this))
        bindToState(obs, shareFailureRelay)
    }

    /**
     * Each click is paired with one kind of route through zipWithOther and then logged. Only
     * episodes are looked up in the repository, to read their direction; title, interview and post
     * entries take ids from the route.
     */
    override fun observeRefresh(): Observable<LogEntity> {
        return Observable.merge(
                actionRelay
                        .ofType(ShareClicked::class.java)
                        .zipWithOther(screenEvents.ofType(Route.Title::class.java))
                        .map(TitleShareEventMapper),
                actionRelay
                        .ofType(ShareClicked::class.java)
                        .zipWithOther(screenEvents.ofType(Route.Episode2::class.java))
                        .flatMap(EpisodeLookup(this))
                        .map(EpisodeShareEventMapper),
                actionRelay.ofType(ShareClicked::class.java)
                        .zipWithOther(screenEvents.ofType(Route.Interview::class.java))
                        .map(InterviewShareEventMapper),
                actionRelay.ofType(ShareClicked::class.java)
                        .zipWithOther(screenEvents.ofType(Route.ZenreRexPost.PostViewer::class.java))
                        .map(ZenreRexPostShareEventMapper)
        )
    }

    /**
     * Wraps each fetch error message in a toast event.
     */
    object ShareUrlMapper : io.reactivex.rxjava3.functions.Function<String, UiEvent.ShowToast> {
        override fun apply(message: String): UiEvent.ShowToast {
            return UiEvent.ShowToast(message)
        }
    }
}
