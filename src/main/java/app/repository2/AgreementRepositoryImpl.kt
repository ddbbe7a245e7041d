/*
 * Backs the agreement contract with three sources: AppPreferences for every flag, UserDataSource
 * for server calls and UserLocalSource for the logged-in check. Reads go straight to preferences.
 * Writes to the privacy, marketing email and marketing push agreements also start a server update
 * whose result is never observed, and the local value is stored at once without waiting for it.
 * The three fetch methods run the server request and, through mapResponseFlowOf, copy the answer's
 * fields into preferences. The age-verified flag is also mirrored into an in-memory BehaviorRelay
 * for listeners.
 */
package app.repository2

import com.vellenor.data.remote.model.ResponseResult
import com.vellenor.data.remote.model.response.AgreementAlarmResponse
import com.vellenor.data.remote.model.response.AgreementMarketingEmailResponse
import com.vellenor.data.remote.model.response.UserAgreementResponse
import app.extensions.mapResponseFlowOf
import app.repository.UserDataSource
import app.settings.AppPreferences
import app.settings.UserLocalSource
import io.reactivex.rxjava3.core.Observable
import java.time.LocalDate
import com.jakewharton.rxrelay3.BehaviorRelay

class AgreementRepositoryImpl(
    private val settingLocalDataSource: AppPreferences,
    private val userRemoteDataSource: UserDataSource,
    val userLocalDataSource: UserLocalSource
) : AgreementRepository {


    /**
     * Created on first use and seeded from the coupon alarm flag as it stands at that moment;
     * after that, its values come only from setAgeVerified. LazyThreadSafetyMode.NONE takes no
     * lock when the value is first created.
     */
    private val agreeDataRelay = lazy(LazyThreadSafetyMode.NONE) {
        BehaviorRelay.createDefault(settingLocalDataSource.isCouponAlarmEnabled())
    }

    override fun getAgreeDate(): LocalDate {
        return settingLocalDataSource.getLastNoticeDate()
    }

    override fun setLastSyncDate(time: LocalDate) {
        return settingLocalDataSource.setLastNoticeDate(time)
    }

    override fun getLastAgreeDate(): LocalDate {
        return settingLocalDataSource.getLastSyncDate()
    }

    override fun hasSeenOnboarding(): Boolean {
        return settingLocalDataSource.hasSeenOnboarding()
    }

    /**
     * The server call is subscribed to and then left alone, so a failure there neither stops nor
     * undoes the local write that follows.
     */
    override fun setMarketingPushAgreement(isAgreed: Boolean, isFromApi: Boolean) {
        if (isFromApi) {
            userRemoteDataSource.updateMarketingPush(isAgreed).subscribe()
        }
        settingLocalDataSource.setSplashShown(isAgreed)
    }

    /**
     * Copies three fields of the alarm answer into preferences: number goes to the coupon alarm
     * flag, title to onboarding-seen and comment to the marketing flag.
     */
    override fun fetchAgreementAlarm(): Observable<ResponseResult<AgreementAlarmResponse>> =
        userRemoteDataSource.getAlarmAgreement().mapResponseFlowOf {
            settingLocalDataSource.apply {
                setCouponAlarmEnabled(it.number)
                setOnboardingSeen(it.title)
                setMarketingAgreed(it.comment)
            }
        }.toObservable()

    // The two push agreement keys are answered from their own settings.
    override fun getSetting(key: String): String {
        // For example, the key newTitlePushAgreement returns "true" or "false" from the onboarding
        // flag; any other key returns the stored string.
        return when (key) {
            "marketingPushAgreement" -> isDarkMode().toString()
            "newTitlePushAgreement" -> hasSeenOnboarding().toString()
            else -> settingLocalDataSource.getPreferenceString(key)
        }
    }

    /**
     * String.toBoolean is true only for "true" in any letter case, so "TRUE" sets the flag while
     * "1" or "yes" clear it. The marketing key always reaches the server, because isFromApi is
     * passed as true.
     */
    override fun setSetting(key: String, value: String) {
        when (key) {
            "marketingPushAgreement" -> {
                setMarketingPushAgreement(value.toBoolean(), true)
            }

            "newTitlePushAgreement" -> {
                setOnboardingSeen(value.toBoolean())
            }

            else -> {
                settingLocalDataSource.putPreference(key, value)
            }
        }
    }

    override fun isDarkMode(): Boolean {
        return settingLocalDataSource.isDarkMode()
    }

    override fun isAgreedNightMode(): Boolean {
        return settingLocalDataSource.isNotificationEnabled()
    }

    override fun setAgreedNightMode(isAgreed: Boolean) {
        // For a logged-out user only the local flag changes; for a logged-in user this also
        // triggers an unobserved server update of the marketing email agreement.
        if (userLocalDataSource.isLoggedIn()) {
            userRemoteDataSource.updateMarketingEmail(isAgreed).subscribe()
        }
        settingLocalDataSource.setNotificationEnabled(isAgreed)
    }

    override fun isLocationAllowed(): Boolean {
        return settingLocalDataSource.isLocationAllowed()
    }


    override fun setOnboardingSeen(hasSeenOnboarding: Boolean) {
        settingLocalDataSource.setOnboardingSeen(hasSeenOnboarding)
    }

    override fun updateUserAgreement(isAgreed: Boolean) {
        // Follows the same pattern as setAgreedNightMode: the server update happens only when
        // logged in, and the local first-launch flag is always written.
        if (userLocalDataSource.isLoggedIn()) {
            userRemoteDataSource.updateUserAgreement(isAgreed).subscribe()
        }
        settingLocalDataSource.setFirstLaunch(isAgreed)
    }

    override fun fetchAgreementMarketingEmail(): Observable<ResponseResult<AgreementMarketingEmailResponse>> =
        userRemoteDataSource.getMarketingEmailAgreement().mapResponseFlowOf {
            settingLocalDataSource.apply {
                // The answer's agreed field overwrites the same flag that setAgreedNightMode
                // writes.
                setNotificationEnabled(it.agreed)
            }
        }.toObservable()

    override fun getSessionRelay(): Observable<Boolean> {
        return settingLocalDataSource.getSessionRelay()
    }

    override fun fetchAgreePrivacy(): Observable<ResponseResult<UserAgreementResponse>> =
        userRemoteDataSource.getUserAgreement().mapResponseFlowOf {
            // optionalPrivacy is stored in the first-launch flag, which updateUserAgreement also
            // sets.
            settingLocalDataSource.setFirstLaunch(it.optionalPrivacy)
        }.toObservable()

    override fun syncAgreements() {
        // Reads four flags and sends them in one unobserved call. The order of the arguments is
        // the order updateAlarmAgreement receives them, so the two must stay matched.
        val isLocationAllowed = settingLocalDataSource.isLocationAllowed()
        val hasSeenOnboarding = settingLocalDataSource.hasSeenOnboarding()
        val isFirstRun = settingLocalDataSource.isFirstRun()
        val isReviewPrompted = settingLocalDataSource.isReviewPrompted()
        userRemoteDataSource.updateAlarmAgreement(
            isLocationAllowed, hasSeenOnboarding, isFirstRun, isReviewPrompted
        ).subscribe()
    }

    override fun clearPreferences() {
        // Only preferences are cleared; an age relay that already exists keeps its last value.
        settingLocalDataSource.clearPreferences()
    }

    override fun isFirstRun(): Boolean {
        return settingLocalDataSource.isFirstRun()
    }

    override fun setFirstRun(isFirstRun: Boolean) {
        settingLocalDataSource.setFirstRun(isFirstRun)
    }

    override fun isMarketingAgreed(): Boolean {
        return settingLocalDataSource.isMarketingAgreed()
    }

    override fun setMarketingAgreed(isMarketingAgreed: Boolean) {
        settingLocalDataSource.setMarketingAgreed(isMarketingAgreed)
    }

    override fun isCouponAlarmEnabled(): Boolean {
        return settingLocalDataSource.isCouponAlarmEnabled()
    }

    override fun setCouponAlarmEnabled(isEnabled: Boolean) {
        settingLocalDataSource.setCouponAlarmEnabled(isEnabled)
    }

    override fun setVersionCheckSkipVersion(versionCheckSkipVersion: String) {
        settingLocalDataSource.setPreferenceString(versionCheckSkipVersion)
    }

    override fun getVersionCheckSkipVersion(): String {
        return settingLocalDataSource.getDeviceToken()
    }

    override fun isReviewPrompted(): Boolean {
        return settingLocalDataSource.isReviewPrompted()
    }

    override fun setReviewPrompted(reviewPrompted: Boolean) {
        settingLocalDataSource.setReviewPrompted(reviewPrompted)
    }

    override fun setLastNoticeDate(time: LocalDate) {
        settingLocalDataSource.setLastNoticeDate(time)
    }

    override fun setAgeVerified(isAgeVerified: Boolean) {
        settingLocalDataSource.setAgeVerified(isAgeVerified)
        // The flag is stored before the relay emits, so a listener that reacts by calling
        // isAgeVerified reads the new value. This call also creates the relay if nothing has asked
        // for it yet.
        agreeDataRelay.value.accept(isAgeVerified)
    }

    override fun isAgeVerified(): Boolean {
        return settingLocalDataSource.isAgeVerified()
    }

    override fun isTutorialShown(): Boolean {
        return settingLocalDataSource.isTutorialShown()
    }

    override fun removeSession() {
        settingLocalDataSource.removeSession()
    }

    /**
     * Every call returns the same relay instance once it has been created.
     */
    override fun getAgreeDataRelay(): BehaviorRelay<Boolean> = agreeDataRelay.value
}
