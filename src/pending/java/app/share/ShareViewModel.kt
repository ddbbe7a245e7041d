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
import streams.combineActions

class ShareViewModel constructor(
        val titleRepository: TitleRepository,
        val episodeRepository: EpisodeRepository,
        val interviewRepository: InterviewRepository,
        val zenreRexRepository: ZenreRexRepository,
        systemShareProvider: SystemShareProvider,
        val globalChannel: ScreenViewModel
) : ShareViewModelBase() {

    /**
     * Always a SystemShareProvider. onResult and ShareExecutor cast it back and would throw
     * ClassCastException if this changed.
     */
    val shareProvider: ShareProvider = systemShareProvider
    /**
     * Receives the share failures bound in initUseCase.
     */
    private val shareFailureRelay = rr.c_2<ShareFailure>()

    // Share clicks on a post viewer or the home tab fetch the clicked tag talk post
    val shareClickStream = ru.m_2(
            actionRelay
                    .s(ShareClicked::class.java)
                    .let { combineActions(it, screenEvents) },
            ShareableItemFilter
    )
            .x(ShareClickedLookup(this))
            .u()

    /**
     * Hands each result's activity to the system provider, relying on the same cast as
     * ShareExecutor.
     */
    override fun onResult(activity: androidx.fragment.app.u_2) {
        val systemShareProvider = shareProvider as SystemShareProvider
        systemShareProvider.setActivity(activity)
    }

    /**
     * Error messages from the post fetch become toasts. Successful posts from the same stream feed
     * ShareClickStreamBuilder instead.
     */
    override fun observeLoading(): gu.j_2<UiEvent.ShowToast> {
        return ru.x_2(shareClickStream.filterErrorMessage(), ShareUrlMapper)
    }

    override fun initUseCase() {
        // super.initUseCase() runs before any share binding is set up.
        super.initUseCase()
        // Each click passes debounceOneSecond, then builds a fresh share stream whose failures
        // land in shareFailureRelay.
        val obs = actionRelay
                .s(ShareClicked::class.java)
                .debounceOneSecond()
                .x(ShareClickStreamBuilder(this))
        bindToState(obs, shareFailureRelay)
    }

    /**
     * One log entity per click for the current screen type. Only episodes need a repository
     * lookup, because their log needs the Episode entity.
     */
    override fun observeRefresh(): gu.j_2<LogEntity> {
        return gu.j_2.q(
                ru.x_2(
                        actionRelay
                                .s(ShareClicked::class.java)
                                .zipWithOther(screenEvents.s(Route.Title::class.java)),
                        TitleShareEventMapper
                ),
                ru.x_2(
                        actionRelay
                                .s(ShareClicked::class.java)
                                .zipWithOther(screenEvents.s(Route.Episode::class.java))
                                .x(EpisodeLookup(this)),
                        EpisodeShareEventMapper
                ),
                ru.x_2(
                        actionRelay.s(ShareClicked::class.java)
                                .zipWithOther(screenEvents.s(Route.Interview::class.java)),
                        InterviewShareEventMapper
                ),
                ru.x_2(
                        actionRelay.s(ShareClicked::class.java)
                                .zipWithOther(screenEvents.s(Route.PostViewer::class.java)),
                        ZenreRexPostShareEventMapper
                )
        )
    }

    /**
     * Wraps the message text in a toast unchanged.
     */
    object ShareUrlMapper : iu.i_2<String, UiEvent.ShowToast> {
        override fun apply(message: String): UiEvent.ShowToast {
            return UiEvent.ShowToast(message)
        }
    }
}
