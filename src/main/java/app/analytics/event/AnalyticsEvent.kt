package app.analytics.event

import app.nav.LegalLink
import com.vellenor.data.local.entity.Home

/**
 * Every event in this hierarchy is one of the nested subtypes below, so a `when` over it can be
 * exhaustive.
 */
sealed class AnalyticsEvent {
    /**
     * Fields are open so each subtype can redeclare them; the base constructor receives the same
     * values, so base and subtype reads agree.
     */
    sealed class SubThemeClicked(
        open val themeId: Long,
        open val themeListOrder: Int,
        open val titleId: Long,
        open val titleName: String,
        open val titleType: Int,
        open val subThemeType: Home.HomePayload.SubTheme.SubThemeType,
        open val subThemeListOrder: Int,
        open val modelTrackingLog: Map<String, String>
    ) : AnalyticsEvent() {
        val navigationBarTitle: String = ""

        // A first-level click carries no sub theme order and no tracking log.
        class SubThemeFirstClicked(
            override val themeId: Long,
            override val themeListOrder: Int,
            override val titleId: Long,
            override val titleName: String,
            override val titleType: Int,
            override val subThemeType: Home.HomePayload.SubTheme.SubThemeType
        ) : SubThemeClicked(themeId, themeListOrder, titleId, titleName, titleType, subThemeType, 0, emptyMap())

        /**
         * Unlike the first click, this one carries its sub theme list order and a tracking log.
         */
        class SubThemeSecondClicked(
            override val themeId: Long,
            override val themeListOrder: Int,
            override val titleId: Long,
            override val titleName: String,
            override val titleType: Int,
            override val subThemeType: Home.HomePayload.SubTheme.SubThemeType,
            override val subThemeListOrder: Int,
            override val modelTrackingLog: Map<String, String>
        ) : SubThemeClicked(
            themeId,
            themeListOrder,
            titleId,
            titleName,
            titleType,
            subThemeType,
            subThemeListOrder,
            modelTrackingLog
        )
    }


    /**
     * A notice event is either a list click or a click on a specific notice title.
     */
    sealed class NoticeClicked(open val noticeId: Long) : AnalyticsEvent() {
        val section: String = ""
        val title: String = ""

        /**
         * A list click has no specific notice, so the id defaults to -1 when none is given.
         */
        data class NoticeListClicked(
            override val noticeId: Long = -1
        ) : NoticeClicked(noticeId)

        data class NoticeTitleClicked(
            override val noticeId: Long
        ) : NoticeClicked(noticeId)
    }

    /**
     * Field-less events are singletons; every use shares the one instance.
     */
    object SearchBarClicked : AnalyticsEvent()

    object NoticeTabClicked : AnalyticsEvent()

    object HomeTabClicked : AnalyticsEvent()

    object MyPageClicked : AnalyticsEvent()

    object EventBannerClicked : AnalyticsEvent()

    object SettingsClicked : AnalyticsEvent() {
        val title: String = ""
        val itemName: String = ""
    }

    object LogoutClicked : AnalyticsEvent()

    object SearchSubmitted : AnalyticsEvent()

    object CommentClicked : AnalyticsEvent()

    object NotificationPermissionChecked : AnalyticsEvent()

    /**
     * A plain class rather than an object or data class, so two instances are never equal.
     */
    class SplashViewed(val id: Long = 0, val noticeId: Long = 0, val title: String = "") : AnalyticsEvent()

    data class OpenWebPageClicked(val url: LegalLink) : AnalyticsEvent()

    /**
     * Not a data class, so equality is by identity even when the id and name match.
     */
    class ThemeListViewed(
        val themeId: Long,
        val themeName: String,
        val navigationBarTitle: String = "",
        val titleId: Long = 0
    ) : AnalyticsEvent()

    data class RankingListViewed(
        val rankingListName: String,
        val sortType: String = ""
    ) : AnalyticsEvent()

    data class RankingGenreClicked(
        val rankingListName: String,
        val sortType: String = ""
    ) : AnalyticsEvent()

    data class RankingClicked(
        val rankingId: Long,
        val rankingListName: String,
        val titleId: Long,
        val titleRank: Int,
        val titleName: String,
        val sortType: String = "",
        val editedAt: String = "",
        val buttonTitle: String = ""
    ) : AnalyticsEvent()

    data class ShortcutClicked(
        val name: String,
        val targetUrl: String
    ) : AnalyticsEvent()

    data class SnsClicked(
        val url: LegalLink
    ) : AnalyticsEvent()

    class BannerClicked(
        val bannerId: Long,
        val bannerOrder: Int,
        val targetUrl: String
    ) : AnalyticsEvent()

    class TitleViewed(
        val titleId: Long,
        val section: String = "",
        val title: String = ""
    ) : AnalyticsEvent()

    class TitleListViewed(
        val titleId: Long,
        val titleName: String,
        val navigationBarTitle: String = "",
        val section: String = "",
        val buttonTitle: String = ""
    ) : AnalyticsEvent()

    data class SubThemeSecondViewed(
        val themeId: Long,
        val themeListOrder: Int,
        val themeType: Int,
        val modelTrackingLog: Map<String, String>
    ) : AnalyticsEvent()

    data class SubThemeViewed(
        val themeId: Long,
        val themeListOrder: Int,
        val themeType: Int,
        val modelTrackingLog: Map<String, String>
    ) : AnalyticsEvent()

    data class RecentReadEpisodeTitleClicked(
        val titleId: Long,
        val titleName: String,
        val episodeId: Long,
        val episodeName: String
    ) : AnalyticsEvent()

    /**
     * The tracking log may be null here, unlike the non-null maps on the sub theme events.
     */
    data class MainRecommendTitleClicked(
        val titleId: Long,
        val titleListOrder: Int,
        val recommendName: String,
        val modelTrackingLog: Map<String, String>?
    ) : AnalyticsEvent()

    data class MainRecommendTitleViewed(
        val recommendName: String,
        val modelTrackingLog: Map<String, String>?
    ) : AnalyticsEvent()

    data class VideoClicked(
        val videoUrl: String,
        val videoId: Long
    ) : AnalyticsEvent()

    data class VideoTitleClicked(
        val titleId: Long,
        val titleName: String,
        val videoId: Long
    ) : AnalyticsEvent()
}
