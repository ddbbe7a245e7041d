/*
 * Shows keyword search results in three tabbed lists (all, post tag, user), each a RecyclerView
 * with its own adapter. The keyword comes from the parent fragment's view model. An empty keyword
 * resets this fragment's view model, and any other keyword clears its cached results and
 * dispatches a new keyword search. Incoming results go to the adapter of whichever tab is selected
 * at that moment. The first visible position is saved in onStop and applied once, after the next
 * non-empty submit, then reset to 0.
 */
package com.vellenor.ui.galmerio

import android.app.Activity
import android.content.Intent
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.vellenor.R
import app.databinding.TabListBinding
import app.extensions.observeInView
import app.zenrerex.search.SearchQuery
import app.zenrerex.search.SearchTarget
import app.galmerio.IntegratedSearchDataObserver
import app.galmerio.IntegratedSearchScrollListener
import app.galmerio.IntegratedSearchTabListener
import app.galmerio.IntegratedSearchListObserver
import app.galmerio.IntegratedSearchAdapterObserver
import app.galmerio.ZenreRexInjectableFragment
import app.galmerio.ZenreRexIntegratedAdapterFactory
import kotlin.reflect.KClass

class ZenreRexIntegratedSearchFragment : ZenreRexInjectableFragment<TabListBinding, ZenreRexIntegratedSearchViewModel>() {

    // Shared with the parent search screen, which holds the current keyword.
    private val searchViewModel: GalmeRioViewModel by viewModels({ requireParentFragment() })

    /**
     * Written in onStop and read by restoreScrollPosition, which resets it to 0, so any later
     * non-empty submit scrolls that list to the top.
     */
    private var scrollPosition = 0
    /**
     * The three adapters come from the same factory and share the view model; they differ only in
     * the data observer and the list they are attached to.
     */
    private val _allAdapter = ZenreRexIntegratedAdapterFactory()
    private val _tagAdapter = ZenreRexIntegratedAdapterFactory()
    private val _userAdapter = ZenreRexIntegratedAdapterFactory()

    override val viewModelClass: KClass<ZenreRexIntegratedSearchViewModel>
        get() = ZenreRexIntegratedSearchViewModel::class

    override val layoutRes = R.layout.fragment_tag_talk_integrated_search

    override fun initializeObservers() {
        binding.tabLayout.addOnTabSelectedListener(IntegratedSearchTabListener(this))

        _allAdapter.setViewModel(viewModel)
        _allAdapter.registerAdapterDataObserver(IntegratedSearchDataObserver(this))

        binding.rvSearchAll.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = _allAdapter
            addOnScrollListener(IntegratedSearchScrollListener(this@ZenreRexIntegratedSearchFragment))
        }

        _tagAdapter.setViewModel(viewModel)
        _tagAdapter.registerAdapterDataObserver(IntegratedSearchListObserver(this))

