/*
 * Hosts the news screen as Compose content, giving NewsScreen the view model and a retry callback.
 * It reacts to two view-model flows: each banner value opens its deep link, and each news-list
 * value navigates to the sign-in destination with its screen.
 */
package com.vellenor.ui.news

import com.vellenor.R
import app.extensions.observeFlow
import app.news.composable.NewsScreen
import screen.NewsBaseFragment

class NewsFragment : NewsBaseFragment<NewsViewModel>() {

    override val viewModelClass = NewsViewModel::class

    override fun setupContent() {

        setComposeContent {

            NewsScreen(viewModel, NewsReloadAction(this))
        }
    }

    override fun observeViewModel() {

        observeFlow(viewModel.bannerState) {

            navigateToDeepLink(it.deepLink)
        }

        observeFlow(viewModel.newsListState) {

            navigateToScreen(
                R.id.action_global_to_navigationSignIn,
                it.screen
            )
        }
    }
}
