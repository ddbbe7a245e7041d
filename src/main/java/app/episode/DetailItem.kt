/*
 * Defines the rows of an episode detail list, and each row passes a string id up to ListItem.
 * Kinds that need no data in the id get a fixed id from ViewType, while rows built from data put
 * that data's id or size in their id, so a comment with id 42 becomes commentContent-42. Line and
 * padding rows also supply their size and color through LineSpec and ItemMeasure.
 */
package app.episode

import com.vellenor.R
import com.vellenor.data.local.entity.Banner
import com.vellenor.data.local.entity.Creator
import com.vellenor.data.local.entity.Episode
import com.vellenor.data.local.entity.RecommendedTitle
import com.vellenor.data.remote.model.response.CommentResponse
import app.line.LineSpec
import app.list.ItemMeasure
import app.list.ListItem
import app.core.DimenUtil

sealed class DetailItem(private val itemId: String) : ListItem(itemId) {
    open fun getItemId(): String = itemId

    /**
     * Every instance shares the id "line" whatever its color or size; height defaults to one dp
     * converted to pixels and both margins to zero.
     */
    data class EpisodeLineItem(
        private val height: Int = DimenUtil.dpToPx(1),
        private val colorRes: Int,
        private val marginStart: Int = DimenUtil.dpToPx(0),
        private val marginEnd: Int = DimenUtil.dpToPx(0)
    ) : DetailItem(ViewType.LINE), LineSpec {
        override fun getColorRes() = colorRes
        override fun getMarginStart() = marginStart
        override fun getMarginEnd() = marginEnd
        override fun getHeight(): Int = height
    }

    /**
     * The id comes from the height, so a 24-pixel padding gets padding-24 and two paddings of
     * equal height share an id; the color is always white.
     */
    data class PaddingItem(
        private val height: Int
    ) : DetailItem("padding-$height"), ItemMeasure {
        override fun getHeight(): Int = height
        override fun getColorRes(): Int = R.color.white
    }

    data class EpisodeActionItem(
        val like: Boolean,
        val likesCount: Long,
        val pick: Boolean,
        val pickCount: Long,
        val tagName: String,
        val postCount: Int
    ) : DetailItem(ViewType.EPISODE_LIKE_AND_COMMENT)

    data class CommentLabelItem(val commentCount: Int) : DetailItem(ViewType.COMMENT_LABEL)
    data class CommentContentItem(val content: CommentResponse.Content) :
        DetailItem("commentContent-${content.id}")

    // Keyed by the first creator's id, or by the placeholder creator when the title has none
    data class EpisodeCreatorCommentItem(val episode: Episode) : DetailItem(
        (episode.title.creators.firstOrNull() ?: Creator.none()).id.toString()
    )

    /**
     * The id defaults to commentEmpty but can be replaced, and the override returns this class's
     * own copy, which holds the same value passed to the parent.
     */
    data class CommentEmptyItem(private val itemId: String = ViewType.COMMENT_EMPTY) :
        DetailItem(itemId) {
        override fun getItemId(): String = itemId
    }

    data class ScrollToTopItem(private val itemId: String = ViewType.SCROLL_TO_TOP) :
        DetailItem(itemId) {
        override fun getItemId(): String = itemId
    }

    data class NextEpisodeItem(val nextEpisode: Episode.NextEpisode) :
        DetailItem(ViewType.NEXT_EPISODE)

    data class AdBannerItem(val episodeId: String, val titleId: String) :
        DetailItem(ViewType.AD_BANNER)

    data class BannerItem(val banner: Banner) : DetailItem("banner-${banner.id}")

    data class RecommendedTitleItem(
        val recommendedTitle: RecommendedTitle.Title,
        val listOrder: Int,
        val modelTrackingLog: Map<String, String>
    ) : DetailItem(
        "recommendedTitle-${recommendedTitle.id}"
    )

    data class RecommendedTitleLabelItem(
        val mainText: String,
        val subText: String,
        val modelTrackingLog: Map<String, String>
    ) : DetailItem(
        ViewType.RECOMMENDED_TITLE_LABEL
    )

    /**
     * Fixed ids for row kinds that carry no id-bearing data; being private, these are reachable
     * only inside DetailItem.
     */
    private object ViewType {
        const val LINE = "line"
        const val EPISODE_LIKE_AND_COMMENT = "episodeLikeAndComment"
        const val COMMENT_LABEL = "commentLabel"
        const val COMMENT_EMPTY = "commentEmpty"
        const val SCROLL_TO_TOP = "scrollToTop"
        const val NEXT_EPISODE = "nextEpisode"
        const val AD_BANNER = "adBanner"
        const val RECOMMENDED_TITLE_LABEL = "recommendedTitleLabel"
    }
}
