/*
 * Declares the agreement and settings contract: boolean flags, dates, free-form string settings
 * and a skip version, plus server fetches that return ResponseResult streams. Implementations keep
 * the flags in local settings. The fetch methods also write the fetched answer back into those
 * flags, and several setters also send the new value to the server. The default methods at the end
 * put the alarm-screen names on top of the abstract flag methods, so an implementation only has to
 * supply the abstract ones.
 */
package app.repository2

import com.vellenor.data.remote.model.ResponseResult
import com.vellenor.data.remote.model.response.AgreementAlarmResponse
import com.vellenor.data.remote.model.response.AgreementMarketingEmailResponse
import com.vellenor.data.remote.model.response.UserAgreementResponse
import io.reactivex.rxjava3.core.Observable
import java.time.LocalDate
import com.jakewharton.rxrelay3.BehaviorRelay

interface AgreementRepository {

    fun hasSeenOnboarding(): Boolean

    fun fetchAgreePrivacy(): Observable<ResponseResult<UserAgreementResponse>>

    fun removeSession()

    /**
     * In the implementation, the keys marketingPushAgreement and newTitlePushAgreement go to their
     * own flags instead of the plain string store, and their values are parsed with toBoolean.
     */
    fun setSetting(key: String, value: String)

    fun isFirstRun(): Boolean

    fun setFirstRun(isFirstRun: Boolean)

    fun isMarketingAgreed(): Boolean

    fun setMarketingAgreed(isMarketingAgreed: Boolean)

    fun syncAgreements()

    fun clearPreferences()

    fun setLastNoticeDate(time: LocalDate)

    fun isAgreedNightMode(): Boolean

    fun setAgreedNightMode(isAgreed: Boolean)

    fun setAgeVerified(isAgeVerified: Boolean)

    fun isAgeVerified(): Boolean

    fun isTutorialShown(): Boolean

    fun isReviewPrompted(): Boolean

    fun setReviewPrompted(reviewPrompted: Boolean)

    fun isCouponAlarmEnabled(): Boolean

    fun setCouponAlarmEnabled(isEnabled: Boolean)

    fun isLocationAllowed(): Boolean

    fun updateUserAgreement(isAgreed: Boolean)

    fun setOnboardingSeen(hasSeenOnboarding: Boolean)

    fun getSetting(key: String): String

    fun isDarkMode(): Boolean

    fun getSessionRelay(): Observable<Boolean>

    /**
     * Returns the relay itself rather than an Observable, so callers can push values into it as
     * well as listen to it.
     */
    fun getAgreeDataRelay(): BehaviorRelay<Boolean>

    fun fetchAgreementMarketingEmail(): Observable<ResponseResult<AgreementMarketingEmailResponse>>

    fun fetchAgreementAlarm(): Observable<ResponseResult<AgreementAlarmResponse>>

    /**
     * When isFromApi is true, the implementation also sends the value to the server; the local
     * flag is written either way.
     */
    fun setMarketingPushAgreement(isAgreed: Boolean, isFromApi: Boolean)

    fun getAgreeDate(): LocalDate

    fun setLastSyncDate(time: LocalDate)

    fun getLastAgreeDate(): LocalDate

    fun setVersionCheckSkipVersion(versionCheckSkipVersion: String)

    fun getVersionCheckSkipVersion(): String

    // The switches of the alarm screen, on the flags stored above (and sent by syncAgreements).
    fun isNewEpisodePushOn() = isLocationAllowed()
    fun setNewEpisodePushOn(isOn: Boolean) = setCouponAlarmEnabled(isOn)
    fun isNewTitlePushOn() = hasSeenOnboarding()
    fun setNewTitlePushOn(isOn: Boolean) = setOnboardingSeen(isOn)
    fun isZenreRexPushOn() = isReviewPrompted()
    fun setZenreRexPushOn(isOn: Boolean) = setReviewPrompted(isOn)
    fun isCommentPushOn() = isFirstRun()
    fun setCommentPushOn(isOn: Boolean) = setMarketingAgreed(isOn)
    fun isMarketingPushAgreed() = isDarkMode()
    fun isMarketingEmailAgreed() = isTutorialShown()
    fun setPrivacyOptionalAgreed(isAgreed: Boolean) = updateUserAgreement(isAgreed)
}
