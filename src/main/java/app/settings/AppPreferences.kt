/*
 * Declares the app's stored settings. It covers flags for first run, first launch, splash,
 * onboarding, tutorial, review prompt, age check, marketing consent, notifications, coupon alarms
 * and dark mode, along with last sync and notice dates, a device token and string entries. Most
 * flags come as getter and setter pairs, but location, dark mode and device token are only read
 * here, and splash and first launch are only written.
 */
package app.settings

import java.time.LocalDate
import com.jakewharton.rxrelay3.BehaviorRelay

interface AppPreferences {
    /**
     * A BehaviorRelay replays its latest value to each new subscriber and never completes or
     * errors.
     */
    fun getSessionRelay(): BehaviorRelay<Boolean>
    fun isLocationAllowed(): Boolean
    fun setLastSyncDate(lastSyncDate: LocalDate)
    fun getLastSyncDate(): LocalDate
    fun isFirstRun(): Boolean
    fun setSplashShown(isShown: Boolean)
    fun setFirstLaunch(value: Boolean)
    fun getDeviceToken(): String
    fun setFirstRun(isFirstRun: Boolean)
    fun isDarkMode(): Boolean
    fun isReviewPrompted(): Boolean
    fun setReviewPrompted(isReviewPrompted: Boolean)
    fun isMarketingAgreed(): Boolean
    fun setMarketingAgreed(value: Boolean)
    fun setLastNoticeDate(lastNoticeDate: LocalDate)
    fun getLastNoticeDate(): LocalDate

    fun isAgeVerified(): Boolean
    fun isTutorialShown(): Boolean
    fun setTutorialShown(isShown: Boolean)
    fun setAgeVerified(isAgeVerified: Boolean)
    fun clearPreferences()
    fun setNotificationEnabled(isEnable: Boolean)
    fun isNotificationEnabled(): Boolean
    fun isCouponAlarmEnabled(): Boolean
    fun setCouponAlarmEnabled(isShow: Boolean)

    fun hasSeenOnboarding(): Boolean
    fun setOnboardingSeen(seen: Boolean)

    fun putPreference(resId: String, data: String)
    fun setPreferenceString(data: String)
    fun getPreferenceString(resId: String): String
    fun removeSession()
}
