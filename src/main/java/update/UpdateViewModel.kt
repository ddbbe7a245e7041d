/*
 * Runs the startup update flow. It fetches the emergency message and shows it; if the message is
 * hidden or the fetch fails, it fetches the latest version instead. The version then either raises
 * an update dialog or routes to the main tab. Events arrive on actionRelay and are split by class
 * with ofType. Each branch is bound through bindToState to one of the public fields.
 */
package update

import androidx.lifecycle.MutableLiveData
import app.extensions.subscribeBy
import app.nav.NavCommand
import app.state.CommentReplyTextWatcher
import app.core.CurrentVersionFilter
import app.core.PairCombiner
import app.core.ValidVersionFilter
import com.vellenor.data.local.entity.LatestVersion
import com.vellenor.data.remote.model.ResponseResult
import io.reactivex.rxjava3.core.Observable
import java.time.LocalDate
import java.time.temporal.ChronoUnit
import app.repository2.EmergencyRepository
import app.repository2.InfoRepository
import app.repository2.AgreementRepository

class UpdateViewModel(private val emergencyRepository: EmergencyRepository, @JvmField val infoRepository: InfoRepository, @JvmField val settingRepository: AgreementRepository) : UpdateViewModelBase() {

    val latestVersionState = MutableLiveData<UpdateState.LatestVersionState>()
    val showUpdateDialog = CommentReplyTextWatcher<UpdateState.ShowUpdateDialog>()
    val showEmergencyDialog = CommentReplyTextWatcher<UpdateState.ShowEmergencyDialog>()
    val emergencyLoaded = CommentReplyTextWatcher<NavCommand.NavigateToLanding>()
    val exitAction = CommentReplyTextWatcher<NavCommand.NavigateToMain>()

    /**
     * Emits the latest loaded version each time an UpdateLaterClicked arrives or a new version
     * loads, but only after both have happened at least once. Each call builds a separate chain.
     */
    fun latestVersionSource(): Observable<LatestVersion> {
        val latestVersionChanges = actionRelay.ofType(
            EmergencyEvent.LatestVersionLoaded::class.java
        )

        // Example: after version A loads, nothing is emitted. The first UpdateLaterClicked emits
        // A, a second one emits A again, and loading version B then emits B.
        val dialogHistoryChanges = Observable.combineLatest(
            latestVersionChanges.map(LatestVersionFromEvent),
            actionRelay.ofType(EmergencyEvent.UpdateLaterClicked::class.java),
            PairCombiner
        )
        return dialogHistoryChanges.map(LatestVersionExtractor)
    }

    override fun initUseCase() {
        super.initUseCase()
        val latestVersionChanges = actionRelay.ofType(EmergencyEvent.LatestVersionLoaded::class.java)
        bindToState(latestVersionChanges.map(LatestVersionStateMapper), latestVersionState)

        val latestVersionActions = latestVersionSource().filter(ValidVersionFilter)
        val updateRequiredEvents = latestVersionActions.filter(UpdateRequiredFilter(this))
        bindToState(updateRequiredEvents.map(ShowUpdateDialogMapper), showUpdateDialog)

        val newActions = actionRelay.ofType(EmergencyEvent.EmergencyLoaded::class.java)
        bindToState(newActions.filter(DisplayedEmergencyFilter).map(EmergencyDialogMapper), showEmergencyDialog)
        bindToState(actionRelay.ofType(EmergencyEvent.ExitClicked::class.java).map(ExitEventMapper), emergencyLoaded)

        // Three sources lead to the main tab. The first is a version that passes
        // CurrentVersionFilter, which first resets the sync date. The second is a valid version
        // that needs no update. The third is DismissTodayClicked, which first records today.
        val homes = latestVersionSource().filter(CurrentVersionFilter).doOnNext(ResetSettingDateHandler(this))
        val doubleBookings = latestVersionSource().filter(ValidVersionFilter).filter(UpdateNotRequiredFilter(this))
        val secondDoubleBookings = actionRelay.ofType(EmergencyEvent.DismissTodayClicked::class.java).doOnNext(DismissTodayHandler(this))
        // ExitActionMapper accepts Any, which allows the LatestVersion and DismissTodayClicked
        // streams to be merged before mapping.
        bindToState(Observable.merge(homes, doubleBookings, secondDoubleBookings).map(ExitActionMapper), exitAction)

        // A hidden emergency message or an ErrorEvent starts a latest-version fetch. flatMap lets
        // fetches from overlapping triggers run at the same time.
        val dialogHistoryChanges = Observable.merge(
            actionRelay.ofType(EmergencyEvent.EmergencyLoaded::class.java).filter(NotDisplayedEmergencyFilter),
            actionRelay.ofType(EmergencyEvent.ErrorEvent::class.java),
        ).flatMap(FetchLatestVersionMapper(this))

        // This result is bound to no field. Its effect comes from the settings writes and the
        // dispatch done inside FetchLatestVersionMapper's chain. The subscription is kept in
        // disposables so it can be disposed later.
        disposables.add(dialogHistoryChanges.subscribeBy())
    }

    override fun startupObservables(): List<Observable<*>> {
        return listOf(emergencyRepository.fetchEmergencyMessage().doOnNext {
            // Success dispatches the loaded message and Error dispatches ErrorEvent; any other
            // result dispatches nothing.
            when {
                it is ResponseResult.Success -> dispatch(
                    EmergencyEvent.EmergencyLoaded(
                        it.data
                    )
                )

                it is ResponseResult.Error -> dispatch(EmergencyEvent.ErrorEvent())
            }
        })
    }

    companion object {

        // The popup shows when enabled and the update is forced or at least a week has passed since the stored date.
        fun isUpdateRequired(viewModel: UpdateViewModel, version: LatestVersion): Boolean {
            // Examples when not forced: a stored date 6 days ago gives 6, which is below 7, so the
            // result is false; 7 days gives true. A future stored date gives a negative count, so
            // false. If displayPopup is false, the result is always false.
            return (version.forced || ChronoUnit.DAYS.between(viewModel.settingRepository.getLastAgreeDate(), LocalDate.now()) >= 7L) && version.displayPopup
        }
    }
}