        binding.rvSearchTag.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = _tagAdapter
            addOnScrollListener(IntegratedSearchScrollListener(this@ZenreRexIntegratedSearchFragment))
        }

        _userAdapter.setViewModel(viewModel)
        _userAdapter.registerAdapterDataObserver(IntegratedSearchAdapterObserver(this))

        binding.rvSearchUser.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = _userAdapter
            addOnScrollListener(IntegratedSearchScrollListener(this@ZenreRexIntegratedSearchFragment))
        }

        // The keyword is assigned to the view model before branching, so both branches start from
        // the new value.
        observeInView(searchViewModel.resultsLiveData) {
            viewModel.query = it

            // An empty keyword resets the scope to ALL, fires the clear event and empties the
            // cache without dispatching a search.
            if (it.isEmpty()) {
                viewModel.run {
                    query = ""
                    scope = SearchTarget.ALL
                    clearEvent.accept(Unit)
                    resultCache.clear()
                }
            } else {
                viewModel.run {
                    // Results and cache are emptied before dispatching, so items for the previous
                    // keyword are not kept alongside the new search.
                    searchResults.value = listOf()
                    resultCache.clear()
                    // Uses the view model's current scope, so typing "cat" while scope is USER
                    // searches users only.
                    val params = SearchQuery.SearchByKeyword(it, scope)
                    this.params.dispatch(params)
                }
            }
        }

        // The target adapter is chosen by the tab selected when results arrive, not by the scope
        // the search used. The submit callback restores the saved position only for non-empty
        // lists, so an empty result keeps the stored position for later.
        observeInView(viewModel.searchResultList) { searchItems ->
            when (searchType) {
                SearchTarget.ALL -> {
                    _allAdapter.submitList(searchItems) { if (searchItems.isNotEmpty()) restoreScrollPosition() }
                }
                SearchTarget.USER -> {
                    _userAdapter.submitList(searchItems) { if (searchItems.isNotEmpty()) restoreScrollPosition() }
                }
                SearchTarget.POST_TAG -> {
                    _tagAdapter.submitList(searchItems) { if (searchItems.isNotEmpty()) restoreScrollPosition() }
                }
                else -> Unit
            }
        }

        // Selecting the tab and toggling list visibility keep the tab bar and the visible list on
        // the same scope.
        observeInView(viewModel.selectedScope) {
            binding.run {
                val tab = tabLayout.getTabAt(it.position)
                tabLayout.selectTab(tab, true)
            }
            updateRecyclerViewVisibility(it)
        }

        // Submitting null empties all three adapters, whatever tab is selected.
        observeInView(viewModel.clearEvents) {
            _allAdapter.submitList(null)
            _userAdapter.submitList(null)
            _tagAdapter.submitList(null)
        }

        // Events reach the parent through onActivityResult with request code 0 for navigation and
        // 1 for toasts, carrying the "screen" extra; nothing happens without a parent fragment.
        observeInView(viewModel.navigateEvent) {
            parentFragment?.onActivityResult(0, Activity.RESULT_OK, Intent().apply { putExtra("screen", it.screen) })
        }

        observeInView(viewModel.toastEvent) {
            parentFragment?.onActivityResult(1, Activity.RESULT_OK, Intent().apply { putExtra("screen", it.screen) })
        }
    }

    /**
     * Positions map 0 to ALL, 1 to POST_TAG and 2 to USER; any other position, including -1 when
     * no tab is selected, falls back to ALL.
     */
    val searchType: SearchTarget
        get() = when (binding.tabLayout.selectedTabPosition) {
            0 -> SearchTarget.ALL
            1 -> SearchTarget.POST_TAG
            2 -> SearchTarget.USER
            else -> SearchTarget.ALL
        }

    /**
     * Exactly one list is visible for ALL, POST_TAG or USER; any other target hides all three.
     */
    fun updateRecyclerViewVisibility(type: SearchTarget) {
        binding.rvSearchAll.isVisible = type == SearchTarget.ALL
        binding.rvSearchTag.isVisible = type == SearchTarget.POST_TAG
        binding.rvSearchUser.isVisible = type == SearchTarget.USER
    }

    fun scrollToTopOfCurrentList() {
        when (searchType) {
            SearchTarget.ALL -> binding.rvSearchAll.scrollToPosition(0)
            SearchTarget.POST_TAG -> binding.rvSearchTag.scrollToPosition(0)
            SearchTarget.USER -> binding.rvSearchUser.scrollToPosition(0)
            else -> Unit
        }
    }

    /**
     * Applies the saved position to the selected tab's list, then clears it so it is used once.
     */
    fun restoreScrollPosition() {
        when (searchType) {
            SearchTarget.ALL -> binding.rvSearchAll.scrollToPosition(scrollPosition)
            SearchTarget.POST_TAG -> binding.rvSearchTag.scrollToPosition(scrollPosition)
            SearchTarget.USER -> binding.rvSearchUser.scrollToPosition(scrollPosition)
            else -> Unit
        }
        scrollPosition = 0
    }

    // Remember the position of the visible list so it can be restored later.
    override fun onStop() {
        super.onStop()
        when (searchType) {
            // Falls back to 0 when the layout manager is missing or not a LinearLayoutManager.
            SearchTarget.ALL -> scrollPosition = (binding.rvSearchAll.layoutManager as? LinearLayoutManager)?.findFirstVisibleItemPosition() ?: 0
            SearchTarget.POST_TAG -> scrollPosition = (binding.rvSearchTag.layoutManager as? LinearLayoutManager)?.findFirstVisibleItemPosition() ?: 0
            SearchTarget.USER -> scrollPosition = (binding.rvSearchUser.layoutManager as? LinearLayoutManager)?.findFirstVisibleItemPosition() ?: 0
            else -> Unit
        }
    }

    companion object {
        val TAG: String = Companion::class.java.simpleName
    }
}
