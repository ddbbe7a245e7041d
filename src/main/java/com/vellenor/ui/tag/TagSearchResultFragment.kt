/*
 * Shows tag search results as pages in a pager under a tab strip, driven by three streams of
 * TagSearchResultViewModel. initializeObservers attaches the adapter and the page and tab
 * listeners. It then rebuilds the tab mediator on each pageState, submits headerState's items to
 * the pager and turns title events into navigation. onStop copies holder states into the adapter,
 * keyed by item id.
 */
package com.vellenor.ui.tag

import android.os.Bundle
import androidx.annotation.LayoutRes
import app.databinding.TagSearchResultBinding4 as TagSearchResultBinding
import app.extensions.observeInView
import com.google.android.material.tabs.TabLayoutMediator as TabMediator
import app.list.forEachStatefulViewHolder
import app.tabconfig.TagSearchTabConfigurator
import app.tag.search.TagSearchBaseFragment
import app.tag.search.TagSearchPageChangeListener
import app.tag.search.TagSearchTabListener
import app.tag.search.TagSearchTagViewHolderFactory
import app.tag.search.TagSearchTitleViewHolder
import com.vellenor.R

class TagSearchResultFragment : TagSearchBaseFragment<TagSearchResultBinding, TagSearchResultViewModel>() {
    @LayoutRes
    public override var layoutRes = R.layout.fragment_tag_search_result
    override val viewModelClass = TagSearchResultViewModel::class
    private val pagerAdapter = TagSearchTagViewHolderFactory()
    /**
     * Null until the first pageState arrives; it is held so that the next pageState can detach it
     * before a new one is attached.
     */
    private var tabMediator: TabMediator? = null

    override fun initializeObservers() {
        binding.pager.adapter = pagerAdapter
        binding.pager.registerOnPageChangeCallback(TagSearchPageChangeListener(this))
        pagerAdapter.setViewModel(viewModel)
        binding.tabLayout.addOnTabSelectedListener(TagSearchTabListener(this))
        observeInView(viewModel.pageState) {
            // Detaching unhooks the old mediator from the tab layout and pager, so two mediators
            // never rebuild the tabs.
            tabMediator?.detach()
            tabMediator = TabMediator(binding.tabLayout, binding.pager, TagSearchTabConfigurator(it, this)).apply {
                attach()
            }
            binding.tabLayout.scrollTo(0, 0)
        }
        observeInView(viewModel.headerState) {
            pagerAdapter.submitList(it.items)
        }
        observeInView(viewModel.titleNavigationEvents) {
            navigateToScreen(R.id.action_tagSearchResultFragment_to_navigationTitle, it.screen)
        }
    }

    override fun transformArguments(bundle: Bundle?): Bundle? {
        return bundle?.let { dataSourceProvider.transformBundleStep7(it) }
    }

    override fun onStop() {
        // Keep the state of the visible pages so they can be restored later
        binding.pager.forEachStatefulViewHolder<TagSearchTitleViewHolder> {
            // A null holder or a null saved state is skipped, which leaves any earlier entry for
            // that item id in place.
            it?.saveState()?.let { state ->
                pagerAdapter.savedStates[it.itemId] = state
            }
        }
        super.onStop()
    }
}
