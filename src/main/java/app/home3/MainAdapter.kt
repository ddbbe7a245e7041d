/*
 * Builds the home feed by mapping each HomeItem subtype to a layout id and using that id as the
 * view type. The view type then picks the holder, and every holder receives the shared
 * MainViewModel. Holder lifecycle hooks add side effects. On attach, recommendation and sub-theme
 * holders send impression analytics, and on detach, holders free their resources. Banner
 * auto-scroll is enabled only for a banner bound at the last list position.
 */
package app.home3

import androidx.databinding.ViewDataBinding
import app.analytics.event.AnalyticsEvent
import app.analytics.event.HomeItem
import app.banner.BannerViewHolder
import app.base.Releasable
import app.core.DimenUtil
import app.databinding.ViewerControlsBinding as ItemBannerContainerBinding
import app.databinding.HomeBinding3 as ItemMainFocusContainerBinding
import app.databinding.MainBinding8 as ItemMainLotteryThemeBinding
import app.databinding.ListBindingBase as ItemMainMainThemeBinding
import app.databinding.MainBinding as ItemMainNoticeBinding
import app.databinding.TagFilterBinding as ItemMainRankingContainerBinding
import app.databinding.BaseListBinding as ItemMainRecentReadEpisodeContainerBinding
import app.databinding.MainBinding7 as ItemMainRecommendationContainerBinding
import app.databinding.ChipGroupBinding3 as ItemMainShortcutBinding
import app.databinding.RecyclerLayoutBinding as ItemMainSubThemeBinding
import app.databinding.MainBinding9 as ItemMainVideoBinding
import app.list.BindingViewHolder
import app.list.KeyedStateListAdapter
import com.vellenor.R
import com.vellenor.data.local.entity.Home
import com.vellenor.ui.main.MainViewModel

class MainAdapter : KeyedStateListAdapter<HomeItem>() {

    /**
     * Set before super.bindItem and on every bind, because holders are recycled. With 5 items,
     * only a banner at position 4 auto-scrolls, and a banner at any other position has auto-scroll
     * switched off.
     */
    override fun bindItem(holder: BindingViewHolder<HomeItem>, position: Int) {
        (holder as? BannerViewHolder)?.also { holder ->
            holder.autoScrollEnabled = currentList.lastIndex == position
        }
        super.bindItem(holder, position)
    }

    override fun viewTypeOf(item: HomeItem): Int {
        // There is no else branch, so the compiler requires a branch for every HomeItem subtype.
        // EventBannerItem and SecondBannerItem share one layout and therefore one holder type.
        return when (item) {
            is HomeItem.RecentReadEpisodeItem -> R.layout.item_main_recent_read_episode_container
            is HomeItem.LotteryThemeItem -> R.layout.item_main_lottery_theme
            is HomeItem.MainThemeItem -> R.layout.item_main_main_theme
            is HomeItem.RecommendationItem -> R.layout.item_main_recommendation_container
            is HomeItem.EventBannerItem, is HomeItem.SecondBannerItem -> R.layout.item_banner_container
            is HomeItem.SubThemeTitleItem -> R.layout.item_main_sub_theme
            is HomeItem.SubThemeFocusItem -> R.layout.item_main_focus_container
            is HomeItem.RankingItem -> R.layout.item_main_ranking_container
            is HomeItem.NoticeItem -> R.layout.item_main_notice
            is HomeItem.FooterItem -> R.layout.item_main_footer
            is HomeItem.VideoThemeItem -> R.layout.item_main_video
            is HomeItem.ShortcutItem -> R.layout.item_main_shortcut
        }
    }

