/*
 * Holds the genre row of the title list: a nested RecyclerView with a flexbox layout, whose
 * adapter is created once per holder and given the view model during init. On bind, an info item's
 * title genres are wrapped as genre items and submitted to that adapter; other item kinds leave
 * the previous list in place.
 */
package app.title

import app.list.BindingViewHolder
import app.mapper.GenreItemBase
import app.mapper.TitleListItem
import com.google.android.flexbox.FlexboxLayoutManager
import com.vellenor.ui.title.TitleViewModel
import app.databinding.TitleBinding7

class GenreItemBinder(
    binding: TitleBinding7,
    viewModel: TitleViewModel
) : BindingViewHolder<TitleListItem>(binding) {

    internal val genreAdapter: GenreItemViewTypeDelegate = GenreItemViewTypeDelegate()

    init {
        binding.recyclerView.run {
            adapter = genreAdapter
            layoutManager = FlexboxLayoutManager(binding.root.context)
            // Animations are off, so a resubmitted genre list is applied without item change
            // animations.
            itemAnimator = null
        }
        genreAdapter.setViewModel(viewModel)
    }

    override fun bind(item: TitleListItem) {
        item.run {
            super.bind(this)
            when (this) {
                is TitleListItem.InfoItem -> {
                    genreAdapter.submitList(
                        title.genres.map { GenreItemBase.GenreItem(it) }
                    )
                }
                else -> Unit
            }
        }
    }
}
