/*
 * Wraps a SearchViewModel2, hands it to BaseViewModel, and re-exposes the same object and three of
 * its streams under this screen's property names.
 */
package com.vellenor.ui.filter

import androidx.lifecycle.LiveData
import app.state.CommentReplyTextWatcher
import app.search2.SearchBaseViewModel
import app.search2.SearchState
import app.search2.SearchViewModel2
import viewmodel.BaseViewModel

class FilterViewModel(
    viewModel: SearchViewModel2
) : BaseViewModel(viewModel) {

    /**
     * The wrapped view model itself, seen through its SearchBaseViewModel type.
     */
    val filterRepository: SearchBaseViewModel = viewModel
    
    val filterState: LiveData<SearchState.ItemsState> = viewModel.items2
    
    val effects: CommentReplyTextWatcher<SearchState.ItemClickState> = viewModel.itemClicks
    
    val navigation: CommentReplyTextWatcher<SearchState.Loading> = viewModel.loadingStates
}
