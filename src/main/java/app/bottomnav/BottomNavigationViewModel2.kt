package app.bottomnav

import java.time.LocalDateTime
import androidx.lifecycle.MutableLiveData
import app.analytics.events.LogEntity
import app.livedata.EventLiveData
import app.nav.Route
import app.repository2.TitleRepository
import app.repository2.UserRepository
import app.repository2.ZenreRexRepository
import com.vellenor.data.remote.model.ResponseResult
import com.vellenor.data.remote.model.response.LatestActivatedTitleResponse
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.kotlin.withLatestFrom
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.map

/**
 * Bottom navigation of the home tabs: the tab to select for each home route, the profile icon of
 * the my page tab, the title list and talk badges, and the clicks on the tabs.
 */
class BottomNavigationViewModel2(
    val bottomNavigationResourcesProvider: BottomNavigationDataSource,
    val zenreRexRepository: ZenreRexRepository,
    val titleRepository: TitleRepository,
    val userRepository: UserRepository
) : BottomNavigationViewModel() {

    /** The latest activated title, fetched anew on each subscription. */
    val titleListStream: Observable<ResponseResult<LatestActivatedTitleResponse>>
        get() = titleRepository.fetchLatestActivatedTitle()

    val userProfileState = MutableLiveData<BottomNavigationState.BottomNavigationProfileState>()
    val toolTipVisibility = MutableLiveData<BottomNavigationState.TitleListBadge>()
    val zenreRexState = MutableLiveData<BottomNavigationState.ZenreRexBadge>()
    val bottomNavigationState = EventLiveData<BottomNavigationState.ShowFirstPickBubbleTip>()
    val selectedItemEvents = EventLiveData<BottomNavigationState.InitialBottomNavigationItem>()

    /** Positions of the tabs clicked on the home screen. */
    val events = MutableSharedFlow<Int>()

    val bottomMenuIcon = userProfileState
    val badgeVisibility = toolTipVisibility
    val checkedMenu = zenreRexState
    val selectedMenuItem = selectedItemEvents

    /** True when the tab at position 1 (title list) is clicked while its badge shows. */
    fun titleListTooltipFlow(): Flow<Boolean> =
        events.map { it == 1 && toolTipVisibility.value?.visible == true }

    override fun initUseCase() {
        super.initUseCase()
        // The home route selects its tab; the previous screen goes along. The same route again (home's
        // view made anew on the way back from a screen it opened) leaves the tab the reader was on.
        bindToState(
            screenEvents.ofType(Route.HomeTab::class.java)
                .distinctUntilChanged()
                .withLatestFrom(screenRelay)
                .flatMap { BadgeCountMapper(this).apply(it) as Observable<*> }
                .map { it as BottomNavigationState.InitialBottomNavigationItem },
            selectedItemEvents
        )
        // The title list badge shows when a title has a newer episode than the one last seen.
        bindToState(
            titleListStream.withLatestFrom(titleRepository.observeLatestActivatedTitle())
                .map(HasNewEpisodeMapper).map(BooleanToBadgeMapper)
                .map { it as BottomNavigationState.TitleListBadge },
            toolTipVisibility
        )
        // The talk badge shows when the last visit lies before today's reset.
        bindToState(
            zenreRexRepository.getZenreRexLastUpdate(LocalDateTime.now()).map(DailyResetWindowMapper).map(BooleanWrapMapper),
            zenreRexState
        )
        bindToState(
            userRepository.observeCurrentUser()
                .flatMap { ProfileImageMapper(this).apply(it) as Observable<*> }
                .map(DrawableToStateMapper)
                .map { it as BottomNavigationState.BottomNavigationProfileState },
            userProfileState
        )
        val clicks = actionRelay.ofType(BottomNavigationEvent.BottomNavigationClicked::class.java)
        disposables.add(clicks.filter(ItemFirstFilter(this)).subscribe(LatestTitleLoader(this)))
        disposables.add(clicks.filter(ItemThirdFilter(this)).subscribe(LastVisitRecorder(this)))
    }

    /** A click on the title list tab is logged with whether its badge showed. */
    override fun observeRefresh(): Observable<LogEntity> =
        actionRelay.ofType(BottomNavigationEvent.BottomNavigationClicked::class.java)
            .filter(TitleListFilter(this))
            .map { toolTipVisibility.value ?: BottomNavigationState.TitleListBadge(false) }
            .map(GnbClickMapper)
}
