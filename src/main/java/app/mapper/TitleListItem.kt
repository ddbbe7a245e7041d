package app.mapper

import app.core.DimenUtil
import app.list.ItemMeasure
import app.list.ListItem
import app.nav.UiEvent
import com.vellenor.R
import com.vellenor.data.local.entity.Banner
import com.vellenor.data.local.entity.PickTitle
import com.vellenor.data.local.entity.RecentReadEpisode
import com.vellenor.data.local.entity.Season
import com.vellenor.data.local.entity.Title
import com.vellenor.data.remote.model.response.PostTagResponse

sealed class TitleListItem(key: String) : ListItem(key) {

    /**
     * Key embeds the list's string form, so changed banners produce a new key.
     */
    data class BannerItems(val banners: List<Banner>) : TitleListItem("banner-$banners")

    object CoinAdGuideItem : TitleListItem("coinAdGuide")

    /**
     * Fixed key: a list should hold at most one notice item.
     */
    data class NoticeItem(@JvmField val notice: String) : TitleListItem("notice")

    data class DDayItem(val nextEpisode: Title.NextEpisode?) : TitleListItem("d-day")

    data class InfoItem(
        @JvmField val title: Title,
        val pickTitle: PickTitle,
        val recentReadEpisode: RecentReadEpisode?,
        val hasRecentEpisode: Boolean,
        val expand: Boolean,
        @JvmField val postTag: PostTagResponse,
    ) : TitleListItem("infoContainer")

    data class AdBannerItem(val titleId: String) : TitleListItem("Adbanner-${titleId}")

    data class PreviewEpisodesHeaderItem(
        val previewEpisodes: List<Season.Episode>,
        val isExpand: Boolean,
        @JvmField val seasonNumber: Int,
        val isHighlightBackground: Boolean,
    ) : TitleListItem("previewHeader-$seasonNumber") {

        /**
         * The header row's binding (TitleItemBinding2) reads these two as fields.
         */
        @JvmField val expanded: Boolean = isExpand
        @JvmField val highlightBackground: Boolean = isHighlightBackground
    }

    /**
     * Keyed by name alone, so two seasons with the same name share a key.
     */
    data class SeasonItem(
        val seasonNumber: Int,
        @JvmField val seasonName: String,
    ) : TitleListItem(seasonName)

    data class EpisodeItem(
        @JvmField val episode: Season.Episode,
        val read: Boolean,
        @JvmField val progress: Float,
        val serverDatetime: UiEvent.ServerDateTime,
    ) : TitleListItem("episode-${episode.id}") {

        /**
         * Declared outside the constructor, so excluded from equals, hashCode and copy; copy
         * resets both to false.
         */
        var expanded: Boolean = false
        var highlighted: Boolean = false

        /**
         * The episode row's binding (EpisodeItemBinding2) reads these as fields: whether the
         * episode was read, whether the row opens or closes its block of episodes (medium padding
         * above or below) and the server's clock the charge states are measured with.
         */
        @JvmField val isRead: Boolean = read
        @JvmField var isFirst: Boolean = false
        @JvmField var isLast: Boolean = false
        @JvmField val clock: UiEvent.ServerDateTime = serverDatetime

        /** A preview episode the server's time has not yet made free ([isPreviewAvailable]). */
        fun isWaitingForFree(): Boolean = isPreviewAvailable()

        /** A rental of the episode still runs ([isRentActive]). */
        fun isUnlocked(): Boolean = isRentActive()

        // True while a preview episode is not yet free according to server time.
        fun isPreviewAvailable(): Boolean {
            val chargeType = episode.chargeType
            // False when freeAt is null, and false again once server time reaches freeAt.
            return chargeType == Season.ChargeType.PREVIEW &&
                episode.freeAt?.let { serverDatetime.currentDateTime().isBefore(it) } == true
        }

        fun isRentActive(): Boolean {
            // False when no expiry is set; true only strictly before expiry.
            return episode.rentExpireAt?.let { serverDatetime.currentDateTime().isBefore(it) } == true
        }
    }

    // The title screen's list names its spacer rows PaddingItem.
    typealias PaddingItem = Padding

    data class Padding(
        private val height: Int,
        private val colorRes: Int,
    ) : TitleListItem("padding-${System.currentTimeMillis()}"), ItemMeasure {

        /**
         * Default is a 16dp gap in white_two.
         */
        constructor() : this(
            height = DimenUtil.dpToPx(16),
            colorRes = R.color.white_two,
        )

        override fun getHeight(): Int = height

        override fun getColorRes(): Int = colorRes
    }
}

/**
 * Whether the season's preview episodes are listed under their header.
 */
val TitleListItem.PreviewEpisodesHeaderItem.expanded: Boolean
    get() = isExpand
