/*
 * Implements AppPreferences as plain reads and writes of flags, dates and strings in a
 * PreferenceStore. Each method is fixed to one key and, for reads, one default. Several setters
 * also copy their flag to a BrazeStore user attribute right after the local write, so both sides
 * get the same value. The key_first_pick_bubble_tip flag is also held in a BehaviorRelay, which
 * setFirstRun and getSessionRelay keep in step with storage. Several keys are read or written by
 * more than one method, so changing one key string changes the behaviour of all of them.
 */
package app.settings

import app.analytics4.BrazeStore
import app.analytics4.PreferenceStore
import app.resources.ScreenUtils
import java.time.LocalDate
import com.jakewharton.rxrelay3.BehaviorRelay

class UserPreferences(
    private val sharedPreferencesStore: PreferenceStore,
    private val appboyStore: BrazeStore
) : AppPreferences {
    /**
     * Starts at false. getSessionRelay and setFirstRun overwrite it with the stored or newly set
     * value.
     */
    private val firstPickBubbleTip = BehaviorRelay.createDefault(false)

    override fun isNotificationEnabled(): Boolean =
        sharedPreferencesStore.getBoolean("key_agree_privacy_optional", false)

    override fun setNotificationEnabled(value: Boolean) =
        sharedPreferencesStore.putBoolean("key_agree_marketing_email", value, false)

    /**
     * When the key is missing the default is today's date, computed at each call, so two reads on
     * different days can differ. setLastSyncDate writes this same key.
     */
    override fun getLastNoticeDate(): LocalDate = sharedPreferencesStore.getDate(
        "key_first_open_date",
        LocalDate.now()
    )

    /**
     * Takes any key from the caller. It is the only write here that passes true as the third
     * argument.
     */
    override fun putPreference(key: String, value: String) {
        sharedPreferencesStore.putString(key, value, true)
    }

    /**
     * The flag is stored under key_agree_marketing_push, which isDarkMode reads. The marketing
     * attribute is then set to the same value.
     */
    override fun setSplashShown(value: Boolean) {
        sharedPreferencesStore.putBoolean("key_agree_marketing_push", value, false)
        appboyStore.setBooleanUserAttribute("marketing", value)
    }

    override fun setFirstLaunch(value: Boolean) = sharedPreferencesStore.putBoolean(
        "key_agree_privacy_optional", value, false
    )

    override fun setAgeVerified(value: Boolean) =
        sharedPreferencesStore.putBoolean("key_agree_data", value, false)

    /**
     * Reads key_first_pick with a default of true. After removeSession writes false there, this
     * returns false.
     */
    override fun isAgeVerified(): Boolean = sharedPreferencesStore.getBoolean("key_first_pick", true)

    override fun isTutorialShown(): Boolean =
        sharedPreferencesStore.getBoolean("key_agree_marketing_email", false)

    override fun setTutorialShown(isShown: Boolean) =
        sharedPreferencesStore.putBoolean("key_agree_marketing_email", isShown, false)

    /**
     * Uses the store's getStringOrEmpty helper and pairs with putPreference for the same key.
     */
    override fun getPreferenceString(key: String): String =
        PreferenceStore.Defaults.getStringOrEmpty(sharedPreferencesStore, key)

    /**
     * Falls back to LocalDate.MIN when the key is unset. setLastNoticeDate writes this key.
     */
    override fun getLastSyncDate(): LocalDate = sharedPreferencesStore.getDate(
        "key_version_check_skip_date", LocalDate.MIN
    )

    override fun hasSeenOnboarding(): Boolean = sharedPreferencesStore.getBoolean(
        "key_agree_new_title", true
    )

    override fun setOnboardingSeen(value: Boolean) {
        sharedPreferencesStore.putBoolean(
            "key_agree_new_title", value, false
        )
        appboyStore.setBooleanUserAttribute("title", value)
    }

    override fun setLastSyncDate(date: LocalDate) =
        sharedPreferencesStore.putDate("key_first_open_date", date, false)

    override fun isDarkMode(): Boolean =
        sharedPreferencesStore.getBoolean("key_agree_marketing_push", false)

    override fun isReviewPrompted(): Boolean =
        sharedPreferencesStore.getBoolean("key_agree_zenrerex_post_response", true)

    override fun isCouponAlarmEnabled(): Boolean = sharedPreferencesStore.getBoolean(
        "key_agree_data", true
    )

    /**
     * Each call re-reads key_first_pick_bubble_tip (default false) and pushes it into the relay
     * before returning it. Current subscribers therefore get the stored value again even when it
     * has not changed.
     */
    override fun getSessionRelay(): BehaviorRelay<Boolean> {
        firstPickBubbleTip.accept(
            sharedPreferencesStore.getBoolean(
                "key_first_pick_bubble_tip",
                false
            )
        )
        return firstPickBubbleTip
    }

    override fun isFirstRun(): Boolean =
        sharedPreferencesStore.getBoolean("key_agree_comment_response", true)

    /**
     * Storage is written before the relay emits. A subscriber that calls getSessionRelay while
     * reacting therefore reads the new value, not the old one.
     */
    override fun setFirstRun(value: Boolean) {
        sharedPreferencesStore.putBoolean("key_first_pick_bubble_tip", value, false)
        firstPickBubbleTip.accept(value)
    }

    override fun setReviewPrompted(value: Boolean) {
        sharedPreferencesStore.putBoolean(
            "key_agree_zenrerex_post_response", value, false
        )
        appboyStore.setBooleanUserAttribute("post", value)
    }

    override fun isMarketingAgreed(): Boolean =
        sharedPreferencesStore.getBoolean("key_first_open_app", true)

    override fun setLastNoticeDate(date: LocalDate) =
        sharedPreferencesStore.putDate("key_version_check_skip_date", date, false)

    /**
     * Only writes false to key_first_open_app, so isMarketingAgreed, whose default is true,
     * returns false afterwards. No other key is touched.
     */
    override fun clearPreferences() =
        sharedPreferencesStore.putBoolean("key_first_open_app", false, false)

    override fun setCouponAlarmEnabled(value: Boolean) {
        sharedPreferencesStore.putBoolean(
            "key_agree_number_update", value, false
        )
        appboyStore.setBooleanUserAttribute("number", value)
    }

    override fun isLocationAllowed(): Boolean =
        sharedPreferencesStore.getBoolean("key_agree_number_update", true)

    override fun removeSession() =
        sharedPreferencesStore.putBoolean("key_first_pick", false, false)

    override fun setMarketingAgreed(value: Boolean) {
        sharedPreferencesStore.putBoolean(
            "key_agree_comment_response", value, false
        )
        appboyStore.setBooleanUserAttribute("comment", value)
    }

    override fun setPreferenceString(versionCheckSkipVersion: String) {
        sharedPreferencesStore.putString("key_version_check_skip_version", versionCheckSkipVersion, false)
    }

    /**
     * Reads the key that setPreferenceString writes. If it is unset, the default is the version
     * name from ScreenUtils.
     */
    override fun getDeviceToken(): String = sharedPreferencesStore.getString(
        "key_version_check_skip_version",
        ScreenUtils.getVersionName(false)
    )
}
