package com.vellenor.ui.episode

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.map
import app.banner.mapping.BannerViewModel
import app.comment.viewmodel.CommentViewModel2
import app.comment4.CutCommentViewModel
import app.episode.DetailItem
import app.episode.DetailSectionItem
import app.episode.EpisodeState
import app.episode.EpisodeViewModel2
import app.episode.ViewerState
import app.nav.NavCommand
import app.nav.Route
import app.pick.PickTitleViewModel
import app.reader.ReaderViewModel
import app.share.ShareViewModel
import viewmodel.BaseViewModel

/**
 * The episode viewer screen: the viewer use case with the banner, share, reader, pick, comment and
 * cut-comment use cases. It hands the fragment the viewer's states under the names the fragment
 * and its bindings read.
 */
class EpisodeViewModel(
    episodeUseCase: EpisodeViewModel2,
    banner: BannerViewModel,
    share: ShareViewModel,
    readerUseCase: ReaderViewModel,
    pickTitleViewModel: PickTitleViewModel,
    commentViewModel: CommentViewModel2,
    cutCommentUseCase: CutCommentViewModel,
) : BaseViewModel(episodeUseCase, banner, share, readerUseCase, pickTitleViewModel, commentViewModel, cutCommentUseCase) {

    /**
     * The action relays the fragment sends its viewer, comment and cut-comment events to.
     */
    val episodeRepository = episodeUseCase.actionRelay
    val commentActions = commentViewModel.actionRelay
    val cutCommentActions = cutCommentUseCase.actionRelay

    val episodeState: LiveData<ViewerState.Episode> =
        episodeUseCase.episodeContent.map { ViewerState.Episode(it.episode) }

    /**
     * The cut images (vertical or horizontal as the episode scrolls), then one info section: the
     * creator's comment, the comment count, the best comments and the next episode.
     */
    val episodeListState: LiveData<ViewerState.EpisodeItemList> =
        MediatorLiveData<ViewerState.EpisodeItemList>().apply {
            val update = {
                episodeUseCase.episodeContent.value?.episode?.let { episode ->
                    val images: List<DetailSectionItem> = episode.images.map {
                        if (episode.isVertical()) DetailSectionItem.ImageItem.Vertical(it) else DetailSectionItem.ImageItem.Horizontal(it)
                    }
                    val info = mutableListOf<DetailItem>(DetailItem.EpisodeCreatorCommentItem(episode))
                    info.add(DetailItem.CommentLabelItem(episodeUseCase.commentCount.value?.count ?: 0))
                    episodeUseCase.comments.value?.comments?.forEach { info.add(DetailItem.CommentContentItem(it)) }
                    episode.nextEpisode?.let { info.add(DetailItem.NextEpisodeItem(it)) }
                    value = ViewerState.EpisodeItemList(images + DetailSectionItem.EpisodeInfo(info), 0)
                }
            }
            addSource(episodeUseCase.episodeContent) { update() }
            addSource(episodeUseCase.commentCount) { update() }
            addSource(episodeUseCase.comments) { update() }
        }

    val favoriteState: LiveData<EpisodeState.ViewerSetting> = episodeUseCase.viewerSetting
    val pageState: LiveData<EpisodeState.AutoScroll> = episodeUseCase.autoScroll
    val bottomLayoutState: LiveData<EpisodeState.MenuVisibility> = episodeUseCase.menuVisibility
    val flowState: LiveData<EpisodeState.RestorePosition> = episodeUseCase.restorePositionEvent

    val subscribeEvents: LiveData<NavCommand.NavigateToEpisode> =
        episodeUseCase.episodeNavigation.map { NavCommand.NavigateToEpisode(Route.Episode2.Viewer(it.episodeId)) }
    val titleEvents: LiveData<NavCommand.NavigateToTitle> =
        episodeUseCase.titleNavigation.map { NavCommand.NavigateToTitle(Route.Title2(it.titleId)) }
    val commentNavigationEvents: LiveData<NavCommand.NavigateToComment> =
        episodeUseCase.commentNavigation.map { NavCommand.NavigateToComment(Route.Episode2.Comments2.CommentList(it.episodeId, -1L, false)) }
    val signInEvents: LiveData<NavCommand.NavigateToSignIn> =
        episodeUseCase.loginNavigation.map { NavCommand.NavigateToSignIn(Route.Login) }
}
