package com.vellenor.ui.search

import app.databinding.SearchFragmentBinding2
import app.extensions.observeInView
import app.passwordchange.DelegatingFocusListener
import app.search.SearchBaseFragment
import com.vellenor.R

/**
 * The search tab: a keyword field over one list that shows the recommended tags, the search
 * history or the results of the last search, as the view model's items state says.
 */
class SearchFragment : SearchBaseFragment<SearchFragmentBinding2, SearchViewModel>() {
    override val layoutRes = R.layout.fragment_search
    override val viewModelClass = SearchViewModel::class

    override fun initializeObservers() {
        // Kind 1 takes the listener's search branch.
        binding.searchEdit.onFocusChangeListener = DelegatingFocusListener(this, 1)
        val listAdapter = SearchListAdapter(viewModel)
        binding.resultList.adapter = listAdapter
        observeInView(viewModel.searchItemsState) { state ->
            listAdapter.submitList(state.items)
        }
        // A history, keyword or deep-link search writes its keyword into the field.
        observeInView(viewModel.queryEvent) { state ->
            binding.searchEdit.setText(state.query)
            binding.searchEdit.setSelection(state.query.length)
        }
        // Back while searching empties the field and leaves it.
        observeInView(viewModel.clearSearchEvent) {
            binding.searchEdit.setText("")
            binding.searchEdit.clearFocus()
            hideKeyboard()
        }
        observeInView(viewModel.closeEvent) {
            binding.searchEdit.setText("")
        }
        observeInView(viewModel.searchSubmittedEvent) {
            hideKeyboard()
        }
        observeInView(viewModel.navigateToTitle) {
            navigateToScreen(R.id.action_homeFragment_to_navigationTitle, it.screen)
        }
        observeInView(viewModel.navigateToTagSearchResult) {
            navigateToScreen(R.id.tagSearchResultFragment, it.screen)
        }
        observeInView(viewModel.navigateToInterview) {
            navigateToScreen(R.id.action_homeFragment_to_navigationInterview, it.screen)
        }
        observeInView(viewModel.navigateBack) {
            handleNavigationState(it)
        }
    }
}
