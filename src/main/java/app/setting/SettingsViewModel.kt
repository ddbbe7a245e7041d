/*
 * Drives the settings screen by combining repository streams into an item list, which
 * SettingItemsBuilder and SettingItemsBuilder2 shape and which lands in loginState. Each user
 * event on actionRelay is split by type into its own chain, ending in a one-shot signal, a toast
 * or a log entry. loginState is both output and input, because switch and autoplay edits are
 * paired with the list it currently holds. The mapper classes receive this view model so they can
 * reach its public repositories and resourcesProvider. Nothing is wired until initUseCase runs.
 */
package app.setting

import androidx.lifecycle.MutableLiveData
import app.analytics.events.LogEntity
import app.analytics4.UserEnvironmentSource
import app.extensions.chainAfter
import app.extensions.chainValue
import app.extensions.pairWithLiveData
import app.extensions.debounceOneSecond
import app.nav.NavCommand
import app.nav.UiEvent
import app.repository2.AccountRepository
import app.repository2.AgreementRepository
import app.repository2.AutoplayRepository
import app.repository2.FeatureFlagReader
import app.repository2.InfoRepository
import app.repository2.UserRepository
import app.resources.ResourceProvider
import com.vellenor.R
import com.vellenor.data.local.entity.LatestNoticeId
import com.vellenor.data.local.entity.VideoAutoplayStatus
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.BiFunction
import io.reactivex.rxjava3.functions.Function4
import io.reactivex.rxjava3.kotlin.withLatestFrom
import app.usecase.BaseUseCase
import app.util.tuple.Quadruple
import livedata.SingleLiveEvent

