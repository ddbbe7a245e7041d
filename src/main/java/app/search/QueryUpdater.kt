/*
 * Stores each string it receives as the view model's selected tag.
 */
package app.search

import io.reactivex.rxjava3.functions.Consumer

class QueryUpdater(private val viewModel: SearchViewModel2) : Consumer<String> {
    override fun accept(it: String) {
        viewModel.selectedTag = it
    }
}
