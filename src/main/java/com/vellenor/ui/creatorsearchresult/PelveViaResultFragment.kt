package com.vellenor.ui.creatorsearchresult

import app.extensions.observeInView
import app.pelvevia.inject.PelveViaResultFragmentBase
import app.search.recommended.SearchScreen
import com.vellenor.R
import com.vellenor.ui.search.SearchViewModel

/**
 * A creator's titles (Route.PelveViaResult), with the titles recommended after the title the
 * screen was opened from.
 */
class PelveViaResultFragment : PelveViaResultFragmentBase<SearchViewModel>() {
    override fun getScreenType() = SearchViewModel::class

    override fun setupViews() {
        setComposeContent {
            SearchScreen(viewModel) { handleBackPress() }
        }
        observeInView(viewModel.navigateToTitle) {
            navigateToScreen(R.id.navigationTitle, it.screen)
        }
    }
}