    override fun createViewHolder(binding: ViewDataBinding, viewType: Int): BindingViewHolder<HomeItem> {
        // Each branch casts the binding to the class generated for the layout id that viewTypeOf
        // returned. item_main_footer has no branch here and is built by the base adapter. The
        // inherited viewModel is cast to MainViewModel, and the outer cast is unchecked.
        return (when (viewType) {
            R.layout.item_banner_container -> BannerViewHolder(2f, binding as ItemBannerContainerBinding, viewModel as MainViewModel, DimenUtil.dpToPx(28), DimenUtil.dpToPx(28), false)
            R.layout.item_main_focus_container -> SubThemeCardHolder(binding as ItemMainFocusContainerBinding, viewModel as MainViewModel)
            R.layout.item_main_lottery_theme -> LotteryViewHolder(binding as ItemMainLotteryThemeBinding, viewModel as MainViewModel)
            R.layout.item_main_main_theme -> HorizontalTitleHolder(binding as ItemMainMainThemeBinding, viewModel as MainViewModel)
            R.layout.item_main_notice -> NoticeViewHolder(binding as ItemMainNoticeBinding, viewModel as MainViewModel)
            R.layout.item_main_ranking_container -> RankingHolder(binding as ItemMainRankingContainerBinding, viewModel as MainViewModel)
            R.layout.item_main_recent_read_episode_container -> RecentReadViewHolder(binding as ItemMainRecentReadEpisodeContainerBinding, viewModel as MainViewModel)
            R.layout.item_main_recommendation_container -> RecommendationViewHolder(binding as ItemMainRecommendationContainerBinding, viewModel as MainViewModel)
            R.layout.item_main_shortcut -> ShortcutViewHolder(binding as ItemMainShortcutBinding, viewModel as MainViewModel)
            R.layout.item_main_sub_theme -> SubThemeHolder(binding as ItemMainSubThemeBinding, viewModel as MainViewModel)
            R.layout.item_main_video -> VideoViewHolder(binding as ItemMainVideoBinding, viewModel as MainViewModel)
            else -> super.createViewHolder(binding, viewType)
        }) as BindingViewHolder<HomeItem>
    }

    override fun onViewAttachedToWindow(holder: BindingViewHolder<HomeItem>) {
        super.onViewAttachedToWindow(holder)
        // The subject is formatted with the nickname only when both the nickname and the bound
        // subject exist; otherwise an empty string is sent. The tracking log of the first title
        // may be null.
        if (holder is RecommendationViewHolder) {
            val viewModel = holder.viewModel
            viewModel.actions.dispatch(
                AnalyticsEvent.MainRecommendTitleViewed(
                    viewModel.nicknameState.value?.nickname?.let {
                        holder.binding.mEventHandler?.recommendation?.subject?.of(it)
                    } ?: "",
                    holder.titles?.firstOrNull()?.modelTrackingLog,
                )
            )
        }
        if (holder is SubThemeHolder) {
            // Assumes bind has already set lastSubTheme by the time the view attaches; if it is
            // null, the !! throws.
            val subTheme = holder.lastSubTheme!!
            val subThemeId = subTheme.id
            val subThemeIdx = subTheme.listOrder
            val themeType = subTheme.themeType
            val typeName = subTheme.subThemeType
            val modelTrackingLog = subTheme.modelTrackingLog
            val actions = holder.viewModel.actions
            // Only FIRST and SECOND sub-theme types are reported, each as its own event, and every
            // other type sends nothing.
            when (typeName) {
                Home.HomePayload.SubTheme.SubThemeType.FIRST ->
                    actions.dispatch(AnalyticsEvent.SubThemeViewed(subThemeId, subThemeIdx, themeType, modelTrackingLog))
                Home.HomePayload.SubTheme.SubThemeType.SECOND ->
                    actions.dispatch(AnalyticsEvent.SubThemeSecondViewed(subThemeId, subThemeIdx, themeType, modelTrackingLog))
                else -> Unit
            }
        }
    }

    override fun onViewDetachedFromWindow(holder: BindingViewHolder<HomeItem>) {
        super.onViewDetachedFromWindow(holder)
        // Releasable is checked first, so a video holder that also implemented Releasable would
        // get release() and not releasePlayer().
        if (holder is Releasable) {
            holder.release()
        } else if (holder is VideoViewHolder) {
            holder.releasePlayer()
        }
    }
}
