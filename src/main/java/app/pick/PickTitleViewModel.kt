package app.pick

import androidx.lifecycle.MutableLiveData
import app.extensions.successes
import app.extensions.withLatestValue
import app.nav.NavCommand
import app.nav.Route
import app.repository2.EpisodeRepository
import app.repository2.TitleRepository
import app.repository2.UserRepository
import app.state.CommentReplyTextWatcher
import com.vellenor.data.local.entity.PickTitle
import io.reactivex.rxjava3.core.Observable

/**
 * Pick (favourite) state of the title on screen, shared by the title and episode screens: the
 * title comes from a Title route or from the episode of a Viewer route. PickEvent.Add toggles the
 * pick on the server (signed-in users only; others are sent to sign in) and stores the answer,
 * PickEvent.Refresh reloads it.
 */
class PickTitleViewModel(
    val titleRepository: TitleRepository,
    val episodeRepository: EpisodeRepository,
    val userRepository: UserRepository,
) : PickUseCase() {

    /**
     * The stored pick of the title on screen, with its count (1 when picked); not picked for a
     * signed-out reader.
     */
    val pickState = MutableLiveData<PickAction.PickTitle>()

    /** One event per pick answered by the server. */
    val pickEvents = CommentReplyTextWatcher<PickTitle>()

    /** The title's pick after a toggle, as a PickAction with its count. */
    val pickCompleted = CommentReplyTextWatcher<PickAction>()

    val navigationEvents = CommentReplyTextWatcher<NavCommand.NavigateToSignIn>()

    private val titleIds: Observable<Long> = Observable.merge(
        screenEvents.ofType(Route.Title::class.java).map { it.titleId },
        screenEvents.ofType(Route.Episode2.Viewer::class.java)
            .switchMap { episodeRepository.observeEpisode(it.episodeId).take(1) }
            .map(EpisodeTitleIdMapper)
            .ofType(Long::class.javaObjectType),
    ).distinctUntilChanged().replay(1).autoConnect()

    override fun initUseCase() {
        super.initUseCase()

        // The store holds picks only for a signed-in reader: a signed-out one sees the title not picked.
        titleIds.switchMap {
            if (userRepository.hasCachedUser()) titleRepository.observePickTitle(it)
            else Observable.just(PickTitle(it, false))
        }
            .map { PickAction.PickTitle(it, if (it.pick) 1L else 0L) }
            .bind(pickState)

        val picked = actionRelay.ofType(PickEvent.Add::class.java)
            .filter { userRepository.hasCachedUser() }
            .withLatestValue(titleIds)
            .flatMap { (_, titleId) -> titleRepository.fetchPickTitle(titleId) }
            .successes()
            .map { PickTitle.of(it) }
            .doOnNext { titleRepository.savePickTitle(it) }
            .share()
        picked.bind(pickEvents)
        picked.map<PickAction> { PickAction.PickTitle(it, if (it.pick) 1L else 0L) }
            .bind(pickCompleted)

        actionRelay.ofType(PickEvent.Add::class.java)
            .filter { !userRepository.hasCachedUser() }
            .withLatestValue(screenEvents)
            .map { (_, screen) -> NavCommand.NavigateToSignIn(Route.Login, screen) }
            .bind(navigationEvents)
    }

    /**
     * Loads the pick of each new title from the server into the store (and on Refresh again).
     */
    override fun bindingObservables(): List<Observable<*>> = listOf(
        Observable.merge(
            titleIds,
            actionRelay.ofType(PickEvent.Refresh::class.java).withLatestValue(titleIds).map { it.second },
        )
            .filter { userRepository.hasCachedUser() }
            .flatMap { titleRepository.fetchAndCachePickTitle(it) }
    )
}
