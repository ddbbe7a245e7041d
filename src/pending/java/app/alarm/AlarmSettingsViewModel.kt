package app.alarm

import androidx.lifecycle.MutableLiveData
import app.alarm.AlarmEvent.PrivacyMoreClicked
import app.alarm.AlarmEvent.SwitchChecked
import app.alarm.AlarmItem.ToggleItem
import app.analytics.events.AmplitudeEventEntity
import app.analytics.events.LogEntity
import app.extensions.chainValue
import app.extensions.debounceOneSecond
import app.extensions.filterSuccess
import app.extensions.pairWithLiveData
import app.nav.NavCommand
import app.nav.UiEvent
import app.repository2.AgreementRepository
import app.repository2.UserRepository
import app.resources.ResourceProvider
import com.vellenor.R
import com.vellenor.data.local.entity.User
import events.CommentReplyTextWatcher
import functions.Function
import operators.SharedObservable
import reactive.Observable
import streams.withLatestFrom

/**
 * ViewModel of the alarm settings screen.
 * Builds the list of alarm items and stores every switch change in the agreement repository.
 */
class AlarmSettingsViewModel(val settingRepository: AgreementRepository, val userRepository: UserRepository, val resourcesProvider: ResourceProvider) : AlarmBaseViewModel() {

    val pushItems: SharedObservable<List<AlarmItem>>
    val pushItemsWithState: SharedObservable<List<AlarmItem>>

    val pendingSettings = MutableLiveData<AlarmState.AlarmItems>()

    val pushEvents = CommentReplyTextWatcher<AlarmState.Idle>()
    val marketingEmailEvents = CommentReplyTextWatcher<Unit>()
    val navigationEvents = CommentReplyTextWatcher<NavCommand.NavigateToWeb
            >()

    init {
        // Each fetch runs per signed-user emission, and filterSuccess drops failed results, so a
        // failing fetch emits nothing.
        val newTitleItem = userRepository.observeSignedUser().flatMap { settingRepository.fetchAgreeMarketingEmail() }.filterSuccess().map(AgreementEmailMapper).share()
        val privacyItem = userRepository.observeSignedUser().flatMap { settingRepository.fetchAgreePrivacy() }.filterSuccess().map(PrivacyOptionalMapper).share()
        val pushItems = userRepository.observeSignedUser().flatMap { settingRepository.fetchAgreeAlarm() }.filterSuccess().map(AgreementTitleMapper).share()

        // combineLatest emits only after all three sources have emitted once, so one fetch that
        // never succeeds keeps the item list from appearing.
        val alarmItems = Observable.combineLatest(
            pushItems.chainValue(settingRepository.isNewTitlePushOn()),
            newTitleItem.chainValue(settingRepository.isMarketingEmailAgreed()),
            privacyItem.chainValue(settingRepository.isAgreedNightMode()),
        ) { t1, t2, t3 -> Triple(t1, t2, t3) }.share()

        // The Booleans in the user and triple pair are never read here; every switch state is read
        // from the repository getters whenever either source emits.
        this.pushItems = Observable.combineLatest(
            userRepository.observeCurrentUser(),
            alarmItems
        ) { user, alarm -> Pair(user, alarm) }.map<List<AlarmItem>>(Function {
                // Signed-in users get the extra episode, community, privacy and e-mail switches
                val isSignedUser = it.first is User.SignedUser
                // Add order is display order, each header followed by its switches; signed-out
                // users get only the content and marketing headers with new-title and marketing
                // push switches.
                val items = ArrayList<AlarmItem>()
                items.add(AlarmItem.HeaderItem(resourcesProvider.getString(R.string.alarm_group_content)))
                if (isSignedUser) {
                    items.add(ToggleItem.NewEpisodeItem(settingRepository.isNewEpisodePushOn()))
                }
                items.add(ToggleItem.NewTitleItem(settingRepository.isNewTitlePushOn()))
                if (isSignedUser) {
                    items.add(AlarmItem.HeaderItem(resourcesProvider.getString(R.string.alarm_group_comment)))
                    items.add(ToggleItem.ZenreRexPostResponseItem(settingRepository.isZenreRexPushOn()))
                    items.add(ToggleItem.EpisodeCommentResponseItem(settingRepository.isCommentPushOn()))
                    items.add(AlarmItem.HeaderItem(resourcesProvider.getString(R.string.alarm_group_service)))
                    items.add(ToggleItem.PrivacyOptionalItem(settingRepository.isAgreedNightMode()))
                }
                items.add(AlarmItem.HeaderItem(resourcesProvider.getString(R.string.alarm_group_marketing)))
                items.add(ToggleItem.PushItem(settingRepository.isMarketingPushAgreed()))
                if (isSignedUser) {
                    items.add(ToggleItem.EmailItem(settingRepository.isMarketingEmailAgreed()))
                }
                items
            }
        ).share()

        // Each switch event is paired with pendingSettings; the matching item is saved to the
        // repository and copied with the new state, other items pass through unchanged.
        pushItemsWithState = pairWithLiveData(actionRelay.ofType(SwitchChecked::class.java), pendingSettings).map(
            Function { events ->

                val item = events.first
                val settings = events.second
                // Each item takes only the first matching branch; the EmailItem branch also reacts
                // to privacy switch events.
                settings.items.toMutableList().map { alarmItem ->
                    when {
                        alarmItem is ToggleItem.NewEpisodeItem && item.item is ToggleItem.NewEpisodeItem -> {
                            settingRepository.setNewEpisodePushOn(item.checked)
                            alarmItem.copy(on = item.checked)
                        }
                        alarmItem is ToggleItem.NewTitleItem && item.item is ToggleItem.NewTitleItem -> {
                            settingRepository.setNewTitlePushOn(item.checked)
                            alarmItem.copy(on = item.checked)
                        }
                        alarmItem is ToggleItem.ZenreRexPostResponseItem && item.item is ToggleItem.ZenreRexPostResponseItem -> {
                            settingRepository.setZenreRexPushOn(item.checked)
                            alarmItem.copy(on = item.checked)
                        }
                        alarmItem is ToggleItem.EpisodeCommentResponseItem && item.item is ToggleItem.EpisodeCommentResponseItem -> {
                            settingRepository.setCommentPushOn(item.checked)
                            alarmItem.copy(on = item.checked)
                        }
                        alarmItem is ToggleItem.PushItem && item.item is ToggleItem.PushItem -> {
                            settingRepository.setMarketingPushAgreement(item.checked, true)
                            alarmItem.copy(on = item.checked)
                        }
                        alarmItem is ToggleItem.PrivacyOptionalItem && item.item is ToggleItem.PrivacyOptionalItem -> {
                            settingRepository.setPrivacyOptionalAgreed(item.checked)
                            alarmItem.copy(on = item.checked)
                        }
                        alarmItem is ToggleItem.EmailItem -> {
                            // E-mail can only be turned on while the optional privacy agreement is on;
                            // turning that agreement off also turns e-mail off
                            val privacyOptional = settings.items.filterIsInstance<ToggleItem.PrivacyOptionalItem>().lastOrNull()?.on ?: false
                            when {
                                ((item.item) is ToggleItem.EmailItem) && (!item.checked || privacyOptional) -> {
                                    settingRepository.setAgreedNightMode(item.checked)
                                    alarmItem.copy(on = item.checked)
                                }
                                item.item is ToggleItem.PrivacyOptionalItem && !item.checked -> {
                                    settingRepository.setAgreedNightMode(false)
                                    alarmItem.copy(on = false)
                                }
                                else -> alarmItem
                            }
                        }
                        else -> alarmItem
                    }
                }
            }
        ).share()
    }

