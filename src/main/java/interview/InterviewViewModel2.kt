/*
 * Drives the interview screen: Interview2 route events from screenEvents load the interview, its
 * like status and its related contents from InterviewRepository, while InterviewEvent actions from
 * actionRelay handle refreshes and related-content taps. Each pipeline is handed to bindToState
 * together with the LiveData it feeds, so the screen reads data from three MutableLiveData fields
 * and navigation or empty-state signals from three SingleLiveEvent fields. The shared streams are
 * built from screenEvents and actionRelay when the object is constructed and are reused by several
 * bindings. bindingObservables returns the repository fetch and toggle streams started per route
 * event.
 */
package interview

import app.extensions.filterSuccess
import androidx.lifecycle.MutableLiveData
import com.vellenor.data.local.entity.LikeInterview
import com.vellenor.data.remote.model.response.LikeInterviewResponse
import app.livedata.AppMediatorLiveData as SingleLiveEvent
import app.extensions.chainValue
import app.extensions.debounceOneSecond
import app.extensions.successes
import app.extensions.zipWithOther
import filters.LikeInterviewFilter
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function
import mappers.ResultMapper
import app.nav.NavCommand
import app.nav.Route
import app.repository2.InterviewRepository
import app.repository2.UserRepository
import streams.combineInterviewStreams

class InterviewViewModel2(
    val interviewRepository: InterviewRepository,
    val userRepository: UserRepository
) : InterviewBaseViewModel() {

    /**
     * Loaded interview, fed both by the stored-interview stream and by the like-aware combined
     * stream merged in initUseCase.
     */
    val interviewLiveData = MutableLiveData<InterviewState.Interview>()
    val relatedContentsLiveData =
        MutableLiveData<InterviewState.InterviewRelatedContentItems>()
    /**
     * Like status, coming from stored likes or from likes fetched after a signed-in refresh.
     */
    val likeInterviewLiveData =
        MutableLiveData<InterviewState.LikeInterview>()
    /**
     * Gets an Idle state when a fetched like passes LikeInterviewFilter; the like itself is
     * dropped.
     */
    val emptyStateEvents = SingleLiveEvent<InterviewState.Idle>()
    /**
     * Navigation to a title screen after a tap on related content of type TITLE.
     */
    val relatedContentNavigation = SingleLiveEvent<NavCommand.NavigateToTitle>()
    /**
     * Receives sign-in navigation to Route.Login for each refresh made without a cached user.
     */
    val refreshEvents = SingleLiveEvent<NavCommand.NavigateToSignIn>()

    /**
     * share() lets both branches of the merge in initUseCase reuse one getInterview subscription.
     * flatMap keeps earlier inner streams alive, so a later route event adds results instead of
     * replacing them.
     */
    private val interviewResults = screenEvents
        .ofType(Route.Interview2::class.java)
        .flatMap { interviewRepository.getInterview(it.interviewId) }
        .share()

    /**
     * Per route event, reads the stored like status; chainValue is passed a not-liked
     * LikeInterview for the same interview id. share() lets the like binding and
     * combineInterviewStreams use one subscription.
     */
    private val likeResults = screenEvents
        .ofType(Route.Interview2::class.java)
        .flatMap {
            interviewRepository.getLikeInterview(it.interviewId)
                .chainValue(LikeInterview(it.interviewId, false))
        }
        .share()

    /**
     * Shared so two branches split one refresh stream by hasCachedUser: the signed-in branch below
     * fetches the like and maps successful responses to LikeInterview, the signed-out branch in
     * initUseCase navigates to sign-in.
     */
    private val refreshes = actionRelay
        .ofType(InterviewEvent.Refresh::class.java)
        .share()

    // Only signed-in users trigger the like request for the current interview.
    private val interviewLoadsMapped = refreshes
        .filter { userRepository.hasCachedUser() }
        .debounceOneSecond()
        .zipWithOther(
            screenEvents.ofType(Route.Interview2::class.java)
        )
        .flatMap { interviewRepository.fetchLikeInterview(it.interviewId) }
        .filterSuccess()
        .map(LikeInterviewMapper())
        .share()

    override fun initUseCase() {
        super.initUseCase()

        // interviewResults is used twice: directly, and as an input to combineInterviewStreams
        // next to the refreshed and stored like streams; ResultMapper turns the combined output
        // into an Interview so InterviewToLoaded can wrap it.
        bindToState(

            Observable.merge(
                interviewResults,
                combineInterviewStreams(
                    interviewLoadsMapped,
                    likeResults,
                    interviewResults
                ).map(ResultMapper).share()
            )

                .map(InterviewToLoaded()),
            interviewLiveData
        )

        // One related-content load per route event; each list becomes item rows, and chainValue is
        // given an empty items state.
        bindToState(

            screenEvents
                .ofType(Route.Interview2::class.java)
                .flatMap(InterviewRelatedContentLoader(this))
                .map(RelatedContentsMapper())
                .chainValue(InterviewState.InterviewRelatedContentItems(emptyList())),
            relatedContentsLiveData
        )

        // Stored like status and refresh-fetched likes both land in likeInterviewLiveData, wrapped
        // by LikeInterviewToState.
        bindToState(

            Observable.merge(
                likeResults,
                interviewLoadsMapped
            )
                .map(LikeInterviewToState()),
            likeInterviewLiveData
        )

        // Only refresh-fetched likes accepted by LikeInterviewFilter emit Idle.
        bindToState(interviewLoadsMapped.filter(LikeInterviewFilter).map(LikeToEmptyState()), emptyStateEvents)

        // A tap navigates only for TITLE content; its payload contentId becomes a Title2 route and
        // then a NavigateToTitle command.
        bindToState(

            actionRelay
                .ofType(InterviewEvent.InterviewRelatedContentClicked::class.java)
                .filter(IsTitleContent())
                .map(RelatedContentToPayload())
                .map(PayloadToNavigation()),
            relatedContentNavigation
        )

        // Refreshes with no cached user become sign-in navigation, the counterpart of the
        // signed-in filter in interviewLoadsMapped.
        bindToState(

            refreshes
                .filter(IsLoggedOutFilter(this))
                .map(RefreshToNavigation()),
            refreshEvents
        )
    }

    /**
     * Each route event starts three repository calls: fetch the interview, fetch its related
     * contents, and toggle its like.
     */
    override fun bindingObservables(): List<Observable<*>> = listOf(

        screenEvents
            .ofType(Route.Interview2::class.java)
            .flatMap { interviewRepository.fetchInterview(it.interviewId) },

        screenEvents
            .ofType(Route.Interview2::class.java)
            .flatMap { interviewRepository.fetchInterviewRelatedContents(it.interviewId) },

        screenEvents
            .ofType(Route.Interview2::class.java)
            .flatMap { interviewRepository.toggleLikeInterview(it.interviewId) }
    )

    /**
     * Builds a LikeInterview from a response via LikeInterview.of; it runs after filterSuccess in
     * interviewLoadsMapped.
     */
    class LikeInterviewMapper :
        Function<LikeInterviewResponse, LikeInterview> {

        override fun apply(t: LikeInterviewResponse): LikeInterview = LikeInterview.of(t)
    }
}
