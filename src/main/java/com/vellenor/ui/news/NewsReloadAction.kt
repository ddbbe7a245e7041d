/*
 * Function object that calls onRetry on the given NewsFragment each time it is invoked.
 */
package com.vellenor.ui.news

class NewsReloadAction(private val newsFragment: NewsFragment): () -> Unit {

    override fun invoke() {

        newsFragment.onRetry()
    }
}