    override fun initUseCase() {
        super.initUseCase()
        // pendingSettings is fed by both the freshly built list and each edited list, so the next
        // switch event sees the latest states.
        bindToState(
            Observable.mergeArray(pushItems, pushItemsWithState)
                .share().map(
                    AlarmMapper
                ), pendingSettings
        )

        // Every edited list, whatever changed, emits Idle on pushEvents.
        bindToState(
            pushItemsWithState.map(EmptyResultMapper), pushEvents
        )

        // Any switch change calls syncAgreements, but only after a signed user has emitted;
        // earlier events are dropped by withLatestFrom.
        bindToState(

            actionRelay.ofType(SwitchChecked::class.java).withLatestFrom(userRepository.observeSignedUser().ofType(User.SignedUser::class.java)).map(MarketingEmailDisabler(this)), marketingEmailEvents
        )

        // debounceOneSecond collapses rapid taps on the privacy link into one navigation.
        bindToState(
            actionRelay.ofType(PrivacyMoreClicked::class.java).debounceOneSecond().map(PrivacyOptionalItemMapper(this)).map(ItemWrapper), navigationEvents
        )
    }

    override fun observeBannerEvents(): Observable<AmplitudeEventEntity> {
        // Only switch changes passing NonPrivacyOptionalFilter become analytics events.
        return Observable.mergeArray(actionRelay.ofType(AlarmEvent.SwitchChecked::class.java).filter(NonPrivacyOptionalFilter).map( PushEventMapper(this)))
    }

    override fun observeRefresh(): Observable<LogEntity> {
        // Only new-episode switch changes are logged as a click.
        return actionRelay.ofType(AlarmEvent.SwitchChecked::class.java).filter(NewEpisodePushFilter).map(PushSettingsClickMapper)
    }

    /**
     * Merges three toast sources: a marketing push change, e-mail toggled while privacy is off,
     * and an e-mail agreement change.
     */
    override fun observeLoading(): Observable<UiEvent.ShowToast> {
        val alarmItemLiveDataFlowable = actionRelay.ofType(AlarmEvent.SwitchChecked::class.java)
            .filter(MarketingPushFilter)
            .map(SettingsValueMapper)
            .map(MarketingPushMessageFormatter(this))

        // Matches the case where the list leaves e-mail unchanged: e-mail toggled while the
        // privacy switch is off.
        val marketingEmailLoading: Observable<String> = pairWithLiveData(
            actionRelay.ofType(AlarmEvent.SwitchChecked::class.java),
            pendingSettings
        )
            .filter(MarketingEmailPendingFilter)
            .map(MarketingEmailDisableMessageMapper(this))

        // For privacy turned off while e-mail is on, checked is false, so the e-mail disagree
        // message is shown.
        val message = Observable.merge(
            alarmItemLiveDataFlowable,
            marketingEmailLoading,
            pairWithLiveData(
                actionRelay.ofType(
                    AlarmEvent.SwitchChecked::class.java
                ),
                pendingSettings
            )
                .filter(AgreementStateFilter)
                .map(OptionalFlagMapper)
                .map(MarketingEmailMessageFormatter(this))
        )
            .map(TextWrapper)
        return message
    }
}