class SettingsViewModel(
    val settingRepository: AgreementRepository,
    val infoRepository: InfoRepository,
    val userRepository: UserRepository,
    val configRepository: FeatureFlagReader,
    val accountRepository: AccountRepository,
    val videoAutoplayStatusRepository: AutoplayRepository,
    val resourcesProvider: ResourceProvider,
    val deviceDataStore: UserEnvironmentSource,
) : BaseUseCase<SettingEvent>() {

    /**
     * Holds the list currently shown on screen. Switch and autoplay events read it back, so those
     * edits apply to whatever list was last posted here.
     */
    val loginState = MutableLiveData<SettingEffect.SettingItems>()

    val logoutSignal: SingleLiveEvent<NavCommand.NavigateToSignIn> = SingleLiveEvent()
    val withdrawSignal: SingleLiveEvent<NavCommand.NavigateToPasswordChange> = SingleLiveEvent()
    val faqSignal: SingleLiveEvent<SettingEffect.ShowVideoAutoplayBottomSheet> = SingleLiveEvent()
    val inquirySignal:
            SingleLiveEvent<NavCommand.NavigateToAlarm> = SingleLiveEvent()
    val noticeSignal: SingleLiveEvent<NavCommand.NavigateToLanding> = SingleLiveEvent()
    val settingItemsSignal: SingleLiveEvent<NavCommand.NavigateToWeb> = SingleLiveEvent()
    val signOutNavSignal: SingleLiveEvent<NavCommand.NavigateToSignOut> = SingleLiveEvent()
    val autoplaySignal: SingleLiveEvent<SettingEffect.ShowLogoutDialog> = SingleLiveEvent()
    val signOutSignal: SingleLiveEvent<Unit> = SingleLiveEvent()
    val userIdSignal: SingleLiveEvent<SettingEffect.PasteUserId> = SingleLiveEvent()

    /**
     * share() lets every subscriber reuse one subscription to the fetch instead of starting its
     * own.
     */
    val userSource = infoRepository.fetchLatestNoticeId().share()
    private val latestNoticeSource =
        infoRepository.getLatestNoticeId().chainValue(LatestNoticeId(0))

    override fun bindingObservables(): List<Observable<*>> =
        listOf(infoRepository.fetchLatestVersion())


    override fun initUseCase() {
        super.initUseCase()
        val user = userRepository.observeCurrentUser()
        val latestVersion = infoRepository.getLatestVersion()
        // Emits only after both ids have arrived, then again whenever either one changes.
        val noticeId = Observable.combineLatest(userSource, latestNoticeSource, BiFunction { t1, t2 -> t1 to t2 })
        val videoAutoplayStatus =
            videoAutoplayStatusRepository.getStatus().chainAfter(Observable.just(VideoAutoplayStatus.ALL))
        // Nothing is built until all four sources have emitted once. After that, any single
        // emission rebuilds the whole list through SettingItemsBuilder.
        val itemList = Observable.combineLatest(
            latestVersion,
            noticeId.map(LatestNoticeUnreadPredicate).map(NoticeToggleMapper),
            settingRepository.getAgreeDataRelay(),
            videoAutoplayStatus,
            Function4 { t1, t2, t3, t4 -> Quadruple(t1, t2, t3, t4) }
        ).map(SettingItemsBuilder(this))

        // Shared so the list is built once per upstream change, however many subscribers there
        // are.
        val now = itemList.share()
        // Pairing with the user reruns SettingItemsBuilder2 whenever the user changes without
        // rebuilding the base items.
        val headerList = Observable.combineLatest(user, now, BiFunction { t1, t2 -> Pair(t1, t2) })

        // The item list is rebuilt on data changes, toggle switches and autoplay status changes
        val stateUseCase = Observable.merge(
            headerList.map(SettingItemsBuilder2),
            actionRelay
                .ofType(SettingEvent.SwitchItemChecked::class.java)
                .pairWithLiveData(loginState)
                .map(ToggleStateApplier(this)),
            actionRelay
                .ofType(SettingEvent.VideoAutoplayStatusChanged::class.java)
                .pairWithLiveData(loginState).map(ItemUpdateMapper)
        )
        // Whichever of the three merged sources emits last defines loginState. A later rebuild
        // from headerList therefore replaces a list edited by a switch or autoplay event.
        stateUseCase.map(SettingsListMapper).bindToState(loginState)

        // The filter drops sign-in row clicks by signed users. The remaining clicks become
        // NavigateToSignIn(Route.Login) on logoutSignal.
        actionRelay
            .ofType(SettingEvent.ItemClicked::class.java)
            .map { it.item }
            .ofType(SettingItem.SignInItem::class.java)
            .filter(NoneSignedUserFilter)
            .map(DismissMapper)
            .map(DismissStateWrapper)
            .bindToState(logoutSignal)

        // Password-change clicks become NavigateToPasswordChange carrying the
        // PasswordChangeConfirm route.
        actionRelay
            .ofType(SettingEvent.ItemClicked::class.java)
            .map { it.item }
            .ofType(SettingItem.LinkItem.PasswordChangeItem::class.java)
            .map(ClickEventMapper)
            .map(ClickStateWrapper)
            .bindToState(withdrawSignal)

        // The clicked autoplay item travels inside ShowVideoAutoplayBottomSheet to faqSignal.
        actionRelay
            .ofType(SettingEvent.ItemClicked::class.java)
            .map { it.item }
            .ofType(SettingItem.VideoAutoplayItem::class.java)
            .map(WithdrawStateMapper)
            .bindToState(faqSignal)

        // Alarm clicks become NavigateToAlarm(Route.Main) on inquirySignal.
        actionRelay
            .ofType(SettingEvent.ItemClicked::class.java)
            .map { it.item }
            .ofType(SettingItem.LinkItem.AlarmItem::class.java)
            .map(AckMapper)
            .map(AckStateWrapper)
            .bindToState(inquirySignal)

        // All five web-link branches share one DetailMapper and debounceOneSecond stage after
        // merging. The notice branch runs LatestNoticeConsumer before mapping. The contact branch
        // drops clicks made before observeCurrentUser has emitted, because withLatestFrom has no
        // user to pair with yet.
        Observable.mergeArray(
            actionRelay
                .ofType(SettingEvent.ItemClicked::class.java)
                .map { it.item }
                .ofType(SettingItem.LinkItem.NoticeItem::class.java)
                .doOnNext(LatestNoticeConsumer(this))
                .map(NoticeItemMapper(this)),
            actionRelay
                .ofType(SettingEvent.ItemClicked::class.java)
                .map { it.item }
                .ofType(SettingItem.LinkItem.ContactItem::class.java)
                .withLatestFrom(userRepository.observeCurrentUser())
                .map(ContactEmailUrlMapper(this)),
            actionRelay
                .ofType(SettingEvent.ItemClicked::class.java)
                .map { it.item }
                .ofType(SettingItem.LinkItem.FaqItem::class.java)
                .map(FaqItemMapper(this)),
            actionRelay
                .ofType(SettingEvent.ItemClicked::class.java)
                .map { it.item }
                .ofType(SettingItem.LinkItem.RefundItem::class.java)
                .map(RefundItemMapper(this)),
            actionRelay
                .ofType(SettingEvent.ItemClicked::class.java)
                .map { it.item }
                .ofType(SettingItem.LinkItem.OpenSourceItem::class.java)
                .map(OpenSourceLinkMapper(this))
        ).map(DetailMapper).debounceOneSecond().bind(settingItemsSignal)

        // Version clicks become NavigateToLanding through their own debounceOneSecond stage,
        // separate from the web links.
        actionRelay
            .ofType(SettingEvent.ItemClicked::class.java)
            .map { it.item }
            .ofType(SettingItem.VersionItem::class.java)
            .map(ActionMapper)
            .debounceOneSecond()
            .bindToState(noticeSignal)

        // Sign-out row clicks go through ShowMapper to Route.Leave and then through SummaryMapper.
        // observeRefresh also logs the same click.
        actionRelay
            .ofType(SettingEvent.ItemClicked::class.java)
            .map { it.item }
            .ofType(SettingItem.SignOutItem::class.java)
            .map(ShowMapper)
            .map(SummaryMapper)
            .bindToState(signOutNavSignal)

        // Logout clicks post ShowLogoutDialog to autoplaySignal and are logged separately in
        // observeRefresh.
        actionRelay
            .ofType(SettingEvent.ItemClicked::class.java)
            .map { it.item }
            .ofType(SettingItem.LogoutItem::class.java)
            .map(LogoutActionMapper)
            .bindToState(autoplaySignal)

        // doOnNext runs before map, so sign-out is requested before Unit reaches signOutSignal.
        actionRelay
            .ofType(SettingEvent.Empty::class.java)
            .doOnNext(SignOutConsumer(this))
            .map(EmptyResultMapper)
            .bindToState(signOutSignal)

        // Every device-id read goes through PasteUserIdMapper to userIdSignal, including empty
        // ids, which the toast in observeLoading skips.
        userIdPasteEvents().map(PasteUserIdMapper)
            .bindToState(userIdSignal)
    }

    /**
     * Each call builds a new chain, so the binding in initUseCase and the toast in observeLoading
     * each read the device id separately for every click.
     */
    private fun userIdPasteEvents() =
        actionRelay.ofType(SettingEvent.ItemClicked::class.java).map { it.item }
            .ofType(SettingItem.LinkItem.UserIdPasteItem::class.java).map(DeviceIdMapper(this))


    /**
     * Shows a toast only for non-empty ids. The message is the id, a space, a line break, then the
     * paste text; for id "abc" it starts with "abc \n".
     */
    override fun observeLoading(): Observable<UiEvent.ShowToast> {
        val latestNotice = userIdPasteEvents().filter { it.isNotEmpty() }.map {
            UiEvent.ShowToast(
                message = "$it \n" + resourcesProvider.getString(R.string.setting_user_id_paste_content)
            )
        }
        return latestNotice
    }

    /**
     * Merges click log entries: LogoutItem yields "logout" and SignOutItem yields "leaveMem", both
     * typed Click with "settings" twice.
     */
    override fun observeRefresh(): Observable<LogEntity> =
        Observable.mergeArray(
            actionRelay.ofType(SettingEvent.ItemClicked::class.java)
                .map { it.item }
                .ofType(SettingItem.LogoutItem::class.java)
                .map { LogoutLogEventMapper.apply(it) },
            actionRelay.ofType(SettingEvent.ItemClicked::class.java)
                .map { it.item }
                .ofType(SettingItem.SignOutItem::class.java)
                .map {
                    LeaveMemberLogEventMapper.apply(it)
                }
        )
}
