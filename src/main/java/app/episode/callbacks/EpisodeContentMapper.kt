package app.episode.callbacks

import app.banner.mapping.BannerListEvent
import app.core.DimenUtil
import app.episode.DetailItem
import app.episode.DetailSectionItem
import app.episode.ViewerState
import app.pick.PickAction
import app.resources.ScreenUtils
import com.vellenor.ui.episode.EpisodeViewModel

/**
 * Combines ten upstream states into the viewer's item list and start position. The array order
 * must match the order of the sources, or the casts below throw ClassCastException.
 */
class EpisodeContentMapper<T, R>(private val viewModel: EpisodeViewModel) : io.reactivex.rxjava3.functions.Function<T, R> {
    override fun apply(t: T): R {
        val values = t as Array<*>
        val episodeLoaded = values[0]
        val likeEpisodeState = values[1]
        val recommendedTitles = values[2]
        val bestComments = values[3]
        val binge = values[4]
        val indexState = values[5]
        val commentTotal = values[6]
        val titlePostTag = values[7]
        val eventBanners = values[8]
        val pickTitleCount = values[9]

        episodeLoaded as ViewerState.EpisodeLoaded
        likeEpisodeState as ViewerState.LikeEpisodeState
        recommendedTitles as ViewerState.RecommendedTitles
        bestComments as ViewerState.BestComments
        binge as ViewerState.Binge
        indexState as ViewerState.IndexState
        commentTotal as ViewerState.CommentTotalElementsState
        titlePostTag as ViewerState.TitlePostTag
        eventBanners as BannerListEvent.EventBanners
        pickTitleCount as PickAction.PickTitleCount

        val episodeItems: MutableList<DetailSectionItem> = mutableListOf()

        val episode = episodeLoaded.episode

        // One section item per image. The orientation decides whether every image becomes a
        // vertical or a horizontal item.
        val imageSectionList: List<DetailSectionItem> = if (episode.isVertical) {
            episode.images.map {
                DetailSectionItem.ImageItem.VerticalImageItem(it)
            }
        } else {
            episode.images.map {
                DetailSectionItem.ImageItem.HorizontalImageItem(it)
            }
        }

        val episodeCommentItem = DetailItem.EpisodeCreatorCommentItem(episode)

        val infoSection: MutableList<DetailItem> = mutableListOf()

        // nextEpisodeId 0 means there is no next episode. Only a binged episode with a next one
        // gets the 200dp top padding.
        val paddingRes =
            if (binge.binged && episode.nextEpisodeId != 0L) DimenUtil.dpToPx(200) else DimenUtil.dpToPx(0)
        infoSection.add(DetailItem.PaddingItem(paddingRes))

        // The full info section is skipped while binging into a next episode. Only the padding
        // items before and after it remain.
        if (binge.binged.not() || episode.nextEpisodeId == 0L) {
            // Horizontal episodes reserve the status bar plus navigation bar height so content
            // stays clear of system bars.
            if (episode.isVertical.not()) {
                infoSection.add(
                    DetailItem.PaddingItem(
                        (ScreenUtils.getStatusBarHeight() + ScreenUtils.getNavigationBarHeight()).toInt(),
                    ),
                )
            }

            if (eventBanners.banners.isNotEmpty()) {
                // A banner is picked at random on every run, so a re-emission can show a different
                // banner.
                infoSection.add(DetailItem.BannerItem(eventBanners.banners.random()))
            }

            if (episode.isVertical) {
                infoSection.add(
                    DetailItem.AdBannerItem(
                        episode.id.toString(),
                        episode.title.id.toString(),
                    ),
                )
            }

            infoSection.add(episodeCommentItem)

            if (episode.isVertical) {
                infoSection.add(DetailItem.ScrollToTopItem(0))
            }

            infoSection.add(
                DetailItem.EpisodeActionItem(
                    like = likeEpisodeState.likeEpisode.like,
                    likesCount = episode.likesCount,
                    pick = pickTitleCount.pickTitle.pick,
                    picksCount = pickTitleCount.count,
                    postTag = titlePostTag.tagName,
                    postTagCount = titlePostTag.postCount,
                ),
            )
            infoSection.add(DetailItem.CommentLabelItem(commentTotal.commentTotalElements.totalElements))

            // A null or empty list shows one divider and the empty placeholder instead of
            // comments.
            if (bestComments.comments.isNullOrEmpty()) {
                infoSection.add(
                    DetailItem.EpisodeLineItem(
                        color = com.vellenor.R.color.line_grey2,
                        marginStart = DimenUtil.dpToPx(15),
                        marginEnd = DimenUtil.dpToPx(15),
                        height = 1,
                    ),
                )

                infoSection.add(DetailItem.CommentEmptyItem(0))
            } else {
                // Each best comment is preceded by its own thin divider with 15dp side margins.
                bestComments.comments.forEach {
                    infoSection.add(
                        DetailItem.EpisodeLineItem(
                            color = com.vellenor.R.color.line_grey2,
                            marginStart = DimenUtil.dpToPx(15),
                            marginEnd = DimenUtil.dpToPx(15),
                            height = 1,
                        ),
                    )

                    infoSection.add(
                        DetailItem.CommentContentItem(it),
                    )
                }
            }

            // A full-width divider of height 13 appears only when a next episode exists.
            episode.nextEpisode?.let {
                infoSection.add(
                    DetailItem.EpisodeLineItem(
                        color = com.vellenor.R.color.line_grey2,
                        marginStart = 0,
                        marginEnd = 0,
                        height = 13,
                    ),
                )
                infoSection.add(
                    DetailItem.NextEpisodeItem(
                        nextEpisode = it,
                    ),
                )
            }

            recommendedTitles.recommendedTitle.let { recommendedTitle ->
                if (recommendedTitle.titles.isNotEmpty()) {
                    infoSection.add(
                        DetailItem.RecommendedTitleLabelItem(
                            modelTrackingLog = recommendedTitle.modelTrackingLog,
                            mainText = recommendedTitle.mainText,
                            subText = recommendedTitle.subText,
                        ),
                    )
                    recommendedTitle.titles.forEachIndexed { index, title ->
                        infoSection.add(
                            DetailItem.RecommendedTitleItem(
                                recommendedTitle = title,
                                position = index,
                                modelTrackingLog = recommendedTitle.modelTrackingLog,
                            ),
                        )
                        // Dividers go only between titles. For example, 3 titles give 2 dividers
                        // and nothing after the last.
                        if (index < recommendedTitle.titles.size - 1) {
                            infoSection.add(
                                DetailItem.EpisodeLineItem(
                                    color = com.vellenor.R.color.very_light_pink,
                                    marginStart = DimenUtil.dpToPx(16),
                                    marginEnd = DimenUtil.dpToPx(16),
                                    height = 1,
                                ),
                            )
                        }
                    }
                }
            }
        }

        // Bottom padding is always added, even in the binge case: 74dp for vertical, 98dp for
        // horizontal.
        if (episode.isVertical) {
            infoSection.add(DetailItem.PaddingItem(DimenUtil.dpToPx(74)))
        } else {
            infoSection.add(DetailItem.PaddingItem(DimenUtil.dpToPx(98)))
        }

        val infoSectionItem = DetailSectionItem.EpisodeInfoItem(infoSection)

        // The images come first, then a single info item. The info item's index therefore equals
        // the image count.
        episodeItems.addAll(imageSectionList)
        episodeItems.add(infoSectionItem)

        // An index inside the images is kept. Otherwise, with 10 images (11 items), a binged
        // vertical episode gets 9 (the last image), a non-binged one gets 10 (the info item), and
        // a horizontal one gets 0.
        val position =
            if (indexState.value >= imageSectionList.size) {
                if (episode.isVertical.not()) {
                    0
                } else {
                    if (binge.binged) {
                        episodeItems.size - 2
                    } else {
                        episodeItems.size - 1
                    }
                }
            } else {
                indexState.value
            }

        return (
            ViewerState.EpisodeItemList(
                episodeItems = episodeItems,
                position = position,
            )
        ) as R
    }
}
