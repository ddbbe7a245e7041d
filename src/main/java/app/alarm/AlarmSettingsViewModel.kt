/*
 * Combines the current user with three fetched agreement flags to build the settings list, then
 * applies each switch event to the pending list while writing the new value to
 * AgreementRepository. init only builds shared observables. initUseCase passes them to bindToState
 * with pendingSettings and the three event holders. observeLoading, observeBannerEvents and
 * observeRefresh turn the same actionRelay switch events into toasts, analytics entities and click
 * logs. Several of those filters pair the event with pendingSettings, so their result depends on
 * the pending privacy and e-mail values.
 */
package app.alarm

import app.extensions.successes
import androidx.lifecycle.MutableLiveData
import app.alarm.AlarmEvent.PrivacyOptionalMoreSeeClicked
import app.alarm.AlarmEvent.SwitchItemChecked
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
import app.state.CommentReplyTextWatcher
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.core.Observable as SharedObservable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.kotlin.withLatestFrom

/**
 * ViewModel of the alarm settings screen.
 * Builds the list of alarm items and stores every switch change in the agreement repository.
 */
class AlarmSettingsViewModel(val settingRepository: AgreementRepository, val userRepository: UserRepository, val resourcesProvider: ResourceProvider) : AlarmBaseViewModel() {

    /**
     * Full item list, rebuilt whenever the current user or any fetched agreement flag changes.
     */
    val pushItems: SharedObservable<List<AlarmItem>>
    /**
     * Pending list after one switch event has been applied and persisted; each emission is a new
     * list with one or two items copied.
     */
    val pushItemsWithState: SharedObservable<List<AlarmItem>>

    /**
     * Latest item list for the view; both full rebuilds and event updates are bound to it, and the
     * toast filters read it when a switch event arrives.
     */
    val pendingSettings = MutableLiveData<AlarmState.AlarmItems>()

    /**
     * Event holders bound in initUseCase: an Idle after each applied switch, a Unit after each
     * agreement sync, and a web command after the privacy details click.
     */
    val pushEvents = CommentReplyTextWatcher<AlarmState.Idle>()
    val marketingEmailEvents = CommentReplyTextWatcher<Unit>()
    val navigationEvents = CommentReplyTextWatcher<NavCommand.NavigateToWeb
            >()

