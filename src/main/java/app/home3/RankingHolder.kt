/*
 * Shows one genre's ranked titles as horizontal pages of five, with a row of genre chips that
 * picks which genre is shown. bindRanking submits the pages for the current chip index, rebuilds
 * the chips and wires the tooltip toggles. A chip click sets the index, resubmits the pages,
 * scrolls back to the first page and redraws the chips. The scroll position the listener records
 * in the adapter and the chip index go into a Bundle on save, and restoring them calls bindRanking
 * again.
 */
package app.home3

import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.chip.ChipGroup
import app.analytics.event.AnalyticsEvent
import app.analytics.event.HomeItem
import app.analytics.event.RankingListItem
import androidx.core.os.bundleOf as optionBundle
import app.databinding.TagFilterBinding
import app.list.BindingViewHolder
import app.list.StatefulViewHolder
import app.scroll2.ScrollSync
import app.widget.SelectableChipView
import com.vellenor.ui.main.MainViewModel

/**
 * The chip index and tooltip flag live here, so the view holder keeps them between binds.
 */
class RankingHolder(private val binding: TagFilterBinding, private val viewModel: MainViewModel): BindingViewHolder<HomeItem>(binding), StatefulViewHolder {
    companion object {
        private const val KEY_RANKING_LIST_POSITION: String = "rankingListPosition"
        private const val KEY_RANKING_CHIP_POSITION: String = "rankingChipPosition"

        private const val INITIAL_POSITION: Int = 0
        private const val RANKING_PAGE_SIZE: Int = 5
    }

    private var selectedChip: Int = INITIAL_POSITION
    private var tooltipVisible: Boolean = false

    private val adapter = RankingDelegate()

    init {
        binding.recyclerView.also {
            it.layoutManager = LinearLayoutManager(it.context, LinearLayoutManager.HORIZONTAL, false)
            it.adapter = adapter
            it.itemAnimator = null
            // The listener copies each reported position into adapter.selectedPosition, which
            // saveState later reads.
            ScrollSync.attach(it, adapter.viewPool, RankingPositionListener(adapter))
        }
        adapter.setViewModel(viewModel)
    }

    fun buildChips(chipGroup: ChipGroup, item: HomeItem.RankingItem) {
        val filters = item.rankings.map { it.genre }
        // Returns before removeAllViews, so when no rankings arrive the chips already shown stay
        // in place.
        if (filters.isEmpty()) return

        chipGroup.removeAllViews()

        filters.forEachIndexed { index, filter ->
            val selected = index == selectedChip
            val chipView = SelectableChipView(chipGroup.context).apply {
                nameView.isSelected = selected
                nameView.text = filter
                setOnClickListener { view ->
                    selectedChip = chipGroup.indexOfChild(view)
                    val titleRankings = getTitleRankings(item)
                    // The scroll to the first page runs only after the new list is committed, so
                    // it applies to the new genre's pages.
                    adapter.submitList(titleRankings, Runnable {
                        binding.recyclerView.scrollToPosition(0)
                    })

                    // The chips are rebuilt so that only the clicked chip is drawn as selected.
                    buildChips(binding.chipGroup, item)
                    val genre = item.rankings[selectedChip].genre
                    viewModel.actions.dispatch(AnalyticsEvent.RankingGenreClicked(rankingListName = genre))
                }
            }
            chipGroup.addView(chipView)
        }
        chipGroup.post { }
    }

    fun bindRanking(
        item: HomeItem.RankingItem,
    ) {
        val listItems = getTitleRankings(item)
        adapter.submitList(listItems)

        buildChips(binding.chipGroup, item)

        // The arrow and every view in the tooltip group call toggleTooltip.
        binding.arrowIcon.setOnClickListener { toggleTooltip() }

        // Every view referenced by the tooltip group shares one listener
        val tooltipClickListener = View.OnClickListener { toggleTooltip() }
        binding.contentGroup.run {
            referencedIds.forEach { id ->
                binding.contentGroup.rootView.findViewById<View>(id)?.setOnClickListener(tooltipClickListener)
            }
        }
    }

    /**
     * The flag starts false, so the first click shows the group, and SettingsClicked is dispatched
     * on every toggle, whether it shows or hides.
     */
    private fun toggleTooltip() {
        tooltipVisible = !tooltipVisible
        binding.contentGroup.isVisible = tooltipVisible
        viewModel.actions.dispatch(AnalyticsEvent.SettingsClicked)
    }

    /**
     * Gives null when no filterViewModel is bound to the layout.
     */
    override fun getKey() = binding.filterViewModel?.id

    override fun restoreState(parcelable: Parcelable?) {
        (parcelable as? Bundle)?.also { bundle ->
            binding.recyclerView.scrollToPosition(bundle.getInt(KEY_RANKING_LIST_POSITION))
            selectedChip = bundle.getInt(KEY_RANKING_CHIP_POSITION)

            binding.filterViewModel?.also {
                bindRanking(it)
                // Skipped when the restored chip index is no longer within rankings.
                it.rankings.getOrNull(selectedChip)?.let { ranked ->
                    viewModel.actions.dispatch(AnalyticsEvent.RankingListViewed(rankingListName = ranked.genre))
                }
            }
        }
    }

    /**
     * The keys match the ones restoreState reads, and the list position is the last value the
     * scroll listener recorded.
     */
    override fun saveState(): Parcelable {
        return optionBundle(
            KEY_RANKING_LIST_POSITION to adapter.selectedPosition,
            KEY_RANKING_CHIP_POSITION to selectedChip,
        )
    }

    override fun bind(item: HomeItem) {
        super.bind(item)
        // Other HomeItem types get only the base binding.
        if (item is HomeItem.RankingItem) {
            bindRanking(item)
        }
    }

    // Splits the selected genre's titles into pages; an incomplete last page is dropped
    private fun getTitleRankings(item: HomeItem.RankingItem): List<RankingListItem> {
        val ranked = item.rankings.getOrNull(selectedChip) ?: return emptyList()

        // For example, 12 titles chunk into 5, 5 and 2, so the filter keeps two pages with
        // pageIndex 0 and 1, and 4 titles give an empty list.
        return ranked.titles.chunked(RANKING_PAGE_SIZE).filter { it.size == RANKING_PAGE_SIZE }.mapIndexed { index, titles ->
            RankingListItem(
                rankingId = ranked.id,
                genre = ranked.genre,
                titles = titles,
                pageIndex = index
            )
        }
    }
}
