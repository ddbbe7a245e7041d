/*
 * Runs the letter-writing screen by mapping user actions from actionRelay and routes from
 * screenEvents into LiveData states, toasts and navigation. Typed text flows through queryText
 * into the counter, the send button and the cancel handling. A submit combines the route's related
 * contents with that text into a SendRalviVelRequest, which the repository sends. The shared send
 * result feeds both observeLoading, which turns success or error into toasts, and initUseCase,
 * which navigates back after a successful send.
 */
package app.ralvivel

import androidx.lifecycle.MutableLiveData
import app.analytics.events.LogEntity
import app.extensions.chainValue
import app.extensions.filterErrorOrDefault
import app.extensions.filterSuccess
import app.extensions.filterWhen
import app.extensions.mapResponseFlow
import app.extensions.zipWithOther
import app.nav.NavCommand
import app.nav.Route
import app.nav.ScreenViewModel
import app.nav.UiEvent
import app.repository2.EpisodeRepository
import app.repository2.RalviVelRepository
import app.repository2.TitleRepository
import app.repository2.UserRepository
import app.resources.ResourceProvider
import app.rx.combineSendSources
import livedata.SingleLiveEvent
import com.vellenor.data.remote.model.request.SendRalviVelRequest
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.kotlin.Observables
import io.reactivex.rxjava3.kotlin.ofType
import app.ralvivel.RalviVelViewState as ViewState

class RalviVelViewModel(
    val ralviVelRepository: RalviVelRepository,
    val userRepository: UserRepository,
    val episodeRepository: EpisodeRepository,
    val titleRepository: TitleRepository,
    val resourcesProvider: ResourceProvider,
    val globalChannel: ScreenViewModel
) : BaseRalviVelViewModel() {

    val titleText = MutableLiveData<ViewState.Hint>()
    val sendButton = MutableLiveData<ViewState.Receiver>()
    val profileState = MutableLiveData<ViewState.Sender>()
    val toastState = MutableLiveData<ViewState.TextCount>()
    val inputState = MutableLiveData<ViewState.SendButton>()

    /**
     * These SingleLiveEvent fields carry one-shot navigation: navigationEvents gets Idle on a
     * cancel with typed text, and toastEvents gets a back command.
     */
    val navigationEvents = SingleLiveEvent<ViewState.Idle>()
    val toastEvents = SingleLiveEvent<NavCommand.Back>()

    /**
     * The stream is shared because five chains read the text: the counter, the send button, both
     * cancel filters and the send combine.
     */
    val queryText = actionRelay.ofType<RalviVelEvent.ContentChanged>()
        .map(InputExtractor::apply)
        .share()
        .chainValue("")

    /**
     * share() makes each submit call sendRalviVel once, however many chains subscribe. Without it,
     * observeLoading's two branches and the back-navigation chain would each send the letter.
     */
    val sendResult = actionRelay.ofType<RalviVelEvent.Submitted>()
        .combineSendSources(
            screenEvents.ofType<Route.RalviVel>().map(RelatedContentsMapper::apply),
            queryText
        )
        .map(SendRequestBuilder::apply)
        .flatMap(ralviVelRepository::sendRalviVel)
        .share()

    /**
     * On success, the result is zipped with the route to pick the LetterFrom or reader message.
     * Errors arrive as text through filterErrorOrDefault. Both paths become ShowToast events.
     */
    override fun observeLoading(): Observable<UiEvent.ShowToast> {
        val completeToast = sendResult.filterSuccess()
            .zipWithOther(screenEvents.ofType<Route.RalviVel>())
            .map(CompleteToastMapper(this)::apply)

        return Observable.merge(completeToast, sendResult.filterErrorOrDefault())
            .map(ToastEventMapper::apply)
    }

    override fun initUseCase() {
        super.initUseCase()

        val ralviVelState = screenEvents.ofType<Route.RalviVel>()
            .map(RalviVelHintMapper(this)::apply)

        ralviVelState
            .map(HintStateMapper::apply)
            .let { bindState(it, titleText) }

        // flatMap is used because RalviVelTargetMapper returns a stream for each route rather than
        // a single value.
        screenEvents.ofType<Route.RalviVel>()
            .flatMap(RalviVelTargetMapper(this)::apply)
            .map(ReceiverNameMapper::apply)
            .let { bindState(it, sendButton) }

        userRepository.observeSignedUser()
            .map(SignedUserProfileMapper::apply)
            .let { bindState(it, profileState) }

        queryText
            .map(ContentLengthMapper(this)::apply)
            .let { bindState(it, toastState) }

        // combineLatest re-derives the button whenever either the text or the route changes, once
        // both have emitted at least once.
        Observables.combineLatest(queryText, screenEvents.ofType<Route.RalviVel>())
            .map(SendButtonMapper(this)::apply)
            .let { bindState(it, inputState) }

        // A cancel with non-blank text publishes Idle instead of leaving the screen. The
        // blank-text case below navigates back instead.
        actionRelay.ofType<RalviVelEvent.Cancelled>()
            .filterWhen(queryText.map { it.isBlank() }.map { !it })
            .map(ClickToEventMapper::apply)
            .let { bindState(it, navigationEvents) }

        // There are three ways back: a cancel with blank text, the back button, and a successful
        // send after SendSuccessMapper and SendResponseMapper have processed it.
        Observable.merge(
            actionRelay.ofType<RalviVelEvent.Cancelled>()
                .filterWhen(queryText.map { it.isBlank() }),
            actionRelay.ofType<RalviVelEvent.BackClicked>(),
            sendResult.filterSuccess()
                .flatMap(SendSuccessMapper(this)::apply)
                .mapResponseFlow(SendResponseMapper(this))
        )
            .map(BackNavigationMapper::apply)
            .let { bindState(it, toastEvents) }
    }

    /**
     * Each screen event is mapped to a RalviVelLog entity.
     */
    override fun observeRefresh(): Observable<LogEntity> {
        val ralviVelLog = observeScreen().map(RalviVelLog::apply)

        return ralviVelLog
    }

    private object InputExtractor : Function<RalviVelEvent.ContentChanged, String> {
        override fun apply(t: RalviVelEvent.ContentChanged): String = t.display
    }

    /**
     * Drops the Submitted action, so only the related contents and the text go into the request;
     * for example, (submit, contents, "hi") becomes SendRalviVelRequest(contents, "hi").
     */
    private object SendRequestBuilder : Function<Triple<RalviVelEvent.Submitted,
        SendRalviVelRequest.RelatedContents,
        String>,
        SendRalviVelRequest> {
        override fun apply(
            input: Triple<RalviVelEvent.Submitted, SendRalviVelRequest.RelatedContents, String>
        ): SendRalviVelRequest {
            val (_, relatedContents, content) = input
            return SendRalviVelRequest(relatedContents, content)
        }
    }

    private object ToastEventMapper : Function<String, UiEvent.ShowToast> {
        override fun apply(message: String) = UiEvent.ShowToast(message)
    }

}