    init {
        // Each signed-user emission starts a new fetch. share() lets later subscribers use one
        // upstream subscription, so the fetch is not repeated per subscriber. newTitleItem carries
        // the e-mail agreed flag from AgreementEmailMapper.
        val newTitleItem = userRepository.observeSignedUser().flatMap { settingRepository.fetchAgreementMarketingEmail() }.successes().map(AgreementEmailMapper).share()
        val privacyItem = userRepository.observeSignedUser().flatMap { settingRepository.fetchAgreePrivacy() }.filterSuccess().map(PrivacyOptionalMapper).share()
        // This local pushItems shadows the field, which is why the field is assigned through
        // this.pushItems below; it carries the alarm title flag.
        val pushItems = userRepository.observeSignedUser().flatMap { settingRepository.fetchAgreementAlarm() }.successes().map(AgreementTitleMapper).share()

        // combineLatest waits until all three streams have emitted once, then emits a Triple on
        // every later change from any of them.
        val alarmItems = Observable.combineLatest(
            pushItems.chainValue(settingRepository.isNewTitlePushOn()),
            newTitleItem.chainValue(settingRepository.isMarketingEmailAgreed()),
            privacyItem.chainValue(settingRepository.isAgreedNightMode()),
        ) { t1, t2, t3 -> Triple(t1, t2, t3) }.share()

        // The list is rebuilt on each user or agreement change; every switch takes its current
        // value from the repository getters at that moment.
        this.pushItems = Observable.combineLatest(
            userRepository.observeCurrentUser(),
            alarmItems
        ) { user, alarm -> Pair(user, alarm) }.map<List<AlarmItem>>(Function {
                // Signed-in users get the extra episode, community, privacy and e-mail switches
                val isSignedUser = it.first is User.SignedUser
                // Order is fixed. Example: a signed user gets 11 rows (4 headers, 7 switches);
                // anyone else gets 4: content header, NewTitle, marketing header, Push.
                val items = ArrayList<AlarmItem>()
                items.add(AlarmItem.TextItem(resourcesProvider.getString(R.string.alarm_group_content)))
                if (isSignedUser) {
                    items.add(ToggleItem.NewEpisode(settingRepository.isNewEpisodePushOn()))
                }
                items.add(ToggleItem.NewTitle(settingRepository.isNewTitlePushOn()))
                if (isSignedUser) {
                    items.add(AlarmItem.TextItem(resourcesProvider.getString(R.string.alarm_group_comment)))
                    items.add(ToggleItem.ZenreRexPostResponse(settingRepository.isZenreRexPushOn()))
                    items.add(ToggleItem.EpisodeCommentResponse(settingRepository.isCommentPushOn()))
                    items.add(AlarmItem.TextItem(resourcesProvider.getString(R.string.alarm_group_service)))
                    items.add(ToggleItem.PrivacyOptional(settingRepository.isAgreedNightMode()))
                }
                items.add(AlarmItem.TextItem(resourcesProvider.getString(R.string.alarm_group_marketing)))
                items.add(ToggleItem.Push(settingRepository.isMarketingPushAgreed()))
                if (isSignedUser) {
                    items.add(ToggleItem.Email(settingRepository.isMarketingEmailAgreed()))
                }
                items
            }
        ).share()

        // Pairs each switch event with the current pending list and maps every element. The
        // repository setters run inside this map before the copy. share() at the end lets the
        // subscribers in initUseCase use one run per event while they are subscribed together.
        pushItemsWithState = actionRelay.ofType(SwitchItemChecked::class.java).pairWithLiveData(pendingSettings).map(
            Function { events ->

                val item = events.first
                // settings is the list as it was before this event; unmatched elements are
                // returned unchanged by the else branch.
                val settings = events.second
                // Each item takes only the first matching branch; the Email branch also reacts
                // to privacy switch events.
                settings.items.toMutableList().map { alarmItem ->
                    when {
                        // Each branch needs both the list element and the event to be the same
                        // switch type, so only that element changes.
                        alarmItem is ToggleItem.NewEpisode && item.item is ToggleItem.NewEpisode -> {
                            settingRepository.setNewEpisodePushOn(item.checked)
                            alarmItem.copy(on = item.checked)
                        }
                        alarmItem is ToggleItem.NewTitle && item.item is ToggleItem.NewTitle -> {
                            settingRepository.setNewTitlePushOn(item.checked)
                            alarmItem.copy(on = item.checked)
                        }
                        alarmItem is ToggleItem.ZenreRexPostResponse && item.item is ToggleItem.ZenreRexPostResponse -> {
                            settingRepository.setZenreRexPushOn(item.checked)
                            alarmItem.copy(on = item.checked)
                        }
                        alarmItem is ToggleItem.EpisodeCommentResponse && item.item is ToggleItem.EpisodeCommentResponse -> {
                            settingRepository.setCommentPushOn(item.checked)
                            alarmItem.copy(on = item.checked)
                        }
                        alarmItem is ToggleItem.Push && item.item is ToggleItem.Push -> {
                            settingRepository.setMarketingPushAgreement(item.checked, true)
                            alarmItem.copy(on = item.checked)
                        }
                        alarmItem is ToggleItem.PrivacyOptional && item.item is ToggleItem.PrivacyOptional -> {
                            settingRepository.setPrivacyOptionalAgreed(item.checked)
                            alarmItem.copy(on = item.checked)
                        }
                        alarmItem is ToggleItem.Email -> {
                            // E-mail can only be turned on while the optional privacy agreement is on;
                            // turning that agreement off also turns e-mail off
                            val privacyOptional = settings.items.filterIsInstance<ToggleItem.PrivacyOptional>().lastOrNull()?.on ?: false
                            // Example: with privacy on, an Email event with checked true stores
                            // and shows true; with privacy off, an Email event with on true
                            // matches neither branch, so e-mail keeps its old value.
                            when {
                                ((item.item) is ToggleItem.Email) && (!item.on || privacyOptional) -> {
                                    settingRepository.setAgreedNightMode(item.checked)
                                    alarmItem.copy(on = item.checked)
                                }
                                // Reached for privacy events with on false; false is written
                                // through setAgreedNightMode, the same setter the Email branch
                                // uses.
                                item.item is ToggleItem.PrivacyOptional && !item.on -> {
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
        // Full rebuilds and event-updated lists are merged in emission order and turned into the
        // state type by AlarmItemsMapper before reaching pendingSettings.
        bindToState(
            Observable.mergeArray(pushItems, pushItemsWithState)
                .share().map(
                    AlarmItemsMapper
                ), pendingSettings
        )

        // Each applied switch yields one Idle for pushEvents; EmptyResultMapper drops the list
        // content.
        bindToState(
            pushItemsWithState.map(EmptyResultMapper), pushEvents
        )

        // withLatestFrom drops switch events until a SignedUser has been emitted. After that, each
        // event is paired with the last SignedUser seen and triggers one syncAgreements call.
        bindToState(

            actionRelay.ofType(SwitchItemChecked::class.java).withLatestFrom(userRepository.observeSignedUser().ofType(User.SignedUser::class.java)).map(MarketingEmailDisabler(this)), marketingEmailEvents
        )

        // Privacy details clicks pass through debounceOneSecond, then become a web page for the
        // clicked item's link, wrapped in a navigation command.
        bindToState(
            actionRelay.ofType(PrivacyOptionalMoreSeeClicked::class.java).debounceOneSecond().map(PrivacyOptionalItemMapper(this)).map(ItemWrapper), navigationEvents
        )
    }

    override fun observeBannerEvents(): Observable<AmplitudeEventEntity> {
        // Only switch events that pass NonPrivacyOptionalFilter become analytics entities;
        // mergeArray wraps that single stream.
        return Observable.mergeArray(actionRelay.ofType(AlarmEvent.SwitchItemChecked::class.java).filter(NonPrivacyOptionalFilter).map( PushEventMapper(this)))
    }

    override fun observeRefresh(): Observable<LogEntity> {
        // Only NewEpisode switches are logged, each as one pushSettings click entry.
        return actionRelay.ofType(AlarmEvent.SwitchItemChecked::class.java).filter(NewEpisodePushFilter).map(PushSettingsClickMapper)
    }

    override fun observeLoading(): Observable<UiEvent.ShowToast> {
        // Push switch toasts: the checked flag picks the agree or disagree marketing push text.
        val alarmItemLiveDataFlowable = actionRelay.ofType(AlarmEvent.SwitchItemChecked::class.java)
            .filter(MarketingPushFilter)
            .map(SettingsValueMapper)
            .map(MarketingPushMessageFormatter(this))

        // An Email switch while the pending privacy item is off or missing gives the fixed e-mail
        // disable text.
        val marketingEmailLoading: Observable<String> = actionRelay.ofType(AlarmEvent.SwitchItemChecked::class.java).pairWithLiveData(
            pendingSettings
        )
            .filter(MarketingEmailPendingFilter)
            .map(MarketingEmailDisableMessageMapper(this))

        // Example: turning Email on with privacy off passes only the second source, so one disable
        // toast is shown. With privacy on, only the third source passes, and the checked flag
        // picks the agree or disagree e-mail text.
        val message = Observable.merge(
            alarmItemLiveDataFlowable,
            marketingEmailLoading,
            actionRelay.ofType(
                    AlarmEvent.SwitchItemChecked::class.java
                ).pairWithLiveData(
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
