/*
 * Adapter for the title screen list that uses each row's layout ID as its view type. It builds
 * custom holders for the info, event banner, preview header and D-day rows and leaves the rest to
 * the base adapter. Each custom holder gets the adapter's viewModel cast to the type it needs.
 * Attaching a view reports a banner selection or starts an ad banner load, and detaching lets
 * releasable holders free their resources.
 */
package app.title

import com.vellenor.R
import com.vellenor.base.viewmodel.BaseViewModel
import com.vellenor.ui.title.TitleViewModel
import androidx.databinding.ViewDataBinding
import app.core.DimenUtil.dp
import app.list.BaseBindingListAdapter
import app.list.BindingViewHolder
import app.banner.BannerViewHolder
import app.mapper.TitleListItem
import app.mapper.TitleListItem.AdBannerItem
import app.mapper.TitleListItem.BannerItems
import app.mapper.TitleListItem.CoinAdGuideItem
import app.mapper.TitleListItem.DDayItem
import app.mapper.TitleListItem.EpisodeItem
import app.mapper.TitleListItem.InfoItem
import app.mapper.TitleListItem.NoticeItem
import app.mapper.TitleListItem.PaddingItem
import app.mapper.TitleListItem.PreviewEpisodesHeaderItem
import app.mapper.TitleListItem.SeasonItem
import app.base.ReleasableHolder
import ads.AdManager
import ads.AdBanner
import app.databinding.ObservableBinding
import app.databinding.ViewerControlsBinding
import app.databinding.TitleBinding2
import app.databinding.TitleBinding7
import app.databinding.ConstraintTextBinding
import app.databinding.LinearLayoutBinding
import com.google.android.gms.ads.admanager.AdManagerAdRequest

// 작품 화면 목록 어댑터
internal class TitleAdapter : BaseBindingListAdapter<TitleListItem>() {
    override fun createViewHolder(
        binding: ViewDataBinding,
        viewType: Int,
    ): BindingViewHolder<TitleListItem> {
        // The when yields different holder subtypes, so its result is cast back to the list item
        // type. The casts of binding and viewModel throw ClassCastException if a layout's binding
        // or the adapter's viewModel has another type.
        @Suppress("UNCHECKED_CAST")
        return when (viewType) {
            R.layout.item_title_info -> GenreItemBinder(binding as TitleBinding7, viewModel as TitleViewModel)
            R.layout.item_banner_container -> BannerViewHolder(
                5.71f,
                binding as ViewerControlsBinding,
                viewModel as BaseViewModel,
                20.dp,
                20.dp,
                true,
            )
            R.layout.item_title_preview_header -> EpisodePreviewBinder(binding as TitleBinding2, viewModel as TitleViewModel)
            R.layout.item_title_d_day -> NextEpisodeDdayViewHolder(binding as ConstraintTextBinding, viewModel as TitleViewModel)
            else -> super.createViewHolder(binding, viewType)
        } as BindingViewHolder<TitleListItem>
    }

    /**
     * Every TitleListItem subtype maps to one layout ID, and createViewHolder switches on these
     * same IDs. A new row type therefore needs an entry here, and also one there if it needs a
     * custom holder.
     */
    override fun viewTypeOf(item: TitleListItem): Int {
        return when (item) {
            is InfoItem -> R.layout.item_title_info
            is BannerItems -> R.layout.item_banner_container
            is AdBannerItem -> R.layout.item_ad_banner_title
            is NoticeItem -> R.layout.item_title_notice
            is SeasonItem -> R.layout.item_title_season
            is EpisodeItem -> R.layout.item_title_episode
            is PaddingItem -> R.layout.item_padding
            is PreviewEpisodesHeaderItem -> R.layout.item_title_preview_header
            is DDayItem -> R.layout.item_title_d_day
            is CoinAdGuideItem -> R.layout.item_title_coin_ad_guide
        }
    }

    /**
     * The row at [position]; public, as the title screen's scroll listener reads the first
     * visible row.
     */
    public override fun getItem(position: Int): TitleListItem = super.getItem(position)

    override fun onViewAttachedToWindow(holder: BindingViewHolder<TitleListItem>) {
        super.onViewAttachedToWindow(holder)
        val adapterViewModel = viewModel
        when (val binding = holder.viewDataBinding) {
            is ObservableBinding -> {
                // A row's banner is reported to the view model each time the row comes on screen,
                // and only when the adapter's viewModel is a TitleViewModel.
                if (adapterViewModel is TitleViewModel) {
                    binding.itemData?.banner?.also { adapterViewModel.onBannerSelect(it) }
                }
            }
            is LinearLayoutBinding -> {
                // Each attach starts a fresh banner load targeted by the row's titleId, or by an
                // empty string when the item is unset. AdBannerShowAction makes the container
                // visible only once the banner has loaded.
                AdManager.loadBanner(
                    AdBanner.TITLE,
                    binding.container,
                    AdManagerAdRequest.Builder()
                        .addCustomTargeting("titleId", binding.adBannerItem?.titleId ?: "")
                        .build(),
                    AdBannerShowAction(binding),
                )
            }
        }
    }

    override fun onViewDetachedFromWindow(holder: BindingViewHolder<TitleListItem>) {
        super.onViewDetachedFromWindow(holder)
        // Only holders that implement ReleasableHolder are released, and other holders are left as
        // they are.
        if (holder is ReleasableHolder) holder.release()
    }
}
